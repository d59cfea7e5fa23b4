/*
 * Binds the employer-more layout, a RelativeLayout root with two ImageViews and three TextViews
 * exposed as final fields. inflate builds the tree and delegates to bind. bind looks up each child
 * by ID and throws as soon as one is missing, so a returned binding always has all five views.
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

public final class AdapterEmployerMoreBinding implements ViewBinding {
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
   * Reachable only from bind, which passes in views that have already been null-checked.
   */
  private AdapterEmployerMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgPhoto, @NonNull TextView tvDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvName) {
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

  @NonNull
  public static AdapterEmployerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added with addView when requested. A true flag with a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static AdapterEmployerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_employer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmployerMoreBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order img_arrow, img_photo, tv_desc, tv_follow, tv_name. For instance,
    // a tree lacking both tv_desc and tv_name reports only tv_desc, because the first miss breaks
    // out of the block.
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

      return new AdapterEmployerMoreBinding((RelativeLayout) rootView, imgArrow, imgPhoto, tvDesc,
          tvFollow, tvName);
    }
    // getResourceName converts the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
