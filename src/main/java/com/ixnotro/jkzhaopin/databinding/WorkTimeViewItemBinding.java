/*
 * Binds the work_time_view_item layout, whose root is a RelativeLayout holding an image, a text
 * view and a plain View, to typed fields. Inflation goes through bind, which finds the three
 * children by id and reports the first missing one by resource name in a NullPointerException. The
 * rlItem field is not looked up: it is the root itself, so rlItem and getRoot return the same
 * object.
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

public final class WorkTimeViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgTime;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private WorkTimeViewItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView imgTime,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgTime = imgTime;
    this.rlItem = rlItem;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTimeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTimeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps the returned root equal to the layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_time_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTimeViewItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_time;
      MyImageView imgTime = rootView.findViewById(id);
      if (imgTime == null) {
        break missingId;
      }

      // The root is the rlItem view, so it is cast rather than searched for, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new WorkTimeViewItemBinding((RelativeLayout) rootView, imgTime, rlItem, tvTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
