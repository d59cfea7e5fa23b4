/*
 * Wraps the item_lv_footer layout in a binding that exposes only its LinearLayout root through
 * getRoot, because no child views are looked up.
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

public final class ItemLvFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLvFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvFooterBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this check makes a null root fail
    // at once with the message rootView. A root that is not a LinearLayout fails the cast below
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLvFooterBinding((LinearLayout) rootView);
  }
}
