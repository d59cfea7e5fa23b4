/*
 * Holds the views of one mapview_location_poi_lv_item_czw tree: an ImageView with ID img_sel, a
 * LinearLayout with ID layout_location and two TextViews with IDs tvMLIPoiName and
 * tvMLIPoiAddress. Either inflate method yields the same kind of object as calling bind on an
 * existing tree, because inflate finishes by calling bind. bind checks the four children in a
 * fixed order and throws on the first absent one, so a returned instance never has a null field.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class MapviewLocationPoiLvItemCzwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvMLIPoiAddress;

  @NonNull
  public final TextView tvMLIPoiName;

  private MapviewLocationPoiLvItemCzwBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSel, @NonNull LinearLayout layoutLocation,
      @NonNull TextView tvMLIPoiAddress, @NonNull TextView tvMLIPoiName) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.layoutLocation = layoutLocation;
    this.tvMLIPoiAddress = tvMLIPoiAddress;
    this.tvMLIPoiName = tvMLIPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewLocationPoiLvItemCzwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the file are dropped, so a container
    // that adds this root later supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewLocationPoiLvItemCzwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root instead of parent; only
    // that root is what bind searches.
    View root = inflater.inflate(R.layout.mapview_location_poi_lv_item_czw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewLocationPoiLvItemCzwBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so each ID may sit at any depth, and
    // when an ID occurs more than once the first match found is the one bound.
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = (ImageView) rootView.findViewById(id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = (LinearLayout) rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvMLIPoiAddress;
      TextView tvMLIPoiAddress = (TextView) rootView.findViewById(id);
      if (tvMLIPoiAddress == null) {
        break missingId;
      }

      id = R.id.tvMLIPoiName;
      TextView tvMLIPoiName = (TextView) rootView.findViewById(id);
      if (tvMLIPoiName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the tree's top view to be that class; otherwise
      // bind ends in ClassCastException.
      return new MapviewLocationPoiLvItemCzwBinding((LinearLayout) rootView, imgSel, layoutLocation,
          tvMLIPoiAddress, tvMLIPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
