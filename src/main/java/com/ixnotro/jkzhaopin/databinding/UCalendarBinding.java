/*
 * Binds u_calendar, a LinearLayout root with two text views, c_day and c_month. bind resolves the
 * day view before the month view and returns the binding only if both are found.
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

public final class UCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cDay;

  @NonNull
  public final TextView cMonth;

  private UCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView cDay,
      @NonNull TextView cMonth) {
    this.rootView = rootView;
    this.cDay = cDay;
    this.cMonth = cMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. Passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.u_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id pointing at that view. For example, if c_day is missing the block
    // exits immediately, c_month is never searched, and the message names c_day.
    missingId: {
      id = R.id.c_day;
      TextView cDay = rootView.findViewById(id);
      if (cDay == null) {
        break missingId;
      }

      id = R.id.c_month;
      TextView cMonth = rootView.findViewById(id);
      if (cMonth == null) {
        break missingId;
      }

      return new UCalendarBinding((LinearLayout) rootView, cDay, cMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
