/*
 * Wraps one my_grid_view_item tree, a LinearLayout with a single TextView under ID txtItem. Both
 * inflate methods pass their tree to bind, which either returns a binding with both references set
 * or throws a NullPointerException.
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

public final class MyGridViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItem;

  private MyGridViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the new item root rather than parent,
    // since bind needs that root both as its search start and as the LinearLayout it casts.
    View root = inflater.inflate(R.layout.my_grid_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGridViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtItem;
      TextView txtItem = (TextView) rootView.findViewById(id);
      if (txtItem == null) {
        break missingId;
      }

      // Casting the root here means bind accepts only trees whose top view is a LinearLayout, even
      // when txtItem is present.
      return new MyGridViewItemBinding((LinearLayout) rootView, txtItem);
    }
    // Turns the ID into a readable name for the error, such as "com.ixnotro.jkzhaopin:id/txtItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
