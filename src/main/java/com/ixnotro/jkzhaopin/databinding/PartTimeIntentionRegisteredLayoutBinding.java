/*
 * Binds the part_time_intention_registered_layout tree. inflate builds the tree, and bind resolves
 * its four required descendants into final fields in the order lineLoading, myGridView, tv_tip,
 * tv_top_tip. A missing ID ends bind with a NullPointerException that names the first absent view.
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
import com.altato.lib.LineLoading;
import com.altato.lib.ScrollGridView;

public final class PartTimeIntentionRegisteredLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ScrollGridView myGridView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopTip;

  private PartTimeIntentionRegisteredLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineLoading lineLoading, @NonNull ScrollGridView myGridView,
      @NonNull TextView tvTip, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.myGridView = myGridView;
    this.tvTip = tvTip;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTimeIntentionRegisteredLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTimeIntentionRegisteredLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own LinearLayout root even when
    // parent is given. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.part_time_intention_registered_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTimeIntentionRegisteredLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      // Unlike the snake_case IDs below, this ID and the next are camelCase, so the layout must
      // declare them exactly as lineLoading and myGridView.
      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.myGridView;
      ScrollGridView myGridView = rootView.findViewById(id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the resource; any other type throws
      // ClassCastException.
      return new PartTimeIntentionRegisteredLayoutBinding((LinearLayout) rootView, lineLoading,
          myGridView, tvTip, tvTopTip);
    }
    // Reached only through a break, so id holds the first ID, in the order above, whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
