/*
 * Binds the edit_lab_item_layout view tree, a LinearLayout root holding an ImageView with id
 * img_clear and a content TextView, to final fields. inflate builds the tree and delegates to
 * bind, and bind is the only path to the private constructor, so a binding exists only when both
 * children were found.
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

public final class EditLabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView tvContent;

  private EditLabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClear,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_lab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLabItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException even when both children exist.
      return new EditLabItemLayoutBinding((LinearLayout) rootView, imgClear, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
