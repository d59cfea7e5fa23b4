/*
 * Binds the item_wallet_detail layout under a root LinearLayout. It exposes an
 * XCRoundRectImageView, a MyImageView, a RelativeLayout, a nested LinearLayout and five TextViews.
 * Here itemWallet is a child found by id, not the root. bind resolves all nine children in turn
 * and builds the binding only when every one is found. Both inflate overloads end in bind.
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
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCRoundRectImageView imgHeadportrait;

  @NonNull
  public final MyImageView imgSex;

  /**
   * Found by the item_wallet id inside the tree, so it is a child view and not the object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemWallet;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendsms;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so every instance comes from bind and holds only views that bind
   * has checked to be non-null.
   */
  private ItemWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull XCRoundRectImageView imgHeadportrait, @NonNull MyImageView imgSex,
      @NonNull RelativeLayout itemWallet, @NonNull LinearLayout llInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSendsms,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHeadportrait = imgHeadportrait;
    this.imgSex = imgSex;
    this.itemWallet = itemWallet;
    this.llInfo = llInfo;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSendsms = tvSendsms;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attachment is always
    // false there. Attachment happens in the check below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order, from img_headportrait to tv_type. Any null breaks out
    // at once, and the later ids are left unchecked.
    missingId: {
      id = R.id.img_headportrait;
      XCRoundRectImageView imgHeadportrait = rootView.findViewById(id);
      if (imgHeadportrait == null) {
        break missingId;
      }

      id = R.id.img_sex;
      MyImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.item_wallet;
      RelativeLayout itemWallet = rootView.findViewById(id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sendsms;
      TextView tvSendsms = rootView.findViewById(id);
      if (tvSendsms == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemWalletDetailBinding((LinearLayout) rootView, imgHeadportrait, imgSex,
          itemWallet, llInfo, tvMoney, tvName, tvPhone, tvSendsms, tvType);
    }
    // id holds the first id whose lookup returned null; its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
