/*
 * Holds references to the ImageView, LinearLayout, two TextSwitchers and ViewPager in the guide
 * layout, whose root is a RelativeLayout. inflate builds the tree and hands its root to bind,
 * which locates all five ids once and returns a holder whose fields are final and non-null; a
 * missing id instead ends in a NullPointerException naming it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixnotro.jkzhaopin.R;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jumpto;

  @NonNull
  public final LinearLayout lineViewIndex;

  @NonNull
  public final TextSwitcher tvContentYd;

  @NonNull
  public final TextSwitcher tvTitleYd;

  @NonNull
  public final ViewPager viewPager;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView jumpto,
      @NonNull LinearLayout lineViewIndex, @NonNull TextSwitcher tvContentYd,
      @NonNull TextSwitcher tvTitleYd, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.jumpto = jumpto;
    this.lineViewIndex = lineViewIndex;
    this.tvContentYd = tvContentYd;
    this.tvTitleYd = tvTitleYd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the lookup that failed; e.g. if tv_title_yd is absent,
    // jumpto, lineViewIndex and tv_content_yd are found first, then the exception reports
    // tv_title_yd and viewPager is never searched.
    missingId: {
      id = R.id.jumpto;
      ImageView jumpto = (ImageView) rootView.findViewById(id);
      if (jumpto == null) {
        break missingId;
      }

      id = R.id.lineViewIndex;
      LinearLayout lineViewIndex = (LinearLayout) rootView.findViewById(id);
      if (lineViewIndex == null) {
        break missingId;
      }

      id = R.id.tv_content_yd;
      TextSwitcher tvContentYd = (TextSwitcher) rootView.findViewById(id);
      if (tvContentYd == null) {
        break missingId;
      }

      id = R.id.tv_title_yd;
      TextSwitcher tvTitleYd = (TextSwitcher) rootView.findViewById(id);
      if (tvTitleYd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager here is the androidx type; a view of another class under this id fails the
      // cast with ClassCastException.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new GuideBinding((RelativeLayout) rootView, jumpto, lineViewIndex, tvContentYd,
          tvTitleYd, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
