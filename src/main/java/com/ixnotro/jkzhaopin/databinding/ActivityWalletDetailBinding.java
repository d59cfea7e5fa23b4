/*
 * Binds the activity_wallet_detail layout: a header, a loading view, a list and a refresh layout
 * inside a LinearLayout root. inflate builds the tree and delegates to bind. bind finds the four
 * children by id in a fixed order and returns an object holding them with the root. If any child
 * is missing, it throws instead and names that id. Instances come only from bind, so all
 * references are non-null once an instance is returned.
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

public final class ActivityWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lsvWalletDetail;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private ActivityWalletDetailBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull ListView lsvWalletDetail,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lsvWalletDetail = lsvWalletDetail;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means a null parent is accepted
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first miss. For example, with lineLoading and refresh_layout both
    // absent, the message names lineLoading, and refresh_layout is never searched for.
    missingId: {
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

      id = R.id.lsv_wallet_detail;
      ListView lsvWalletDetail = rootView.findViewById(id);
      if (lsvWalletDetail == null) {
        break missingId;
      }

      // This id is shared with the wallet binding. Because findViewById only searches this root's
      // subtree, each binding gets the view from its own layout.
      id = R.id.refresh_layout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new ActivityWalletDetailBinding((LinearLayout) rootView, libTop, lineLoading,
          lsvWalletDetail, refreshLayout);
    }
    // id is the id of the lookup that failed, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
