/*
 * Binds the layout_authentication layout: an img_status ImageView and a tv_status TextView under a
 * LinearLayout root, which is exposed a second time as llBg. inflate creates the tree and calls
 * bind, which looks up the two children in order and throws naming the first one missing. Since
 * llBg is the root, any change made through llBg shows on getRoot() too.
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

public final class LayoutAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvStatus;

  private LayoutAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llBg, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llBg = llBg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned here because attach is false; addView then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // The root layout itself serves as llBg.
      LinearLayout llBg = (LinearLayout) rootView;

      // llBg needed no lookup, so id still holds img_status's ID until this line; if tv_status is
      // absent, id is set to it first, so the message names tv_status.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is passed for both the root and llBg, so the two fields refer to one object.
      return new LayoutAuthenticationBinding((LinearLayout) rootView, imgStatus, llBg, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
