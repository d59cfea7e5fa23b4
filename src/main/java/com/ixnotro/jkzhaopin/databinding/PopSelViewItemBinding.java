/*
 * Binds the pop_sel_view_item layout: a LinearLayout root with a RelativeLayout rlContent, a title
 * TextView and two divider views. bind checks the four IDs in a fixed order and builds the binding
 * only after all are found; otherwise it reports the first missing ID.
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

import com.ixnotro.jkzhaopin.R;

public final class PopSelViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vRightDivider;

  private PopSelViewItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull TextView txtTitle, @NonNull View vDivider, @NonNull View vRightDivider) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.txtTitle = txtTitle;
    this.vDivider = vDivider;
    this.vRightDivider = vRightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params but does not attach; attaching is done below, so
    // the returned view is always the item root.
    View root = inflater.inflate(R.layout.pop_sel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run rlContent, txtTitle, vDivider, vRightDivider; id is overwritten before each
      // lookup, so it always names the view that failed.
      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vRightDivider;
      View vRightDivider = rootView.findViewById(id);
      if (vRightDivider == null) {
        break missingId;
      }

      return new PopSelViewItemBinding((LinearLayout) rootView, rlContent, txtTitle, vDivider,
          vRightDivider);
    }
    // For example, if only vDivider is missing, the message ends with id/vDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
