/*
 * Binds the add-item layout, a LinearLayout root with a MyImageView at img_left and a TextView at
 * tv_content. Both inflate overloads end in bind, which fails on the first missing child.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class AddItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgLeft;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after confirming that both children exist.
   */
  private AddItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the optional addView below is the only attach step. This
    // keeps the returned root the layout's own view rather than parent.
    View root = inflater.inflate(R.layout.add_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_left is missing, the message names img_left and tv_content is never looked up.
      id = R.id.img_left;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new AddItemLayoutBinding((LinearLayout) rootView, imgLeft, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
