/*
 * Binds the focus-ent layout, a RelativeLayout root holding ImageViews at img_arrow and img_photo
 * and TextViews at tv_desc, tv_follow and tv_name. It has the same fields and lookup order as the
 * employer-more binding but inflates a different layout resource.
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

public final class AdapterFocusEntBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every child has passed its null check.
   */
  private AdapterFocusEntBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgPhoto, @NonNull TextView tvDesc, @NonNull TextView tvFollow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgPhoto = imgPhoto;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root gets no layout params from a
   * container and is not attached.
   */
  @NonNull
  public static AdapterFocusEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFocusEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_focus_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFocusEntBinding bind(@NonNull View rootView) {
    int id;
    // Every child is required. The labeled block is left on the first lookup that returns null,
    // with id still holding that lookup's ID for the message below.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a RelativeLayout.
      return new AdapterFocusEntBinding((RelativeLayout) rootView, imgArrow, imgPhoto, tvDesc,
          tvFollow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
