/*
 * Binds the view_job_type_tab layout: a LinearLayout root with a RelativeLayout rl_tab_container,
 * a SlidingTabLayout stl_tab from the flyco tablayout library, a TextView tv_intent and an
 * androidx ViewPager vp. Both inflate overloads end in bind, which resolves the four children in
 * that order and throws naming the first one absent. Nothing here connects stlTab to vp.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnotro.jkzhaopin.R;

public final class ViewJobTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final TextView tvIntent;

  @NonNull
  public final ViewPager vp;

  private ViewJobTypeTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabContainer, @NonNull SlidingTabLayout stlTab,
      @NonNull TextView tvIntent, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.stlTab = stlTab;
    this.tvIntent = tvIntent;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. The explicit addView below is what
    // attaches it, and it needs parent non-null.
    View root = inflater.inflate(R.layout.view_job_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobTypeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      // stl_tab must hold a SlidingTabLayout. The generic findViewById casts on assignment, so a
      // different view class there throws ClassCastException rather than reaching the break.
      id = R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.tv_intent;
      TextView tvIntent = rootView.findViewById(id);
      if (tvIntent == null) {
        break missingId;
      }

      // If all four ids are absent, only rl_tab_container is reported, since the block exits at
      // the first failure.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ViewJobTypeTabBinding((LinearLayout) rootView, rlTabContainer, stlTab, tvIntent,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
