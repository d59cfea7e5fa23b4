/*
 * Holds typed references to the views of the job_grid_view layout: a LinearLayout root, a
 * NestGridView and a TextView. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and creates the binding only when every lookup
 * succeeds. If a lookup fails, it throws and names the first id it could not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.NestGridView;

public final class JobGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestGridView gridView;

  @NonNull
  public final TextView tvYixiang;

  private JobGridViewBinding(@NonNull LinearLayout rootView, @NonNull NestGridView gridView,
      @NonNull TextView tvYixiang) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.tvYixiang = tvYixiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit
    // parent's type. Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.job_grid_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobGridViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.gridView;
      NestGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_yixiang;
      TextView tvYixiang = rootView.findViewById(id);
      if (tvYixiang == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JobGridViewBinding((LinearLayout) rootView, gridView, tvYixiang);
    }
    // Reports the first id that was not found, e.g. "Missing required view with ID:
    // com.ixnotro.jkzhaopin:id/gridView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
