/*
 * Binds the user_job_collection_activity layout, a LinearLayout root holding a LineTop, a
 * LineLoading, a ListView and a MyRefreshLayout, each exposed as a final public field. inflate
 * builds the views and bind then finds the four children, so an instance exists only when all four
 * are present. getRoot returns the LinearLayout for use as screen content.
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

/**
 * Instances come only from bind, through the private constructor, so every field is set once and
 * is never null afterwards.
 */
public final class UserJobCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private UserJobCollectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the layout root is what
    // bind receives. Attaching is done by hand below, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_job_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobCollectionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order: lib_top, lineLoading, lvData, refreshLayout. If several views
    // are missing, only the first one in this order is named in the exception.
    missingId: {
      id = R.id.lib_top;
      // findViewById casts to the declared type at this assignment, so a view of a different class
      // under this id throws ClassCastException instead of leaving the block.
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type, or this cast throws.
      return new UserJobCollectionActivityBinding((LinearLayout) rootView, libTop, lineLoading,
          lvData, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
