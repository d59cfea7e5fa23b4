/*
 * Binds the map_activity layout, whose LinearLayout root holds a return image and a MapView from
 * com.amap.api.maps, into one object with typed fields. The inflate methods build the tree and
 * pass it to bind, which finds both children by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ixnotro.jkzhaopin.R;

public final class MapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final MapView map;

  private MapActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReturn,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that bind always receives the new root; attaching
    // afterward needs parent to be non-null.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgReturn;
      ImageView imgReturn = (ImageView) rootView.findViewById(id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.map;
      // The cast assumes the view with ID map is a MapView; a view of another class under that ID
      // gives a ClassCastException rather than the missing-view error.
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      return new MapActivityBinding((LinearLayout) rootView, imgReturn, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
