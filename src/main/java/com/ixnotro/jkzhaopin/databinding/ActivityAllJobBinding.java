/*
 * Holds typed references to the views of the all-jobs layout: a top bar, a loading indicator, a
 * search bar, a ListView and the refresh layout that wraps it. inflate builds
 * R.layout.activity_all_job and passes the root to bind. bind resolves the five IDs in order and
 * constructs the binding only if all are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserIndexSearch;

public final class ActivityAllJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LineUserIndexSearch lineUserIndexSearchMain;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshData;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ActivityAllJobBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LineUserIndexSearch lineUserIndexSearchMain,
      @NonNull ListView lvData, @NonNull MyRefreshLayout refreshData) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lineUserIndexSearchMain = lineUserIndexSearchMain;
    this.lvData = lvData;
    this.refreshData = refreshData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout attributes on the root that depend on a container are not applied.
   */
  @NonNull
  public static ActivityAllJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true, the root is added with
   * addView, and parent must then be non-null.
   */
  @NonNull
  public static ActivityAllJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the return; the lookups search rootView
   * and its children.
   */
  @NonNull
  public static ActivityAllJobBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Reaching the code after this block means one of the lookups broke out, and id names the view
    // that failed.
    missingId: {
      // The lookup order decides which ID is reported: if both lib_top and lvData are missing,
      // lib_top is named.
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineUserIndexSearchMain;
      LineUserIndexSearch lineUserIndexSearchMain = rootView.findViewById(id);
      if (lineUserIndexSearchMain == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshData;
      MyRefreshLayout refreshData = rootView.findViewById(id);
      if (refreshData == null) {
        break missingId;
      }

      return new ActivityAllJobBinding((LinearLayout) rootView, libTop, lineLoading,
          lineUserIndexSearchMain, lvData, refreshData);
    }
    // Turns the numeric ID into its package:type/entry name, so the error names the view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
