/*
 * Binds the item_relate_employer layout, whose root is a LinearLayout, to an ImageView and a
 * TextView. Callers inflate through either overload or pass an existing root to bind. bind looks
 * up iv_pic and then tv_name, and throws a NullPointerException naming the first missing ID, so
 * every returned binding holds both views.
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

public final class ItemRelateEmployerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  private ItemRelateEmployerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives correct layout params without attaching. The
    // conditional addView then attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.item_relate_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateEmployerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup under way, so after a break the code below knows
    // exactly which view was absent.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRelateEmployerBinding((LinearLayout) rootView, ivPic, tvName);
    }
    // getResourceName maps the numeric ID back to its resource name; if tv_name were absent, the
    // message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
