/*
 * Binds the item_pop_content layout, whose root is a LinearLayout, to an ImageView and a TextView.
 * Both inflate overloads go through bind, which looks up the two IDs in order and throws with the
 * name of the first one not found. A binding therefore exists only when both children are present.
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

public final class ItemPopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvTitle;

  private ItemPopContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root equal to the inflated
    // LinearLayout. Passing the parent to bind would instead make the root cast fail.
    View root = inflater.inflate(R.layout.item_pop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the search, so a break leaves the missing ID in place
    // for the message below.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemPopContentBinding((LinearLayout) rootView, imgBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
