/*
 * Binds timepicker_layout, a LinearLayout holding five WheelView columns for day, hour, minute,
 * month and year, plus the inner linear_wheel container. bind looks up the six children in the
 * order day, hour, linear_wheel, minute, month, year. It returns a binding only when every one is
 * found; the first miss stops the search. Callers inflate or bind once and then configure the
 * wheels through the public fields.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.widget.wheel.WheelView;
import com.ixnotro.jkzhaopin.R;

public final class TimepickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView year;

  private TimepickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout linearWheel, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.linearWheel = linearWheel;
    this.minute = minute;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because it is not attached here. Attaching is
    // done afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.timepicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, a miss reports exactly one view. For example,
    // if minute is missing after day, hour and linear_wheel succeed, the exception names
    // R.id.minute, and month and year are never searched.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = rootView.findViewById(id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type raises
      // ClassCastException here instead of a missing-ID error.
      return new TimepickerLayoutBinding((LinearLayout) rootView, day, hour, linearWheel, minute,
          month, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
