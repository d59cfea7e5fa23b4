/*
 * Wraps the activity_novice_welfare layout in a holder with three child views found by ID. inflate
 * creates the tree and calls bind. bind checks the IDs in a fixed order and either builds the
 * holder or throws, naming the first one it could not find.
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

public final class ActivityNoviceWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private ActivityNoviceWelfareBinding(@NonNull LinearLayout rootView, @NonNull LineTop lineTop,
      @NonNull ListView lvData, @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoviceWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoviceWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be created. Attaching happens separately, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novice_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoviceWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that, after a break, it names the missing view. For example,
    // a tree lacking lv_data ends with id equal to R.id.lv_data.
    missingId: {
      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout and all three lookups returned views.
      return new ActivityNoviceWelfareBinding((LinearLayout) rootView, lineTop, lvData,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
