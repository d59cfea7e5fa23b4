/*
 * Binds the lv_userenroll_item layout: a LinearLayout root with a MyImageView and a TextView, both
 * found by ID. bind returns a binding only if both exist. Otherwise it throws a
 * NullPointerException whose message carries the missing ID's resource name.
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

public final class LvUserenrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgIndex;

  @NonNull
  public final TextView txtTitle;

  private LvUserenrollItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgIndex,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvUserenrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvUserenrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. parent only supplies LayoutParams, and
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.lv_userenroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvUserenrollItemBinding bind(@NonNull View rootView) {
    int id;
    // imgIndex is checked first, so when both views are missing the message names imgIndex.
    missingId: {
      id = R.id.imgIndex;
      MyImageView imgIndex = rootView.findViewById(id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws a ClassCastException here
      // instead of the NullPointerException below.
      return new LvUserenrollItemBinding((LinearLayout) rootView, imgIndex, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
