/*
 * Binds the item_write_off_reason layout, holding its root RelativeLayout, an ImageView and a
 * TextView. Both inflate overloads create the views and delegate to bind. bind resolves the two
 * children by id and throws when either is missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemWriteOffReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvTitle;

  private ItemWriteOffReasonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteOffReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteOffReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_write_off_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteOffReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If img_check is missing, tv_title is never looked up, and only img_check is named in the
      // exception.
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWriteOffReasonBinding((RelativeLayout) rootView, imgCheck, tvTitle);
    }
    // Reached only through a break, so id is the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
