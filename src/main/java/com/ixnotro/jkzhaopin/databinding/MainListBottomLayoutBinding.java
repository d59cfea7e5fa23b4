/*
 * Binds main_list_bottom_layout, giving typed access to one LinearLayout found by ID under a
 * LinearLayout root. bind requires that view to exist and otherwise throws a NullPointerException
 * naming ll_all_click.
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

public final class MainListBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllClick;

  private MainListBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllClick) {
    this.rootView = rootView;
    this.llAllClick = llAllClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. addView below attaches it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_list_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // View.findViewById also matches the view it is called on. If the root itself carries
      // ll_all_click, llAllClick and the root are the same object.
      id = R.id.ll_all_click;
      LinearLayout llAllClick = rootView.findViewById(id);
      if (llAllClick == null) {
        break missingId;
      }

      return new MainListBottomLayoutBinding((LinearLayout) rootView, llAllClick);
    }
    // Only reachable when the single lookup fails, so the name is always that of ll_all_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
