/*
 * Binds the item_feed_back layout, whose LinearLayout root is exposed both through getRoot and as
 * llAll, alongside one condition TextView. inflate creates the tree and calls bind. bind casts the
 * root, looks up tv_condition and throws if it is absent.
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

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvCondition;

  private ItemFeedBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is attached by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llAll is the root itself rather than a found child. If the root is not a LinearLayout,
      // this cast throws ClassCastException before any id lookup.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((LinearLayout) rootView, llAll, tvCondition);
    }
    // At this point id can only be R.id.tv_condition, the sole lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
