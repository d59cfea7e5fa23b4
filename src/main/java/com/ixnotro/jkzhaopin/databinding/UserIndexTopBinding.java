/*
 * Binds the user_index_top layout, whose root is a FrameLayout, to its LineUserViewIndex and
 * ViewPager children. Both inflate overloads end in bind, which finds the two children in order
 * and builds the instance through the private constructor. getRoot then returns the FrameLayout
 * for the caller to display.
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

public final class UserIndexTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineUserViewIndex lineUserViewIndex;

  @NonNull
  public final ViewPager viewPagerUserIndex;

  private UserIndexTopBinding(@NonNull FrameLayout rootView,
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
  public static UserIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can build layout params
    // from it without adding the view, and the layout root comes back for bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_index_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndexTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The cast requires the bound view to be a FrameLayout; any other root throws
      // ClassCastException.
      return new UserIndexTopBinding((FrameLayout) rootView, lineUserViewIndex, viewPagerUserIndex);
    }
    // The numeric id of the first missing view becomes its resource name. For example, a layout
    // that has lineUserViewIndex but no pager reports the viewPagerUserIndex id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
