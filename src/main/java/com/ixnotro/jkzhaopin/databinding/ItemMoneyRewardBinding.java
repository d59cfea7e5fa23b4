/*
 * Binds the item_money_reward layout, whose root is a LinearLayout, to a rounded image view from
 * the widget library and two TextViews. Both inflate overloads delegate to bind, which resolves
 * the three child IDs in order. bind throws with the name of the first missing ID, so a
 * constructed binding always has all three views.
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

import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemMoneyRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's XCRoundRectImageView, so the view under img_headportrait must be that
   * class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final XCRoundRectImageView imgHeadportrait;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtMoney;

  private ItemMoneyRewardBinding(@NonNull LinearLayout rootView,
      @NonNull XCRoundRectImageView imgHeadportrait, @NonNull TextView tvContent,
      @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.imgHeadportrait = imgHeadportrait;
    this.tvContent = tvContent;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. The optional addView below is
    // what attaches the view, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_money_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block records in id the ID of whichever lookup is under way. On a null it breaks
    // to the code after the block, which reports that ID.
    missingId: {
      id = R.id.img_headportrait;
      XCRoundRectImageView imgHeadportrait = rootView.findViewById(id);
      if (imgHeadportrait == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike the other IDs, this constant is spelled txtMoney, so the layout must declare
      // exactly that name for the lookup to succeed.
      id = R.id.txtMoney;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      return new ItemMoneyRewardBinding((LinearLayout) rootView, imgHeadportrait, tvContent,
          txtMoney);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // names the missing view, for example tv_content if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
