/*
 * Holds the views of R.layout.dialog_pay2reumse: a LinearLayout root, an EditText and three
 * TextViews, resolved once into final fields. The inflate overloads build the tree and forward it
 * to bind, which finds each child by ID in a fixed order and throws NullPointerException naming
 * the first absent one; bind can also wrap a tree that already exists.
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

public final class DialogPay2reumseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogPay2reumseBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAccount,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPay2reumseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPay2reumseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pay2reumse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPay2reumseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Lookups go edt_account, tv_cancel, tv_confirm, tv_title; with tv_cancel and tv_title both
    // missing, tv_cancel is reported.
    missingId: {
      id = R.id.edt_account;
      EditText edtAccount = rootView.findViewById(id);
      if (edtAccount == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogPay2reumseBinding((LinearLayout) rootView, edtAccount, tvCancel, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
