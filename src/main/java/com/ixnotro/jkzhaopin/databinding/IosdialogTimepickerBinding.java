/*
 * Binds the iosdialog_timepicker layout, which holds year, month and day wheels, an rl_oper_area
 * container, and cancel, finish and title texts. bind finds seven children by id, treats the root
 * LinearLayout as timePicker1, and builds an immutable holder; both inflate overloads end in bind.
 * If any child is absent, nothing is built and a NullPointerException naming that id is thrown
 * instead.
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

import com.gghl.view.wheelview.WheelView;
import com.ixnotro.jkzhaopin.R;

public final class IosdialogTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlOperArea;

  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private IosdialogTimepickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
                                     @NonNull WheelView month, @NonNull RelativeLayout rlOperArea,
                                     @NonNull LinearLayout timePicker1, @NonNull TextView tvCancel,
                                     @NonNull TextView tvFinish, @NonNull TextView tvTitle,
                                     @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.rlOperArea = rlOperArea;
    this.timePicker1 = timePicker1;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosdialogTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosdialogTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.iosdialog_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosdialogTimepickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go day, month, rl_oper_area, tv_cancel, tv_finish, tv_title, year, so when several
    // ids are absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rl_oper_area;
      // findViewById is generic, so the assignment casts the result; if the view with this id is
      // not a RelativeLayout, it throws ClassCastException.
      RelativeLayout rlOperArea = rootView.findViewById(id);
      if (rlOperArea == null) {
        break missingId;
      }

      // timePicker1 is the root itself, so it is taken by cast without a search.
      LinearLayout timePicker1 = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root returned by getRoot and as timePicker1, so
      // both fields point at the same view.
      return new IosdialogTimepickerBinding((LinearLayout) rootView, day, month, rlOperArea,
          timePicker1, tvCancel, tvFinish, tvTitle, year);
    }
    // With day missing, id is R.id.day here and the message ends in id/day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
