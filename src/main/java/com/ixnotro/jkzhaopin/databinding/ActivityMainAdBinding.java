/*
 * Wraps the activity_main_ad layout in a holder whose three child views are found by ID once, so
 * callers read fields instead of searching the tree again. Both inflate overloads create the view
 * tree and pass it to bind. bind builds the holder only when every required ID is found.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ActivityMainAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgBannerOrBg;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final TextView tvJump;

  private ActivityMainAdBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView imgBannerOrBg, @NonNull ImageView imgBrand, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.imgBannerOrBg = imgBannerOrBg;
    this.imgBrand = imgBrand;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater can still build layout params that fit the parent, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that failed. For example, a layout without img_brand leaves id equal to R.id.img_brand, and
    // the message reports that resource name.
    missingId: {
      id = R.id.imgBanner_or_bg;
      MyImageView imgBannerOrBg = rootView.findViewById(id);
      if (imgBannerOrBg == null) {
        break missingId;
      }

      id = R.id.img_brand;
      ImageView imgBrand = rootView.findViewById(id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails.
      return new ActivityMainAdBinding((RelativeLayout) rootView, imgBannerOrBg, imgBrand, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
