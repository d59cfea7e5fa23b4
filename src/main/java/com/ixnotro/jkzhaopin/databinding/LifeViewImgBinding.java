/*
 * Gives typed access to two image views, a text label and a HackyViewPager inside a layout whose
 * root is a LinearLayout. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates detached, optionally attaches the root, and then calls bind. bind
 * resolves all four views or throws, so a built instance never holds a missing view.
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
import com.altato.lib.HackyViewPager;

public final class LifeViewImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final TextView txtNewsIndex;

  @NonNull
  public final HackyViewPager viewPageImg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LifeViewImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgReturn, @NonNull TextView txtNewsIndex,
      @NonNull HackyViewPager viewPageImg) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgReturn = imgReturn;
    this.txtNewsIndex = txtNewsIndex;
    this.viewPageImg = viewPageImg;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeViewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout params from a parent.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static LifeViewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.life_view_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgDelete, imgReturn, txtNewsIndex and viewPageImg in that order. If imgReturn is
   * absent, id still equals R.id.imgReturn at the break, so the message names that view and the
   * last two are never looked up.
   */
  @NonNull
  public static LifeViewImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgReturn;
      ImageView imgReturn = (ImageView) rootView.findViewById(id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.txtNewsIndex;
      TextView txtNewsIndex = (TextView) rootView.findViewById(id);
      if (txtNewsIndex == null) {
        break missingId;
      }

      id = R.id.viewPageImg;
      HackyViewPager viewPageImg = (HackyViewPager) rootView.findViewById(id);
      if (viewPageImg == null) {
        break missingId;
      }

      return new LifeViewImgBinding((LinearLayout) rootView, imgDelete, imgReturn, txtNewsIndex,
          viewPageImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
