/*
 * Binds the three children of the gridview_me_item layout, an icon, a TipsView and a text view,
 * under a SquareLayout root. Inflation and binding are separate so bind can also be applied to a
 * tree inflated elsewhere; lookups happen once, at bind time, and the resulting fields are final.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.SquareLayout;

public final class GridviewMeItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView dealIcon;

  @NonNull
  public final TipsView dealTips;

  @NonNull
  public final TextView tvDeal;

  private GridviewMeItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView dealIcon,
      @NonNull TipsView dealTips, @NonNull TextView tvDeal) {
    this.rootView = rootView;
    this.dealIcon = dealIcon;
    this.dealTips = dealTips;
    this.tvDeal = tvDeal;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, if requested, happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gridview_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewMeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order deal_icon, deal_tips, tv_deal and stop at the first miss; e.g. with
    // only deal_tips absent, id holds R.id.deal_tips when the block exits, and tv_deal is never
    // searched.
    missingId: {
      id = R.id.deal_icon;
      ImageView dealIcon = (ImageView) rootView.findViewById(id);
      if (dealIcon == null) {
        break missingId;
      }

      id = R.id.deal_tips;
      TipsView dealTips = (TipsView) rootView.findViewById(id);
      if (dealTips == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = (TextView) rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      return new GridviewMeItemBinding((SquareLayout) rootView, dealIcon, dealTips, tvDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
