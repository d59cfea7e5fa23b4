/*
 * Binds the routesearch_list_poi layout, a single ListView under a RelativeLayout root, to typed
 * fields. bind looks the list up by id and throws a NullPointerException naming that id if it is
 * absent.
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

import com.ixnotro.jkzhaopin.R;

public final class RoutesearchListPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView ListViewNavSearchListPoi;

  private RoutesearchListPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView ListViewNavSearchListPoi) {
    this.rootView = rootView;
    this.ListViewNavSearchListPoi = ListViewNavSearchListPoi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesearchListPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesearchListPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent yet, and the caller adds it. With
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.routesearch_list_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesearchListPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ListView_nav_search_list_poi;
      ListView ListViewNavSearchListPoi = rootView.findViewById(id);
      if (ListViewNavSearchListPoi == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout, unlike the LinearLayout
      // roots cast in the other bindings here.
      return new RoutesearchListPoiBinding((RelativeLayout) rootView, ListViewNavSearchListPoi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
