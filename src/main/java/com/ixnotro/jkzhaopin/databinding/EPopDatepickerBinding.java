/*
 * Binds the date-picker popup layout: a CalendarView, month and year labels, left and right image
 * buttons, a MyImageView inside its own row, a RelativeLayout with cancel and confirm labels, and
 * a title. inflate creates the tree and defers to bind. bind looks up eleven children by ID in
 * declaration order and aborts on the first absent one, reporting its resource name. The root
 * LinearLayout itself fills layoutCalendar, so all fields come from one tree and stay fixed once
 * built.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

/**
 * A view binding class for the layout {@code e_pop_datepicker.xml}.
 */
public final class EPopDatepickerBinding implements ViewBinding {
  /**
   * Backs getRoot; layoutCalendar refers to this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView calendarCenterMonth;

  @NonNull
  public final TextView calendarCenterYear;

  @NonNull
  public final ImageButton calendarLeft;

  @NonNull
  public final ImageButton calendarRight;

  /**
   * Typed as MyImageView, so the view under imgBtnAllSel must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final MyImageView imgBtnAllSel;

  /**
   * Filled from the root without an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout lineAllSel;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private EPopDatepickerBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull TextView calendarCenterMonth, @NonNull TextView calendarCenterYear,
      @NonNull ImageButton calendarLeft, @NonNull ImageButton calendarRight,
      @NonNull MyImageView imgBtnAllSel, @NonNull LinearLayout layoutCalendar,
      @NonNull LinearLayout lineAllSel, @NonNull RelativeLayout rlButton,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarCenterMonth = calendarCenterMonth;
    this.calendarCenterYear = calendarCenterYear;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.imgBtnAllSel = imgBtnAllSel;
    this.layoutCalendar = layoutCalendar;
    this.lineAllSel = lineAllSel;
    this.rlButton = rlButton;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EPopDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPopDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps attachment under this method's control, and bind
    // runs only after the optional addView below.
    View root = inflater.inflate(R.layout.e_pop_datepicker, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EPopDatepickerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the most recent lookup; on a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.calendar;
      // Each cast assumes the layout declares that ID with a compatible view class; a mismatch
      // throws ClassCastException rather than the missing-view error.
      CalendarView calendar = (CalendarView) rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarCenterMonth;
      TextView calendarCenterMonth = (TextView) rootView.findViewById(id);
      if (calendarCenterMonth == null) {
        break missingId;
      }

      id = R.id.calendarCenterYear;
      TextView calendarCenterYear = (TextView) rootView.findViewById(id);
      if (calendarCenterYear == null) {
        break missingId;
      }

      id = R.id.calendarLeft;
      ImageButton calendarLeft = (ImageButton) rootView.findViewById(id);
      if (calendarLeft == null) {
        break missingId;
      }

      id = R.id.calendarRight;
      ImageButton calendarRight = (ImageButton) rootView.findViewById(id);
      if (calendarRight == null) {
        break missingId;
      }

      id = R.id.imgBtnAllSel;
      MyImageView imgBtnAllSel = (MyImageView) rootView.findViewById(id);
      if (imgBtnAllSel == null) {
        break missingId;
      }

      // The root is cast here, midway through, so a root that is not a LinearLayout fails before
      // lineAllSel is searched.
      LinearLayout layoutCalendar = (LinearLayout) rootView;

      id = R.id.lineAllSel;
      LinearLayout lineAllSel = (LinearLayout) rootView.findViewById(id);
      if (lineAllSel == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = (RelativeLayout) rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed both as rootView and,
      // through layoutCalendar, a second time.
      return new EPopDatepickerBinding((LinearLayout) rootView, calendar, calendarCenterMonth,
          calendarCenterYear, calendarLeft, calendarRight, imgBtnAllSel, layoutCalendar, lineAllSel,
          rlButton, tvCancel, tvConfirm, tvTitle);
    }
    // For example, if rl_button is absent, id still holds R.id.rl_button and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
