/*
 * Exposes the RelativeLayout and TextView nested in the gridview_wantjob_item layout, together
 * with its LinearLayout root. Either inflate overload builds the tree and delegates to bind, which
 * resolves both ids once and fails fast with a NullPointerException naming the first id it cannot
 * find.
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

public final class GridviewWantjobItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlWantjobItem;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances only come from bind, which guarantees every field is non-null.
   */
  private GridviewWantjobItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlWantjobItem, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rlWantjobItem = rlWantjobItem;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewWantjobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewWantjobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_wantjob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewWantjobItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this id would be returned
      // here rather than a descendant.
      id = R.id.rl_wantjob_item;
      RelativeLayout rlWantjobItem = (RelativeLayout) rootView.findViewById(id);
      if (rlWantjobItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new GridviewWantjobItemBinding((LinearLayout) rootView, rlWantjobItem, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
