/*
 * Wraps the user_ent_pho_item layout, exposing its LinearLayout root, a CircleImageView and a
 * plain View as final fields. inflate creates the tree and then calls bind. bind checks both ids
 * before constructing, so no instance holds a null child.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;

public final class UserEntPhoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPho;

  /**
   * Typed as plain View, so any widget carrying the zhanwei_right id satisfies the lookup.
   */
  @NonNull
  public final View zhanweiRight;

  private UserEntPhoItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPho,
      @NonNull View zhanweiRight) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.zhanweiRight = zhanweiRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEntPhoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEntPhoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root, as bind
    // requires; any attaching happens afterwards.
    View root = inflater.inflate(R.layout.user_ent_pho_item, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEntPhoItemBinding bind(@NonNull View rootView) {
    int id;
    // img_pho is searched first, then zhanwei_right, and a break leaves id pointing at the first
    // one not found.
    missingId: {
      id = R.id.img_pho;
      CircleImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.zhanwei_right;
      View zhanweiRight = rootView.findViewById(id);
      if (zhanweiRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new UserEntPhoItemBinding((LinearLayout) rootView, imgPho, zhanweiRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
