/*
 * Holds typed references to two ImageViews, img_close and img_down, inside the dialg_zz layout,
 * whose root is a LinearLayout. inflate builds the tree from R.layout.dialg_zz and passes it to
 * bind. bind finds both views by id and builds the instance, or throws a NullPointerException
 * naming the first one that is missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialgZzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDown;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private DialgZzBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgDown) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDown = imgDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgZzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. If attachToParent is true, the root is then
   * added with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static DialgZzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialg_zz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * img_close is checked before img_down. If both are missing, only img_close is reported, because
   * the first null breaks out of the missingId block with id still set to it.
   */
  @NonNull
  public static DialgZzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialgZzBinding((LinearLayout) rootView, imgClose, imgDown);
    }
    // getResourceName converts the recorded id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
