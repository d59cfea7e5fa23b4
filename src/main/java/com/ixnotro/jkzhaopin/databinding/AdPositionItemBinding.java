/*
 * Binds the ad position item layout, whose LinearLayout root holds a MyImageView and a content
 * TextView. The root is exposed twice, as getRoot and as lineMain, because bind reuses the root
 * view for that field rather than looking it up.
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

public final class AdPositionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgAd;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final TextView tvContent;

  /**
   * When built through bind, lineMain and rootView refer to the same object.
   */
  private AdPositionItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgAd,
      @NonNull LinearLayout lineMain, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.lineMain = lineMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPositionItemBinding bind(@NonNull View rootView) {
    int id;
    // img_ad and tv_content are checked in that order; lineMain needs no null check because it is
    // the root itself. Any miss throws with the missing ID's resource name.
    missingId: {
      id = R.id.img_ad;
      MyImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      // The root layout itself is the main line
      LinearLayout lineMain = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Both the root and lineMain casts require the layout's root to be a LinearLayout.
      return new AdPositionItemBinding((LinearLayout) rootView, imgAd, lineMain, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
