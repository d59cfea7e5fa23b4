/*
 * Wraps the user_enroll layout, giving its LinearLayout root, loading widget, ListView and refresh
 * layout as final fields. Either inflate path creates the tree and then calls bind. bind is also
 * the entry point for a tree inflated elsewhere. A binding exists only after all three child
 * lookups succeed.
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

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserEnrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private UserEnrollBinding(@NonNull LinearLayout rootView, @NonNull LineLoading lineLoading,
      @NonNull ListView lvData, @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static UserEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when the
    // caller wants it attached; attaching is done separately.
    View root = inflater.inflate(R.layout.user_enroll, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEnrollBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked as lineLoading, lvData, refreshLayout, and the first null leaves id set to
    // that view's id. For example, a tree missing both lvData and refreshLayout reports only
    // lvData.
    missingId: {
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

      // The cast assumes the root is a LinearLayout; another type throws ClassCastException.
      return new UserEnrollBinding((LinearLayout) rootView, lineLoading, lvData, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
