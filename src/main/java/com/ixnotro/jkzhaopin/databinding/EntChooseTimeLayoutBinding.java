/*
 * Binds the ent_choose_time_layout tree, a LinearLayout root with an ImageView with id img_clear
 * and a TextView with id tv_time, to final fields. inflate always routes through bind, so both
 * children are checked for presence before any binding exists.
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

public final class EntChooseTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView tvTime;

  private EntChooseTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClear,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntChooseTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntChooseTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ent_choose_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntChooseTimeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      // Reached only when img_clear was found; if tv_time is missing, id now holds R.id.tv_time,
      // which is the name reported below.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new EntChooseTimeLayoutBinding((LinearLayout) rootView, imgClear, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
