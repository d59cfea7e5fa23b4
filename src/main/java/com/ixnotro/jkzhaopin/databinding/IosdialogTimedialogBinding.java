/*
 * Binds the iosdialog_timedialog layout, which holds hour and minute wheels, cancel and finish
 * text views, a tip line and a title. inflate creates the tree and hands its root to bind, which
 * resolves six children by id and returns them with the root in one immutable object; the root is
 * also exposed as timePicker1. Lookup stops at the first absent id and throws, so a caller gets
 * either every view or none.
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

import com.gghl.view.wheelview.WheelView;
import com.ixnotro.jkzhaopin.R;

public final class IosdialogTimedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private IosdialogTimedialogBinding(@NonNull LinearLayout rootView, @NonNull WheelView hour,
                                     @NonNull WheelView minute, @NonNull LinearLayout timePicker1,
                                     @NonNull TextView tvCancel, @NonNull TextView tvFinish,
                                     @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.timePicker1 = timePicker1;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosdialogTimedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosdialogTimedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // params; the manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.iosdialog_timedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosdialogTimedialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: hour, minute, tv_cancel, tv_finish, tv_tip, tv_title. id
    // always holds the one being tried, so that is the one reported on a break.
    missingId: {
      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // timePicker1 refers to the root rather than a child, hence no lookup and no null check; the
      // cast requires the layout's top view to be a LinearLayout.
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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IosdialogTimedialogBinding((LinearLayout) rootView, hour, minute, timePicker1,
          tvCancel, tvFinish, tvTip, tvTitle);
    }
    // For example, if hour and minute are found but tv_finish is not, id still equals
    // R.id.tv_finish here and the message ends with its resource name, id/tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
