/*
 * Wraps the activity_o_permission layout, which binds no child views. The holder only exposes the
 * root RelativeLayout, and the inflate overloads reduce to bind.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ActivityOPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityOPermissionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_o_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOPermissionBinding bind(@NonNull View rootView) {
    // With no IDs to search, the only check left is that a root was passed. A null one is rejected
    // here, naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOPermissionBinding((RelativeLayout) rootView);
  }
}
