/*
 * Binds the item_flow_child layout, a FrameLayout root that holds a delete ImageView and a name
 * TextView. inflate and bind follow one path: build or accept the root, find each child in turn,
 * and return a binding, or throw naming the first child that was not found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemFlowChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvName;

  private ItemFlowChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the new view has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by the inflater, so a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_flow_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the failing view.
      // img_del is checked before tv_name.
      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike most bindings here, this root is cast to FrameLayout, which the layout's root must
      // be.
      return new ItemFlowChildBinding((FrameLayout) rootView, imgDel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
