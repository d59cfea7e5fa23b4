/*
 * Binds the activity_login layout, whose root is a RelativeLayout holding seventeen child views:
 * input rows, a check box, three image views, a LineTop, a LinearLayout and eight TextViews.
 * inflate creates the tree and hands it to bind, which looks up each ID in turn and returns an
 * instance only if all seventeen are found. Callers then reach each widget through a non-null
 * public field, and getRoot returns the RelativeLayout to use as the content view. A layout change
 * that removes or renames any of these IDs makes bind throw, naming the first ID that is missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;
import com.ixnotro.jkzhaopin.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OnlyCheckBox cbAgreement;

  @NonNull
  public final LineEditView edtPhoneUsername;

  @NonNull
  public final LineEditView edtVercode;

  @NonNull
  public final LineEditView edtVercodePwd;

  /**
   * Declared as a LinearLayout, so the element with ID fl_agreement must be a LinearLayout or a
   * subclass; any other type fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout flAgreement;

  @NonNull
  public final ImageView imgQqLogin;

  @NonNull
  public final ImageView imgWechatLogin;

  @NonNull
  public final ImageView imgWeiboLogin;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLoseCode;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private and fed only by bind, which passes views it has already checked for null. Each field
   * therefore stays non-null for the life of the object.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull OnlyCheckBox cbAgreement,
      @NonNull LineEditView edtPhoneUsername, @NonNull LineEditView edtVercode,
      @NonNull LineEditView edtVercodePwd, @NonNull LinearLayout flAgreement,
      @NonNull ImageView imgQqLogin, @NonNull ImageView imgWechatLogin,
      @NonNull ImageView imgWeiboLogin, @NonNull LineTop libTop, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementTip, @NonNull TextView tvAnd, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginType, @NonNull TextView tvLoseCode, @NonNull TextView tvPolicy,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.edtPhoneUsername = edtPhoneUsername;
    this.edtVercode = edtVercode;
    this.edtVercodePwd = edtVercodePwd;
    this.flAgreement = flAgreement;
    this.imgQqLogin = imgQqLogin;
    this.imgWechatLogin = imgWechatLogin;
    this.imgWeiboLogin = imgWeiboLogin;
    this.libTop = libTop;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvAnd = tvAnd;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller owns placing the returned root, for example
    // by setting it as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView below handles it, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in this fixed order, and each assigns id first. The first null breaks
    // out with id still set to that view's ID. For example, if the first three are found but
    // edt_vercode_pwd is missing, the message names edt_vercode_pwd and no later IDs are checked.
    missingId: {
      id = R.id.cb_agreement;
      OnlyCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.edt_phone_username;
      LineEditView edtPhoneUsername = rootView.findViewById(id);
      if (edtPhoneUsername == null) {
        break missingId;
      }

      id = R.id.edt_vercode;
      LineEditView edtVercode = rootView.findViewById(id);
      if (edtVercode == null) {
        break missingId;
      }

      id = R.id.edt_vercode_pwd;
      LineEditView edtVercodePwd = rootView.findViewById(id);
      if (edtVercodePwd == null) {
        break missingId;
      }

      id = R.id.fl_agreement;
      LinearLayout flAgreement = rootView.findViewById(id);
      if (flAgreement == null) {
        break missingId;
      }

      id = R.id.img_qq_login;
      ImageView imgQqLogin = rootView.findViewById(id);
      if (imgQqLogin == null) {
        break missingId;
      }

      id = R.id.img_wechat_login;
      // Each image view has its own ID, so the lookups catch a missing one individually even
      // though all three share the same type.
      ImageView imgWechatLogin = rootView.findViewById(id);
      if (imgWechatLogin == null) {
        break missingId;
      }

      id = R.id.img_weibo_login;
      ImageView imgWeiboLogin = rootView.findViewById(id);
      if (imgWeiboLogin == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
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

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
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

      // Reached only when all seventeen lookups succeed. The cast needs the layout's root element
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbAgreement, edtPhoneUsername,
          edtVercode, edtVercodePwd, flAgreement, imgQqLogin, imgWechatLogin, imgWeiboLogin, libTop,
          tvAgreement, tvAgreementTip, tvAnd, tvLogin, tvLoginType, tvLoseCode, tvPolicy,
          tvRegister);
    }
    // The only way to get here is a break from the labeled block, so id holds a real view ID and
    // getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
