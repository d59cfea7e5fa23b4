/*
 * Holds typed references to the views of the search_address_item layout: a RelativeLayout root,
 * one LinearLayout and two TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and creates the holder through the private constructor. bind
 * can also be called directly on a tree inflated elsewhere. Once built, the holder's fields never
 * change.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class SearchAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvMLIPoiAddress;

  @NonNull
  public final TextView tvMLIPoiName;

  private SearchAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLocation, @NonNull TextView tvMLIPoiAddress,
      @NonNull TextView tvMLIPoiName) {
    this.rootView = rootView;
    this.layoutLocation = layoutLocation;
    this.tvMLIPoiAddress = tvMLIPoiAddress;
    this.tvMLIPoiName = tvMLIPoiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from,
   * and the view stays detached.
   */
  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the inflater's return value as the layout root rather than
   * the parent, which is what bind needs. The parent still supplies layout params. A true
   * attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvMLIPoiAddress;
      TextView tvMLIPoiAddress = rootView.findViewById(id);
      if (tvMLIPoiAddress == null) {
        break missingId;
      }

      id = R.id.tvMLIPoiName;
      TextView tvMLIPoiName = rootView.findViewById(id);
      if (tvMLIPoiName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SearchAddressItemBinding((RelativeLayout) rootView, layoutLocation,
          tvMLIPoiAddress, tvMLIPoiName);
    }
    // id still holds the lookup that failed. For example, if only tvMLIPoiAddress is absent,
    // layout_location has already been found and the message names tvMLIPoiAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
