/*
 * Binds the user_service_list_top layout, whose root is a FrameLayout rather than a LinearLayout,
 * holding a LineUserViewIndex and a ViewPager. bind locates both by id and returns the binding
 * only when both exist; getRoot then returns the FrameLayout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineUserViewIndex;

public final class UserServiceListTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineUserViewIndex lineUserViewIndex;

  @NonNull
  public final ViewPager viewPagerUserIndex;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private UserServiceListTopBinding(@NonNull FrameLayout rootView,
      @NonNull LineUserViewIndex lineUserViewIndex, @NonNull ViewPager viewPagerUserIndex) {
    this.rootView = rootView;
    this.lineUserViewIndex = lineUserViewIndex;
    this.viewPagerUserIndex = viewPagerUserIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserServiceListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate passes false so that the inflater returns this layout's root. parent must be non-null
   * when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static UserServiceListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_service_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserServiceListTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If lineUserViewIndex is missing, the ViewPager is never looked up and the message names
    // lineUserViewIndex.
    missingId: {
      id = R.id.lineUserViewIndex;
      LineUserViewIndex lineUserViewIndex = rootView.findViewById(id);
      if (lineUserViewIndex == null) {
        break missingId;
      }

      id = R.id.viewPagerUserIndex;
      ViewPager viewPagerUserIndex = rootView.findViewById(id);
      if (viewPagerUserIndex == null) {
        break missingId;
      }

      // Casts to FrameLayout, so a root of any other type throws ClassCastException here.
      return new UserServiceListTopBinding((FrameLayout) rootView, lineUserViewIndex,
          viewPagerUserIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
