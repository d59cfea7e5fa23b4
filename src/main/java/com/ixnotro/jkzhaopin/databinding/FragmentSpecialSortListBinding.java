/*
 * Binds the fragment_special_sort_list layout, whose root is a FrameLayout containing a
 * LineLoading, a LinearLayout ll_msg, a ListView lv_data, a MyRefreshLayout refresh_layout and a
 * TextView tv_msg. The inflate overloads inflate the tree and pass the root to bind, which finds
 * the five children in field order and constructs the holder only if none is missing. getRoot
 * returns the root typed as FrameLayout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class FragmentSpecialSortListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsg;

  private FragmentSpecialSortListBinding(@NonNull FrameLayout rootView,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llMsg, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.llMsg = llMsg;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, when requested, is done by addView below, so the view is
    // added only once.
    View root = inflater.inflate(R.layout.fragment_special_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialSortListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error path can name the view that failed; if
      // ll_msg and tv_msg are both missing, only ll_msg is reported, because the block is left at
      // the first null.
      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MyRefreshLayout refreshLayout = (MyRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and otherwise throws ClassCastException.
      return new FragmentSpecialSortListBinding((FrameLayout) rootView, lineLoading, llMsg, lvData,
          refreshLayout, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
