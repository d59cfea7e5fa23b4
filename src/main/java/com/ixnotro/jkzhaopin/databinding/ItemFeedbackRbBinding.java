/*
 * Binds the item_feedback_rb layout: a LinearLayout root with a check-mark ImageView and a title
 * TextView. Callers use inflate to create the tree or bind to wrap an existing one. Either way,
 * both children must be present or a NullPointerException naming the first missing one is thrown.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemFeedbackRbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedbackRbBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackRbBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row. The caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach is false so that the parent supplies only layout parameters. addView
    // below performs the attach, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // img_check is looked up first. If it is absent, tv_title is not checked, and the error
      // reports img_check.
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are non-null here, so each public field of the returned binding is non-null.
      // The cast requires a LinearLayout root.
      return new ItemFeedbackRbBinding((LinearLayout) rootView, imgCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
