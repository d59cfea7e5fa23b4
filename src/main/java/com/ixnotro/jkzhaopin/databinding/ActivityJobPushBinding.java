/*
 * Binds the activity_job_push layout and checks six child views by ID before it builds an
 * instance. Two fields share the type JobPushGridView and are told apart only by their IDs,
 * grid_job_place and grid_job_type. A layout that lacks any of the six IDs stops bind with a
 * NullPointerException that names the first missing one, in the order the lookups run.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.JobPushGridView;
import com.altato.lib.LineLoading;
import com.altato.lib.UserWorkTimeView;

public final class ActivityJobPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JobPushGridView gridJobPlace;

  @NonNull
  public final UserWorkTimeView gridJobTime;

  @NonNull
  public final JobPushGridView gridJobType;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so bind is the only path that builds an instance, and it runs only after every lookup
   * has returned a non-null view.
   */
  private ActivityJobPushBinding(@NonNull LinearLayout rootView,
      @NonNull JobPushGridView gridJobPlace, @NonNull UserWorkTimeView gridJobTime,
      @NonNull JobPushGridView gridJobType, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.gridJobPlace = gridJobPlace;
    this.gridJobTime = gridJobTime;
    this.gridJobType = gridJobType;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches at most once. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_job_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run top to bottom, so if both grid IDs are missing, only grid_job_place is
      // reported.
      id = R.id.grid_job_place;
      JobPushGridView gridJobPlace = rootView.findViewById(id);
      if (gridJobPlace == null) {
        break missingId;
      }

      id = R.id.grid_job_time;
      UserWorkTimeView gridJobTime = rootView.findViewById(id);
      if (gridJobTime == null) {
        break missingId;
      }

      id = R.id.grid_job_type;
      // Same view type as gridJobPlace; swapping these two IDs in the layout would not fail here
      // but would swap which widget each field refers to.
      JobPushGridView gridJobType = rootView.findViewById(id);
      if (gridJobType == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost element is not a LinearLayout.
      return new ActivityJobPushBinding((LinearLayout) rootView, gridJobPlace, gridJobTime,
          gridJobType, libTop, lineLoading, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
