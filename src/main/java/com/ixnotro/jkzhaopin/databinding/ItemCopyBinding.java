/*
 * Binds the item_copy layout, a LinearLayout root holding one text view, tv_copy_item. inflate
 * builds the tree and defers to bind, which fetches tv_copy_item and wraps it with the root, or
 * throws a NullPointerException naming that id if it cannot be found.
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

public final class ItemCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopyItem;

  private ItemCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopyItem) {
    this.rootView = rootView;
    this.tvCopyItem = tvCopyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes only the root's layout params here; attaching is manual below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_copy_item;
      TextView tvCopyItem = rootView.findViewById(id);
      if (tvCopyItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemCopyBinding((LinearLayout) rootView, tvCopyItem);
    }
    // The sole lookup is tv_copy_item, so it is always the id named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
