/*
 * Binds the view_share_grid layout, a LinearLayout root with a single GridView gridview exposed as
 * a public field. Both inflate overloads hand the tree to bind, which finds the grid by id and
 * throws with its resource name if it is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ViewShareGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  private ViewShareGridBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_share_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or ClassCastException
      // follows.
      return new ViewShareGridBinding((LinearLayout) rootView, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
