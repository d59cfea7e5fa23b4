/*
 * Wraps the base layout, whose root is a SwipeBackLayout with no child views held as fields, so
 * getRoot is the only view this binding offers.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.SwipeBackLayout;
import com.ixnotro.jkzhaopin.R;

public final class BaseBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  private BaseBinding(@NonNull SwipeBackLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseBinding((SwipeBackLayout) rootView);
  }
}
