/*
 * Binds the item_unit layout, keeping its root LinearLayout and the one TextView it needs. The
 * inflate overloads create the views and pass the root to bind, which either returns a complete
 * binding or throws.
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

/**
 * 单位
 */
public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUnit;

  private ItemUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView itemUnit) {
    this.rootView = rootView;
    this.itemUnit = itemUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If item_unit is absent, id still holds its value. The exception message then carries its
      // resource name, which ends in id/item_unit.
      id = R.id.item_unit;
      TextView itemUnit = rootView.findViewById(id);
      if (itemUnit == null) {
        break missingId;
      }

      return new ItemUnitBinding((LinearLayout) rootView, itemUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
