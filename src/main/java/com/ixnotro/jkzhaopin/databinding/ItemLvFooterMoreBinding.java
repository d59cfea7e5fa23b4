/*
 * Wraps the item_lv_footer_more layout in a binding that holds only its LinearLayout root, because
 * no child IDs are resolved and bind does no more than check and cast the root.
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

public final class ItemLvFooterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLvFooterMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root pointing at
    // the inflated view rather than at parent. bind casts that root to LinearLayout, so a layout
    // with any other root type throws ClassCastException there.
    View root = inflater.inflate(R.layout.item_lv_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvFooterMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLvFooterMoreBinding((LinearLayout) rootView);
  }
}
