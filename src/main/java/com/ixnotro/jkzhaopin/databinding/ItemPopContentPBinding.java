/*
 * Binds the item_pop_content_p layout, whose root is a RelativeLayout, to an ImageView and a
 * TextView. It follows the same inflate-then-bind path as the sibling item bindings, but getRoot
 * returns RelativeLayout. bind resolves img_icon and then tv_title, and throws naming whichever is
 * missing first.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemPopContentPBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemPopContentPBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemPopContentPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopContentPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached separately, so bind sees the
    // RelativeLayout root it casts below.
    View root = inflater.inflate(R.layout.item_pop_content_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopContentPBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup. If img_icon is missing, tv_title is
    // never searched and the message names img_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike item_pop_content, whose root must be a
      // LinearLayout; mixing the two layouts up fails this cast.
      return new ItemPopContentPBinding((RelativeLayout) rootView, imgIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
