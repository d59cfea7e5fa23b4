/*
 * Binds the views of the activity_special_sort layout. inflate builds the view tree from that
 * layout and passes it to bind, which finds the header, the tab strip and the view pager by id.
 * bind then wraps them, together with the root, in one object whose fields never change. Callers
 * can either inflate fresh views or bind a tree that already exists. bind throws instead of
 * returning a partial binding, so every field is non-null once an instance exists.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivitySpecialSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final SlidingTabLayout tabSort;

  @NonNull
  public final ViewPager vpBody;

  private ActivitySpecialSortBinding(@NonNull LinearLayout rootView, @NonNull LineTop lineTop,
      @NonNull SlidingTabLayout tabSort, @NonNull ViewPager vpBody) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.tabSort = tabSort;
    this.vpBody = vpBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters for the root
    // without attaching it. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_special_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialSortBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one shared failure exit. Each failed lookup breaks out with id still
    // holding the id it was searching for, so the code after the block names exactly that view.
    missingId: {
      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tab_sort;
      SlidingTabLayout tabSort = rootView.findViewById(id);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.vp_body;
      ViewPager vpBody = rootView.findViewById(id);
      if (vpBody == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type fails here
      // with a ClassCastException.
      return new ActivitySpecialSortBinding((LinearLayout) rootView, lineTop, tabSort, vpBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
