/*
 * Binds main_loading, whose root is a RelativeLayout, to three ImageViews and one TextView.
 * getRoot returns RelativeLayout, and bind casts the root to that type. Lookups run in a fixed
 * order and end at the first missing ID, which is reported by its resource name. No binding is
 * created unless all four views exist.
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

public final class MainLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBannerOrBg;

  @NonNull
  public final ImageView imgShouFa;

  @NonNull
  public final ImageView mainLoadingRalvonia;

  @NonNull
  public final TextView tvBoom;

  private MainLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBannerOrBg, @NonNull ImageView imgShouFa,
      @NonNull ImageView mainLoadingRalvonia, @NonNull TextView tvBoom) {
    this.rootView = rootView;
    this.imgBannerOrBg = imgBannerOrBg;
    this.imgShouFa = imgShouFa;
    this.mainLoadingRalvonia = mainLoadingRalvonia;
    this.tvBoom = tvBoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs mix naming styles. Field names are the camel-case form: underscores removed and the
      // following letter raised, e.g. main_loading_ralvonia becomes mainLoadingRalvonia.
      id = R.id.imgBanner_or_bg;
      ImageView imgBannerOrBg = rootView.findViewById(id);
      if (imgBannerOrBg == null) {
        break missingId;
      }

      id = R.id.imgShouFa;
      ImageView imgShouFa = rootView.findViewById(id);
      if (imgShouFa == null) {
        break missingId;
      }

      id = R.id.main_loading_ralvonia;
      ImageView mainLoadingRalvonia = rootView.findViewById(id);
      if (mainLoadingRalvonia == null) {
        break missingId;
      }

      id = R.id.tv_boom;
      TextView tvBoom = rootView.findViewById(id);
      if (tvBoom == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root type throws a ClassCastException even when
      // all four children were found.
      return new MainLoadingBinding((RelativeLayout) rootView, imgBannerOrBg, imgShouFa,
          mainLoadingRalvonia, tvBoom);
    }
    // id holds the ID from whichever of the four checks broke out, so the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
