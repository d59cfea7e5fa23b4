/*
 * Holds typed references to the views of the province-city layout so callers skip repeated
 * lookups. inflate builds the layout's view tree and hands it to bind, which finds each required
 * child by id and builds an immutable holder. Callers may also call bind on a tree they inflated
 * themselves, but its root must be a LinearLayout because bind casts it. getRoot returns that
 * root, ready for setContentView or for adding to a container.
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

import com.ralvonia.widgetlibrary.provincecitydistrict.DistrictPicker;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityProvinceCityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DistrictPicker districtPicker;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout rlLocationFail;

  @NonNull
  public final RelativeLayout rlLocationSucc;

  @NonNull
  public final TextView tvLocationFailClick;

  @NonNull
  public final TextView tvLocationFailInfo;

  @NonNull
  public final TextView tvLocationInfo;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null.
   */
  private ActivityProvinceCityBinding(@NonNull LinearLayout rootView,
      @NonNull DistrictPicker districtPicker, @NonNull LineTop lineTop,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout rlLocationFail,
      @NonNull RelativeLayout rlLocationSucc, @NonNull TextView tvLocationFailClick,
      @NonNull TextView tvLocationFailInfo, @NonNull TextView tvLocationInfo) {
    this.rootView = rootView;
    this.districtPicker = districtPicker;
    this.lineTop = lineTop;
    this.llLocation = llLocation;
    this.rlLocationFail = rlLocationFail;
    this.rlLocationSucc = rlLocationSucc;
    this.tvLocationFailClick = tvLocationFailClick;
    this.tvLocationFailInfo = tvLocationFailInfo;
    this.tvLocationInfo = tvLocationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not resolved against any
    // container; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself; a
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_province_city, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvinceCityBinding bind(@NonNull View rootView) {
    // Keeps the id most recently looked up, so after a break it identifies the first view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first null jumps past the return to the error path;
    // e.g. if district_picker resolves but line_top does not, id stays R.id.line_top and no later
    // view is searched.
    missingId: {
      id = R.id.district_picker;
      DistrictPicker districtPicker = rootView.findViewById(id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rl_location_fail;
      RelativeLayout rlLocationFail = rootView.findViewById(id);
      if (rlLocationFail == null) {
        break missingId;
      }

      id = R.id.rl_location_succ;
      RelativeLayout rlLocationSucc = rootView.findViewById(id);
      if (rlLocationSucc == null) {
        break missingId;
      }

      id = R.id.tv_location_fail_click;
      TextView tvLocationFailClick = rootView.findViewById(id);
      if (tvLocationFailClick == null) {
        break missingId;
      }

      id = R.id.tv_location_fail_info;
      TextView tvLocationFailInfo = rootView.findViewById(id);
      if (tvLocationFailInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = rootView.findViewById(id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityProvinceCityBinding((LinearLayout) rootView, districtPicker, lineTop,
          llLocation, rlLocationFail, rlLocationSucc, tvLocationFailClick, tvLocationFailInfo,
          tvLocationInfo);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id is
    // missing rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
