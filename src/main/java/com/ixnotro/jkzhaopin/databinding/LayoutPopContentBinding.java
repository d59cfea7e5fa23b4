/*
 * Holds typed references to the six PopContentItem views and the inner LinearLayout of the
 * layout_pop_content layout, whose root is a LinearLayout. inflate creates the tree from the
 * layout, optionally adds it to a parent, and always finishes through bind. bind resolves every id
 * and builds the instance through the private constructor. A caller that already has an inflated
 * tree can call bind directly, and the same checks apply.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.widget.PopContentItem;

public final class LayoutPopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopContentItem itemFive;

  @NonNull
  public final PopContentItem itemFour;

  @NonNull
  public final PopContentItem itemOne;

  @NonNull
  public final PopContentItem itemSix;

  @NonNull
  public final PopContentItem itemThree;

  @NonNull
  public final PopContentItem itemTwo;

  @NonNull
  public final LinearLayout layoutOne;

  private LayoutPopContentBinding(@NonNull LinearLayout rootView, @NonNull PopContentItem itemFive,
      @NonNull PopContentItem itemFour, @NonNull PopContentItem itemOne,
      @NonNull PopContentItem itemSix, @NonNull PopContentItem itemThree,
      @NonNull PopContentItem itemTwo, @NonNull LinearLayout layoutOne) {
    this.rootView = rootView;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemSix = itemSix;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutOne = layoutOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the returned root has no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value as
    // the layout's own root, which is what bind needs. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_pop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order the fields are declared, not from item one to six. When several
    // are missing, the one reported is the earliest in this sequence, so item_five is reported
    // before item_one.
    missingId: {
      id = R.id.item_five;
      PopContentItem itemFive = rootView.findViewById(id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_four;
      PopContentItem itemFour = rootView.findViewById(id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_one;
      PopContentItem itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_six;
      PopContentItem itemSix = rootView.findViewById(id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_three;
      PopContentItem itemThree = rootView.findViewById(id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      PopContentItem itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new LayoutPopContentBinding((LinearLayout) rootView, itemFive, itemFour, itemOne,
          itemSix, itemThree, itemTwo, layoutOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
