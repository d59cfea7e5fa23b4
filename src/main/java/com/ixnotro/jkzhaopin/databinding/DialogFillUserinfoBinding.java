/*
 * Binds the dialog_fill_userinfo layout: an EditText, a plain View found as dialog_view, a title
 * TextView and two action TextViews, tv_cancle and tv_ok, all under a LinearLayout root. inflate
 * passes the loaded root to bind. bind looks up the five views in field order and builds the
 * binding only when all of them exist.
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

// clang-format off
public final class DialogFillUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdit;

  /**
   * Typed as a plain View, so whatever widget carries dialog_view satisfies the lookup without any
   * cast failure.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private DialogFillUserinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogEdit,
      @NonNull View dialogView, @NonNull TextView title, @NonNull TextView tvCancle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
    this.dialogView = dialogView;
    this.title = title;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's LayoutParams for the root while leaving
    // attachment to the flag.
    View root = inflater.inflate(R.layout.dialog_fill_userinfo, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order is dialog_edit, dialog_view, title, tv_cancle, tv_ok. For example, if tv_cancle
    // and tv_ok are both missing, the message names tv_cancle, since the block exits at the first
    // miss.
    missingId: {
      id = R.id.dialog_edit;
      EditText dialogEdit = rootView.findViewById(id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      View dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogFillUserinfoBinding((LinearLayout) rootView, dialogEdit, dialogView, title,
          tvCancle, tvOk);
    }
    // The resource name of the failed id becomes part of the exception text, so the message names
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
