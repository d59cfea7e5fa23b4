/*
 * Wraps the bus_line_item layout, whose root is a RelativeLayout, and exposes five of its views as
 * typed final fields. Both inflate overloads end in bind. bind looks up every view by ID and
 * either returns a fully populated instance or throws, so no field is ever left null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class BusLineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgRight;

  @NonNull
  public final View lineMark;

  @NonNull
  public final TextView tvBusLine;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  private BusLineItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView imgRight,
      @NonNull View lineMark, @NonNull TextView tvBusLine, @NonNull TextView tvDistance,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.lineMark = lineMark;
    this.tvBusLine = tvBusLine;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params, and addView
    // does the attaching, so root rather than parent is handed to bind. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bus_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusLineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing ID. For
    // example, with img_right and line_mark present but tv_bus_line absent, the message cites
    // tv_bus_line.
    missingId: {
      id = R.id.img_right;
      MyImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.line_mark;
      View lineMark = rootView.findViewById(id);
      if (lineMark == null) {
        break missingId;
      }

      id = R.id.tv_bus_line;
      TextView tvBusLine = rootView.findViewById(id);
      if (tvBusLine == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every view was
      // found.
      return new BusLineItemBinding((RelativeLayout) rootView, imgRight, lineMark, tvBusLine,
          tvDistance, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
