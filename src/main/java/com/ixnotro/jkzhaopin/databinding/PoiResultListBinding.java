/*
 * Binds the poi_result_list layout, whose LinearLayout root holds two text views, poiName and
 * poiAddress. inflate creates the layout and hands it to bind, which requires both views and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class PoiResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  private PoiResultListBinding(@NonNull LinearLayout rootView, @NonNull TextView poiAddress,
      @NonNull TextView poiName) {
    this.rootView = rootView;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, so the layout's own
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.poi_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // poiAddress is checked before poiName, so if both are absent the error names poiAddress.
      id = R.id.poiAddress;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poiName;
      TextView poiName = rootView.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      return new PoiResultListBinding((LinearLayout) rootView, poiAddress, poiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
