/*
 * Exposes the GridView of the my_grid_view layout, which sits under a LinearLayout root, as a
 * typed field. inflate creates the tree and hands it to bind, the only path to the private
 * constructor, which throws when the gridView ID is absent.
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

public final class MyGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  private MyGridViewBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form suits callers that add the root to a container themselves; with no parent, the
    // root's layout attributes from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGridViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.gridView when the error path runs, so the
      // message always names gridView.
      id = R.id.gridView;
      GridView gridView = (GridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new MyGridViewBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
