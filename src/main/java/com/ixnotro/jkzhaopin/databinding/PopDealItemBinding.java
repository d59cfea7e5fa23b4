/*
 * Binds the pop_deal_item layout, exposing two TextViews, llLine and tvDeal, under a LinearLayout
 * root. inflate creates the view tree and passes it to bind, which requires both IDs before
 * wrapping them.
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

public final class PopDealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed TextView and bind assigns the ll_line lookup to it, so the layout's element
   * for that ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView llLine;

  @NonNull
  public final TextView tvDeal;

  private PopDealItemBinding(@NonNull LinearLayout rootView, @NonNull TextView llLine,
      @NonNull TextView tvDeal) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvDeal = tvDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.pop_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDealItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_line is tried first, so when both IDs are absent the error mentions ll_line.
      id = R.id.ll_line;
      TextView llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      return new PopDealItemBinding((LinearLayout) rootView, llLine, tvDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
