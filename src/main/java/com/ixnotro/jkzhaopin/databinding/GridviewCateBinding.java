/*
 * Wraps the gridview_cate layout, whose single required child is a GridView, in a holder exposing
 * the root LinearLayout and that grid. Callers inflate through either overload or call bind on an
 * existing tree; bind throws if the grid is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class GridviewCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvContent;

  private GridviewCateBinding(@NonNull LinearLayout rootView, @NonNull GridView gvContent) {
    this.rootView = rootView;
    this.gvContent = gvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewCateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewCateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_content;
      GridView gvContent = (GridView) rootView.findViewById(id);
      if (gvContent == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GridviewCateBinding((LinearLayout) rootView, gvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
