/*
 * Holds the views of R.layout.dialog_image_ad: a RelativeLayout root, a RoundImageView2 and an
 * ImageView, looked up once and kept in final fields. The inflate overloads create the tree and
 * forward it to bind, which fails with a NullPointerException naming the first absent ID; bind can
 * be used alone on a tree inflated by other code.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;

public final class DialogImageAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView2 imgAd;

  @NonNull
  public final ImageView imgClose;

  private DialogImageAdBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView2 imgAd,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater only uses parent for layout params, and the
    // root is added by hand if asked.
    View root = inflater.inflate(R.layout.dialog_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_ad;
      // A view with ID img_ad of another type would fail this assignment with ClassCastException.
      RoundImageView2 imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogImageAdBinding((RelativeLayout) rootView, imgAd, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
