/*
 * Binds the fr_simple_card layout: a RelativeLayout root holding a ListView (lv_data) and a
 * MyRefreshLayout (refreshData). The inflate overloads build the tree and pass its root to bind,
 * which must find both views before it creates the instance. Because the fields are final, one
 * binding stays tied to one view tree.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;

public final class FrSimpleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshData;

  private FrSimpleCardBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshData) {
    this.rootView = rootView;
    this.lvData = lvData;
    this.refreshData = refreshData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only provides layout params
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fr_simple_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSimpleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and the block is left, id still holds
      // the missing view's id for the message; lv_data is checked first, so if both views are
      // missing the error names lv_data.
      id = R.id.lv_data;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshData;
      MyRefreshLayout refreshData = (MyRefreshLayout) rootView.findViewById(id);
      if (refreshData == null) {
        break missingId;
      }

      return new FrSimpleCardBinding((RelativeLayout) rootView, lvData, refreshData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
