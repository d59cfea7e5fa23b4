/*
 * Binds the add-group layout, whose LinearLayout root holds a single WrapViewGroup. inflate builds
 * the tree, and bind looks up that one child and throws if it is absent.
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
import com.altato.lib.WrapViewGroup;

public final class AddGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the com.altato.lib WrapViewGroup, a different type from the WrapLinearLayout bound
   * under the same wrapViewGroup ID in the ad position binding.
   */
  @NonNull
  public final WrapViewGroup wrapViewGroup;

  private AddGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WrapViewGroup wrapViewGroup) {
    this.rootView = rootView;
    this.wrapViewGroup = wrapViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the block has a single exit; a missing wrapViewGroup
      // produces the exception naming that ID.
      id = R.id.wrapViewGroup;
      WrapViewGroup wrapViewGroup = rootView.findViewById(id);
      if (wrapViewGroup == null) {
        break missingId;
      }

      return new AddGroupLayoutBinding((LinearLayout) rootView, wrapViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
