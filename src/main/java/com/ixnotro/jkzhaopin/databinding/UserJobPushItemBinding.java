/*
 * Binds the user_job_push_item layout, whose root is itself the only bound view: a TextView
 * serving as both getRoot and txtContent. inflate creates it and bind wraps it without any ID
 * lookup.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserJobPushItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, since there are no child views to look up.
   */
  @NonNull
  public final TextView txtContent;

  private UserJobPushItemBinding(@NonNull TextView rootView, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_job_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobPushItemBinding bind(@NonNull View rootView) {
    // With no findViewById step, nothing else would catch a null root, so it is rejected here with
    // the parameter name as message; a root that is not a TextView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtContent = (TextView) rootView;

    return new UserJobPushItemBinding((TextView) rootView, txtContent);
  }
}
