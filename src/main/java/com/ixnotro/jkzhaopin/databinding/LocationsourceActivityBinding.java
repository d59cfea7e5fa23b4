/*
 * Binds the locationsource_activity layout, whose root is a LinearLayout, to eight child views,
 * including a MapView, a ListView, a LineTop and a search row with its text. bind looks up each ID
 * in a fixed order and stops at the first one it cannot find. It builds the binding only when all
 * eight exist. Each field holds the same object that findViewById returned, so changes made
 * through a field show in the displayed tree.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class LocationsourceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerMarkerImg;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup. Callers that need a
   * subtype must cast.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final ListView lvPoiList;

  @NonNull
  public final LineTop mLineTop;

  /**
   * The binding only stores this reference and makes no calls on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlSearchAddress;

  @NonNull
  public final TextView txtSearch;

  private LocationsourceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerMarkerImg, @NonNull View centerPoint,
      @NonNull LinearLayout centerView, @NonNull ListView lvPoiList, @NonNull LineTop mLineTop,
      @NonNull MapView map, @NonNull RelativeLayout rlSearchAddress, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.centerMarkerImg = centerMarkerImg;
    this.centerPoint = centerPoint;
    this.centerView = centerView;
    this.lvPoiList = lvPoiList;
    this.mLineTop = mLineTop;
    this.map = map;
    this.rlSearchAddress = rlSearchAddress;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsourceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsourceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locationsource_activity, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsourceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. For example, if both map and txt_search are absent, the break
    // happens at map, so only map is reported.
    missingId: {
      id = R.id.centerMarkerImg;
      ImageView centerMarkerImg = rootView.findViewById(id);
      if (centerMarkerImg == null) {
        break missingId;
      }

      id = R.id.centerPoint;
      View centerPoint = rootView.findViewById(id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.lvPoiList;
      ListView lvPoiList = rootView.findViewById(id);
      if (lvPoiList == null) {
        break missingId;
      }

      id = R.id.mLineTop;
      LineTop mLineTop = rootView.findViewById(id);
      if (mLineTop == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_search_address;
      RelativeLayout rlSearchAddress = rootView.findViewById(id);
      if (rlSearchAddress == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // This cast holds only when the layout's top element is a LinearLayout. Any other root type
      // throws a ClassCastException here.
      return new LocationsourceActivityBinding((LinearLayout) rootView, centerMarkerImg, centerPoint,
          centerView, lvPoiList, mLineTop, map, rlSearchAddress, txtSearch);
    }
    // Reached only through a break, so id is always one of the eight IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
