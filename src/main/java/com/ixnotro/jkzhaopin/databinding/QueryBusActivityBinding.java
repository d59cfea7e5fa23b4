/*
 * Binds the query_bus_activity layout, which holds a MapView, a bus ListView and address text, to
 * typed fields. inflate builds the tree and passes it to bind. bind resolves ten child views by id
 * in a fixed order and only then builds the binding through the private constructor. A binding is
 * never created partly filled, because the first lookup that returns null ends the search and
 * throws.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class QueryBusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBus;

  @NonNull
  public final LinearLayout llBusTop;

  @NonNull
  public final ListView lvBus;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView swichTv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlace;

  private QueryBusActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull LineTop libTop, @NonNull LinearLayout llAddress, @NonNull LinearLayout llBus,
      @NonNull LinearLayout llBusTop, @NonNull ListView lvBus, @NonNull MapView map,
      @NonNull ImageView swichTv, @NonNull TextView tvAddress, @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.libTop = libTop;
    this.llAddress = llAddress;
    this.llBus = llBus;
    this.llBusTop = llBusTop;
    this.lvBus = lvBus;
    this.map = map;
    this.swichTv = swichTv;
    this.tvAddress = tvAddress;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryBusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryBusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so that attaching
    // happens once, below, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.query_bus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryBusActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, with id still
    // holding the id that failed. Example: if lv_bus is absent, the first five lookups succeed, id
    // becomes R.id.lv_bus and the break skips the constructor. The message then names lv_bus even
    // when map or later views are missing too.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bus;
      LinearLayout llBus = rootView.findViewById(id);
      if (llBus == null) {
        break missingId;
      }

      id = R.id.ll_bus_top;
      LinearLayout llBusTop = rootView.findViewById(id);
      if (llBusTop == null) {
        break missingId;
      }

      id = R.id.lv_bus;
      ListView lvBus = rootView.findViewById(id);
      if (lvBus == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.swich_tv;
      ImageView swichTv = rootView.findViewById(id);
      if (swichTv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new QueryBusActivityBinding((LinearLayout) rootView, flMap, libTop, llAddress, llBus,
          llBusTop, lvBus, map, swichTv, tvAddress, tvPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
