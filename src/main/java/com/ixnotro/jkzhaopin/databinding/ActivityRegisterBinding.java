/*
 * Binds the registration screen, whose root is a RelativeLayout, exposing three LineEditView
 * inputs, a RelativeLayout agreement container, a LinearLayout, a top bar and seven text views.
 * inflate creates the tree from activity_register and passes it to bind. bind looks up thirteen
 * ids in alphabetical field order and stops at the first one it cannot find. The resulting holder
 * is immutable, so a rebuilt view tree needs a fresh binding from inflate or bind.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other screens here; getRoot's return
   * type and the cast in bind both depend on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineEditView edtPhonenumber;

  @NonNull
  public final LineEditView edtPwd;

  @NonNull
  public final LineEditView edtVercode;

  /**
   * findViewById result is assigned to this type in bind, so the view with id fl_agreement must be
   * a RelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flAgreement;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoseCode;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so instances come only from bind, after all thirteen views have been found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LineEditView edtPhonenumber, @NonNull LineEditView edtPwd,
      @NonNull LineEditView edtVercode, @NonNull RelativeLayout flAgreement,
      @NonNull LineTop libTop, @NonNull LinearLayout llTop, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementTip, @NonNull TextView tvAnd, @NonNull TextView tvLogin,
      @NonNull TextView tvLoseCode, @NonNull TextView tvPolicy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.edtPhonenumber = edtPhonenumber;
    this.edtPwd = edtPwd;
    this.edtVercode = edtVercode;
    this.flAgreement = flAgreement;
    this.libTop = libTop;
    this.llTop = llTop;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvAnd = tvAnd;
    this.tvLogin = tvLogin;
    this.tvLoseCode = tvLoseCode;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the RelativeLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the first missing view.
    int id;
    // Each lookup overwrites id before searching; e.g. if the first eleven views exist but
    // tv_policy is absent, id is R.id.tv_policy when the break happens and tv_register is never
    // looked up.
    missingId: {
      id = R.id.edt_phonenumber;
      LineEditView edtPhonenumber = rootView.findViewById(id);
      if (edtPhonenumber == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      LineEditView edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_vercode;
      LineEditView edtVercode = rootView.findViewById(id);
      if (edtVercode == null) {
        break missingId;
      }

      id = R.id.fl_agreement;
      RelativeLayout flAgreement = rootView.findViewById(id);
      if (flAgreement == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_tip;
      TextView tvAgreementTip = rootView.findViewById(id);
      if (tvAgreementTip == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_lose_code;
      TextView tvLoseCode = rootView.findViewById(id);
      if (tvLoseCode == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root element of
      // activity_register to be a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, edtPhonenumber, edtPwd,
          edtVercode, flAgreement, libTop, llTop, tvAgreement, tvAgreementTip, tvAnd, tvLogin,
          tvLoseCode, tvPolicy, tvRegister);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
