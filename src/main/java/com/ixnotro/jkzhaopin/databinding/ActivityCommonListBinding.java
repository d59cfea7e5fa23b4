/*
 * Holds typed references to the common list layout: a loading indicator, a ListView inside a
 * refresh layout, and an included no-data section. The no-data section is held as its own
 * ServiceTypeListNoDataLayoutBinding. inflate builds R.layout.activity_common_list and passes the
 * root to bind. bind checks the four IDs in order. It wraps the included section's root with
 * ServiceTypeListNoDataLayoutBinding.bind and throws a NullPointerException naming the first ID
 * that is missing.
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

public final class ActivityCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lsvView;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a View, so callers reach the included layout's own children
   * through it.
   */
  @NonNull
  public final ServiceTypeListNoDataLayoutBinding serviceTypeListNoDataLayout;

  private ActivityCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull LineLoading lineLoading, @NonNull ListView lsvView,
      @NonNull MyRefreshLayout refreshLayout,
      @NonNull ServiceTypeListNoDataLayoutBinding serviceTypeListNoDataLayout) {
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.lsvView = lsvView;
    this.refreshLayout = refreshLayout;
    this.serviceTypeListNoDataLayout = serviceTypeListNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; it must be non-null when attachToParent
   * is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the return.
   */
  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block on any null lookup is the only way to reach the error lines
    // below.
    missingId: {
      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lsv_view;
      ListView lsvView = rootView.findViewById(id);
      if (lsvView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only the presence of the include's root is checked here; its inner views are resolved by
      // ServiceTypeListNoDataLayoutBinding.bind below.
      id = R.id.service_type_list_no_data_layout;
      // Held as a plain View because it is just the handle passed to the nested binding's bind.
      View serviceTypeListNoDataLayout = rootView.findViewById(id);
      if (serviceTypeListNoDataLayout == null) {
        break missingId;
      }
      // Runs only after all four lookups have succeeded, so any failure inside the nested bind
      // comes from the included layout, not from this one.
      ServiceTypeListNoDataLayoutBinding binding_serviceTypeListNoDataLayout = ServiceTypeListNoDataLayoutBinding.bind(serviceTypeListNoDataLayout);

      return new ActivityCommonListBinding((LinearLayout) rootView, lineLoading, lsvView,
          refreshLayout, binding_serviceTypeListNoDataLayout);
    }
    // Example: if refresh_layout is absent, id holds R.id.refresh_layout, and its
    // package:id/refresh_layout name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
