/*
 * Binds the item_drop_down_menu_top layout to a LinearLayout root that holds an arrow MyImageView
 * and a description TextView. inflate builds the view tree and hands it to bind. bind looks up
 * both children in a fixed order and either returns a binding that holds all three views or
 * throws, naming the first child it could not find.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemDropDownMenuTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgArrow;

  @NonNull
  public final TextView tvDesc;

  private ItemDropDownMenuTopBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgArrow, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drop_down_menu_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownMenuTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set again before each lookup, so after a break it names the view that was missing.
      // img_arrow is checked first, so if both children are absent only img_arrow is reported.
      id = R.id.img_arrow;
      MyImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. findViewById above searches the
      // root and all its descendants.
      return new ItemDropDownMenuTopBinding((LinearLayout) rootView, imgArrow, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
