/*
 * Binds the job_reminders_layout tree, whose root is a RelativeLayout containing two LinearLayouts
 * found by id. The root itself also serves as the rlClick field, so only two ids are checked.
 * inflate creates the tree, attaches it only on request, and delegates to bind. bind throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class JobRemindersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContentTop;

  /**
   * This is the same object as rootView and getRoot(), so anything set on it, such as a click
   * listener, applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout rlClick;

  private JobRemindersLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContentTop, @NonNull RelativeLayout rlClick) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llContentTop = llContentTop;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobRemindersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller is responsible for adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobRemindersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the explicit addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.job_reminders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobRemindersLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ll_bottom is checked before ll_content_top, so when both are absent the message names
      // ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = rootView.findViewById(id);
      if (llContentTop == null) {
        break missingId;
      }

      // There is no id lookup for this view, so it can never be the cause of the missing-view
      // exception.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      // The root must be a RelativeLayout; otherwise both this cast and the one above throw
      // ClassCastException.
      return new JobRemindersLayoutBinding((RelativeLayout) rootView, llBottom, llContentTop,
          rlClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
