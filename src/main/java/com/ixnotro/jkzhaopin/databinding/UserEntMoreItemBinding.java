/*
 * Wraps the user_ent_more_item layout, whose root is a RelativeLayout, and exposes a
 * CircleImageView and a TextView as final fields. inflate builds the tree and then calls bind.
 * bind creates a binding only when both views are present.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;

public final class UserEntMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgPho;

  @NonNull
  public final TextView tvEntName;

  private UserEntMoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPho, @NonNull TextView tvEntName) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.tvEntName = tvEntName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEntMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEntMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the RelativeLayout root that bind casts;
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.user_ent_more_item, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEntMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // img_pho is checked before tv_ent_name, and id keeps the value of whichever lookup first
    // returns null.
    missingId: {
      id = R.id.img_pho;
      // findViewById searches only rootView and its descendants, so the same img_pho id used by
      // UserEntPhoItemBinding's layout causes no conflict between the two.
      CircleImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.tv_ent_name;
      TextView tvEntName = rootView.findViewById(id);
      if (tvEntName == null) {
        break missingId;
      }

      // Unlike most bindings in this package, the root is cast to RelativeLayout; a layout whose
      // root has another type throws ClassCastException.
      return new UserEntMoreItemBinding((RelativeLayout) rootView, imgPho, tvEntName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
