/*
 * Binds the item_deal layout, a LinearLayout root with one text view, tv_deal_item. Both inflate
 * overloads inflate the tree and hand it to bind, which looks up tv_deal_item and returns it with
 * the root, or throws a NullPointerException naming the id when it is missing.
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

public final class ItemDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDealItem;

  private ItemDealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDealItem) {
    this.rootView = rootView;
    this.tvDealItem = tvDealItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that and fails if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_deal_item;
      TextView tvDealItem = rootView.findViewById(id);
      if (tvDealItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDealBinding((LinearLayout) rootView, tvDealItem);
    }
    // Only tv_deal_item is looked up, so the message always ends with id/tv_deal_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
