/*
 * Wraps the user_contacts_layout tree, exposing its LinearLayout root plus a TitleIndicators, a
 * LineTop and a ViewPagerCompat as final fields. inflate builds the tree and then calls bind. bind
 * can also be called directly on a view that has already been inflated. Construction succeeds only
 * after all three lookups return a view.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.fragment.ui.TitleIndicators;
import com.altato.fragment.ui.ViewPagerCompat;

public final class UserContactsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleIndicators imPagerindicator;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final ViewPagerCompat userImPager;

  private UserContactsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleIndicators imPagerindicator, @NonNull LineTop libTop,
      @NonNull ViewPagerCompat userImPager) {
    this.rootView = rootView;
    this.imPagerindicator = imPagerindicator;
    this.libTop = libTop;
    this.userImPager = userImPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the value handed to
    // bind is always this layout's root, not the parent.
    View root = inflater.inflate(R.layout.user_contacts_layout, parent, false);
    // This needs a non-null parent; calling it with null and true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContactsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imPagerindicator, lib_top, then userImPager. The first one that
    // returns null ends the block with id still holding that view's id, so only that view is
    // reported.
    missingId: {
      id = R.id.imPagerindicator;
      TitleIndicators imPagerindicator = rootView.findViewById(id);
      if (imPagerindicator == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.userImPager;
      ViewPagerCompat userImPager = rootView.findViewById(id);
      if (userImPager == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws instead of the missing-view
      // error.
      return new UserContactsLayoutBinding((LinearLayout) rootView, imPagerindicator, libTop,
          userImPager);
    }
    // The exception carries the resource name rather than the raw integer, so the failing view can
    // be read in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
