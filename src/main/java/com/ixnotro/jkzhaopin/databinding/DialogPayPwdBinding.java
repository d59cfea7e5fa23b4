/*
 * Holds the views of R.layout.dialog_pay_pwd: a LinearLayout root, an EditText, a plain View and
 * four TextViews, looked up once into final fields. Both inflate overloads build the tree and pass
 * it to bind, which resolves the six children by ID in a fixed order and throws
 * NullPointerException naming the first absent one; bind can also wrap a tree inflated by other
 * code.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final View lView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLosePsw;

  @NonNull
  public final TextView tvTitle;

  private DialogPayPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPwd,
      @NonNull View lView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLosePsw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtPwd = edtPwd;
    this.lView = lView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLosePsw = tvLosePsw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Six lookups run edt_pwd, l_view, tv_cancel, tv_confirm, tv_losePsw, tv_title; if l_view and
    // tv_title are both missing, the message names l_view.
    missingId: {
      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.l_view;
      // l_view is held as a plain View, so its class is not checked.
      View lView = rootView.findViewById(id);
      if (lView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_losePsw;
      TextView tvLosePsw = rootView.findViewById(id);
      if (tvLosePsw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogPayPwdBinding((LinearLayout) rootView, edtPwd, lView, tvCancel, tvConfirm,
          tvLosePsw, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
