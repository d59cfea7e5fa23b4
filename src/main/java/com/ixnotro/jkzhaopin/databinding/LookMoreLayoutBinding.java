/*
 * Binds look_more_layout. Its only bound view is the root LinearLayout, so there is no child
 * lookup, and bind succeeds for any LinearLayout passed in.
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

public final class LookMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  private LookMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.look_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookMoreLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call runs here that would otherwise reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llMore and rootView are the same object. Both casts throw a ClassCastException if the root
    // is not a LinearLayout.
    LinearLayout llMore = (LinearLayout) rootView;

    return new LookMoreLayoutBinding((LinearLayout) rootView, llMore);
  }
}
