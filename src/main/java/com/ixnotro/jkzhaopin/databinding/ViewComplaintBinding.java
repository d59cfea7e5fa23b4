/*
 * Wraps the view_complaint layout, whose root is a FrameLayout, and exposes that root through
 * getRoot. Both inflate overloads build the tree and pass it to bind. The layout has no child
 * views bound by id, so bind only rejects a null view and casts it, and any FrameLayout is
 * accepted.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ViewComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewComplaintBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so parent still supplies layout
    // params while attaching stays conditional. Passing true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.view_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewComplaintBinding((FrameLayout) rootView);
  }
}
