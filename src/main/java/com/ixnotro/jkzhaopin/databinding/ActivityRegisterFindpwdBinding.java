/*
 * Binds the find-password layout under a LinearLayout root: three LineEditView inputs, a top bar
 * and two text views. inflate creates the tree from activity_register_findpwd and hands it to
 * bind. bind resolves six ids in a fixed order and throws NullPointerException naming the first
 * absent one; otherwise it returns a holder whose fields are all non-null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityRegisterFindpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView or subclass in the layout with this id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final TextView btnUserUpdate;

  @NonNull
  public final LineEditView edtPhonenumber;

  @NonNull
  public final LineEditView edtPwd;

  @NonNull
  public final LineEditView edtVercode;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvLoseCode;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ActivityRegisterFindpwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUserUpdate, @NonNull LineEditView edtPhonenumber,
      @NonNull LineEditView edtPwd, @NonNull LineEditView edtVercode, @NonNull LineTop libTop,
      @NonNull TextView tvLoseCode) {
    this.rootView = rootView;
    this.btnUserUpdate = btnUserUpdate;
    this.edtPhonenumber = edtPhonenumber;
    this.edtPwd = edtPwd;
    this.edtVercode = edtVercode;
    this.libTop = libTop;
    this.tvLoseCode = tvLoseCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to add getRoot to a container or pass
    // it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false so the layout
    // root is what bind receives.
    View root = inflater.inflate(R.layout.activity_register_findpwd, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFindpwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout missing both this view and edt_phonenumber reports
      // btnUserUpdate.
      id = R.id.btnUserUpdate;
      TextView btnUserUpdate = rootView.findViewById(id);
      if (btnUserUpdate == null) {
        break missingId;
      }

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

      // The top bar is found through R.id.lib_top, matching the registration screen rather than
      // the line_top id of the province-city screen.
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_lose_code;
      TextView tvLoseCode = rootView.findViewById(id);
      if (tvLoseCode == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRegisterFindpwdBinding((LinearLayout) rootView, btnUserUpdate,
          edtPhonenumber, edtPwd, edtVercode, libTop, tvLoseCode);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly one
    // missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
