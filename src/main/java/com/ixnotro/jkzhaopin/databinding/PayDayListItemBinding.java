/*
 * Holds a pay_day_list_item view: a LinearLayout root with a LinearLayout llAll and a TextView
 * tvContent, each resolved once by bind after inflate. Callers can keep one binding per row view
 * and reuse it without searching the tree again.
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

public final class PayDayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved with findViewById from the root, so it may lie at any depth beneath it.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvContent;

  private PayDayListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container while
    // still returning the item's own LinearLayout.
    View root = inflater.inflate(R.layout.pay_day_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ll_all is checked before tv_content, so if both are missing the exception names ll_all.
   */
  @NonNull
  public static PayDayListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new PayDayListItemBinding((LinearLayout) rootView, llAll, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
