/*
 * Wraps the deliver_line layout, whose root is a LinearLayout with no children referenced by id.
 * The binding therefore stores only the root. inflate builds the tree and passes it to bind, and
 * bind casts the root and wraps it.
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

public final class DeliverLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeliverLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.deliver_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverLineBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // "rootView", even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new DeliverLineBinding((LinearLayout) rootView);
  }
}
