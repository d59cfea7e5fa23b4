/*
 * Binds the work_time_view layout, a LinearLayout holding a title TextView and a NestGridView, to
 * typed fields. Both inflate methods funnel into bind, which looks up the two children by id. If
 * either is absent, bind throws with the missing id's resource name.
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
import com.altato.lib.NestGridView;

public final class WorkTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final NestGridView userWorkDlgGrid;

  private WorkTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull NestGridView userWorkDlgGrid) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.userWorkDlgGrid = userWorkDlgGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.work_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTimeViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // When a break leaves this block, id holds the id of the lookup that just failed, which is how
    // the message after it names the missing view.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.userWorkDlgGrid;
      NestGridView userWorkDlgGrid = rootView.findViewById(id);
      if (userWorkDlgGrid == null) {
        break missingId;
      }

      return new WorkTimeViewBinding((LinearLayout) rootView, txtTitle, userWorkDlgGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
