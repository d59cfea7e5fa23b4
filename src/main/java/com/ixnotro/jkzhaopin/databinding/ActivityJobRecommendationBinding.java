/*
 * Binds the activity_job_recommendation layout, with a LineTop, a list, a refresh container, an
 * empty-state LinearLayout and a message TextView. inflate builds the tree and bind resolves the
 * five IDs in a fixed order, so one object exposes all five views. Any missing ID aborts binding
 * with a NullPointerException carrying that ID's resource name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;

public final class ActivityJobRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsg;

  private ActivityJobRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull LineTop libTop, @NonNull LinearLayout llNoData, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.llNoData = llNoData;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out the root's layout params even when it is not
    // attached here. Adding is done separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobRecommendationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the exact
      // view that was missing.
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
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

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityJobRecommendationBinding((LinearLayout) rootView, libTop, llNoData, lvData,
          refreshLayout, tvMsg);
    }
    // Resolves the stored ID to its full resource name for the error text; this needs the ID to
    // exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
