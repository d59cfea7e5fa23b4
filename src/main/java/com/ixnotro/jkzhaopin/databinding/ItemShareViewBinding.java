/*
 * Binds the item_share_view layout, giving typed access to a MyImageView, a RelativeLayout and a
 * TextView under a root LinearLayout. Callers either inflate a new tree through one of the two
 * static overloads or hand an existing tree to bind; both paths end in bind. bind resolves the
 * three children by id and throws if any is missing, so every field of a returned binding is
 * non-null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgApplogo;

  @NonNull
  public final RelativeLayout rlShareItem;

  @NonNull
  public final TextView tvContent;

  private ItemShareViewBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgApplogo,
      @NonNull RelativeLayout rlShareItem, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgApplogo = imgApplogo;
    this.rlShareItem = rlShareItem;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while always passing false lets the root get layout params
    // from that parent without being added to it. The addView below does the attaching, and only
    // when it is requested.
    View root = inflater.inflate(R.layout.item_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order img_applogo, rl_share_item, tv_content and stop at the first null.
    // If both the logo and the content views are missing, only img_applogo is reported.
    missingId: {
      id = R.id.img_applogo;
      MyImageView imgApplogo = rootView.findViewById(id);
      if (imgApplogo == null) {
        break missingId;
      }

      id = R.id.rl_share_item;
      RelativeLayout rlShareItem = rootView.findViewById(id);
      if (rlShareItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemShareViewBinding((LinearLayout) rootView, imgApplogo, rlShareItem, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
