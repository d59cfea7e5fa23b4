/*
 * Gives typed access to the item_wallet layout: a TipsView, a MyImageView, three TextViews, a
 * plain View and a nested RelativeLayout. The root RelativeLayout is exposed both through getRoot
 * and as itemWallet. Callers inflate through either static overload or pass an existing tree to
 * bind, and every route ends in bind. bind looks up each child in a fixed order and either returns
 * a binding whose fields are all non-null or throws.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TipsView imgRed;

  @NonNull
  public final MyImageView imgTake;

  /**
   * The root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemWallet;

  @NonNull
  public final RelativeLayout rlWalletTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemWalletBinding(@NonNull RelativeLayout rootView, @NonNull TipsView imgRed,
      @NonNull MyImageView imgTake, @NonNull RelativeLayout itemWallet,
      @NonNull RelativeLayout rlWalletTitle, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgRed = imgRed;
    this.imgTake = imgTake;
    this.itemWallet = itemWallet;
    this.rlWalletTitle = rlWalletTitle;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adding the view. The
    // addView below attaches the root only on request, so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Seven ids are checked in declaration order. The first null ends the block with id still
      // set, so a layout lacking both img_take and v_line reports img_take.
      id = R.id.img_red;
      TipsView imgRed = rootView.findViewById(id);
      if (imgRed == null) {
        break missingId;
      }

      id = R.id.img_take;
      MyImageView imgTake = rootView.findViewById(id);
      if (imgTake == null) {
        break missingId;
      }

      // The root is cast here, between two lookups. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-id exception.
      RelativeLayout itemWallet = (RelativeLayout) rootView;

      id = R.id.rl_wallet_title;
      RelativeLayout rlWalletTitle = rootView.findViewById(id);
      if (rlWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemWalletBinding((RelativeLayout) rootView, imgRed, imgTake, itemWallet,
          rlWalletTitle, tvMoney, tvTime, tvTitle, vLine);
    }
    // getResourceName yields a package:type/entry string for id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
