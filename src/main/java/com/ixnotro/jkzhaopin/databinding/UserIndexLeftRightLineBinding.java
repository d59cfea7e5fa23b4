/*
 * Wraps the user_index_left_right_line layout, which exposes no child views, so the holder carries
 * only its LinearLayout root. inflate builds the tree and bind wraps it after a null check and a
 * cast.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserIndexLeftRightLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserIndexLeftRightLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndexLeftRightLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndexLeftRightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attachToParent
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.user_index_left_right_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndexLeftRightLineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new UserIndexLeftRightLineBinding((LinearLayout) rootView);
  }
}
