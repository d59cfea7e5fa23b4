/*
 * Binds the views of the activity_task layout: a header, a list view and a refresh layout. inflate
 * builds the tree and hands it to bind. bind looks up the three views in a fixed order and builds
 * an object that holds them and the root. Any missing view stops construction with an exception
 * naming that view, so a returned binding always has all four references set. The same object can
 * be made from an inflated layout or from an existing tree.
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

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshData;

  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull LineTop lineTop,
      @NonNull ListView lvData, @NonNull MyRefreshLayout refreshData) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lvData = lvData;
    this.refreshData = refreshData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually only when asked. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order line_top, lvData, refreshData and stop at the first miss. For
    // example, if both lvData and refreshData are absent, only lvData is reported.
    missingId: {
      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityTaskBinding((LinearLayout) rootView, lineTop, lvData, refreshData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
