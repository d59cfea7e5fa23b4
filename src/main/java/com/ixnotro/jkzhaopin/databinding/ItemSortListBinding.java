/*
 * Wraps the item_sort_list layout, whose root RelativeLayout is exposed twice: privately through
 * getRoot and publicly as linearLayout, both the same object. bind casts the root, then resolves a
 * TextView and a View by id. Both inflate overloads delegate to bind.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemSortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root and not from an id lookup.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vChoose;

  private ItemSortListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull TextView tvSort, @NonNull View vChoose) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvSort = tvSort;
    this.vChoose = vChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a RelativeLayout therefore
      // fails with ClassCastException and never reaches the missing-id message.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_choose;
      View vChoose = rootView.findViewById(id);
      if (vChoose == null) {
        break missingId;
      }

      return new ItemSortListBinding((RelativeLayout) rootView, linearLayout, tvSort, vChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
