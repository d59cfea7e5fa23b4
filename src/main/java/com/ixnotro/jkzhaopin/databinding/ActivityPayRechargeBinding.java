/*
 * Gives typed, final references to the views of the activity_pay_recharge layout, so callers reach
 * them without looking them up by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each of the 26 child views by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so no field of a returned binding is
 * null. The root must be a RelativeLayout, and the first id that is not found stops the binding
 * with an exception naming that id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityPayRechargeBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot with its RelativeLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id. Fields are final
   * and set once in the constructor, so a binding keeps pointing at the views of the tree it was
   * made from.
   */
  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final ImageView cbIsAlipay;

  @NonNull
  public final ImageView cbIsBalance;

  @NonNull
  public final ImageView cbIsPingan;

  @NonNull
  public final ImageView cbIsWechat;

  @NonNull
  public final EditText edtRechargeAmount;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgPingan;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final TextView labAlipay;

  @NonNull
  public final TextView labBalance;

  @NonNull
  public final TextView labWechat;

  /**
   * bind only gets past this lookup if the view at R.id.lib_top is a LineTop or a subclass of it.
   */
  @NonNull
  public final LineTop libTop;

  @NonNull
  public final RelativeLayout llIsAlipay;

  @NonNull
  public final RelativeLayout llIsPingan;

  @NonNull
  public final RelativeLayout llIsWechat;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * Typed LinearLayout, so the view under R.id.rl_money must be a LinearLayout. Changing that
   * view's class in the layout means changing this type and the matching local in bind.
   */
  @NonNull
  public final LinearLayout rlMoney;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvXuzhi;

  /**
   * Private, so a binding can only come from bind, which has already null-checked every argument.
   * Values are stored as given, with no further lookup.
   */
  private ActivityPayRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirmPay, @NonNull ImageView cbIsAlipay,
      @NonNull ImageView cbIsBalance, @NonNull ImageView cbIsPingan,
      @NonNull ImageView cbIsWechat, @NonNull EditText edtRechargeAmount,
      @NonNull ImageView imgAlipay, @NonNull ImageView imgBalance, @NonNull ImageView imgPingan,
      @NonNull ImageView imgWechat, @NonNull TextView labAlipay, @NonNull TextView labBalance,
      @NonNull TextView labWechat, @NonNull LineTop libTop, @NonNull RelativeLayout llIsAlipay,
      @NonNull RelativeLayout llIsPingan, @NonNull RelativeLayout llIsWechat,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlEdit,
      @NonNull LinearLayout rlMoney, @NonNull TextView tvAlipay, @NonNull TextView tvBalance,
      @NonNull TextView tvMoney, @NonNull TextView tvTopTip, @NonNull TextView tvWechat,
      @NonNull TextView tvXuzhi) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.cbIsAlipay = cbIsAlipay;
    this.cbIsBalance = cbIsBalance;
    this.cbIsPingan = cbIsPingan;
    this.cbIsWechat = cbIsWechat;
    this.edtRechargeAmount = edtRechargeAmount;
    this.imgAlipay = imgAlipay;
    this.imgBalance = imgBalance;
    this.imgPingan = imgPingan;
    this.imgWechat = imgWechat;
    this.labAlipay = labAlipay;
    this.labBalance = labBalance;
    this.labWechat = labWechat;
    this.libTop = libTop;
    this.llIsAlipay = llIsAlipay;
    this.llIsPingan = llIsPingan;
    this.llIsWechat = llIsWechat;
    this.rlBalance = rlBalance;
    this.rlEdit = rlEdit;
    this.rlMoney = rlMoney;
    this.tvAlipay = tvAlipay;
    this.tvBalance = tvBalance;
    this.tvMoney = tvMoney;
    this.tvTopTip = tvTopTip;
    this.tvWechat = tvWechat;
    this.tvXuzhi = tvXuzhi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes wait until the caller places it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_recharge, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because this line dereferences
      // it.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id holding the lookup that
    // failed and skips the return. For example, if btn_confirm_pay is found but cb_is_alipay is
    // not, id equals R.id.cb_is_alipay at the break, the message names cb_is_alipay, and no later
    // id is searched.
    missingId: {
      id = R.id.btn_confirm_pay;
      // findViewById searches rootView and all its descendants and returns its result as the
      // declared type here. A view with this id but another class throws ClassCastException before
      // the null check runs.
      TextView btnConfirmPay = rootView.findViewById(id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.cb_is_alipay;
      ImageView cbIsAlipay = rootView.findViewById(id);
      if (cbIsAlipay == null) {
        break missingId;
      }

      id = R.id.cb_is_balance;
      ImageView cbIsBalance = rootView.findViewById(id);
      if (cbIsBalance == null) {
        break missingId;
      }

      id = R.id.cb_is_pingan;
      ImageView cbIsPingan = rootView.findViewById(id);
      if (cbIsPingan == null) {
        break missingId;
      }

      id = R.id.cb_is_wechat;
      ImageView cbIsWechat = rootView.findViewById(id);
      if (cbIsWechat == null) {
        break missingId;
      }

      id = R.id.edt_recharge_amount;
      EditText edtRechargeAmount = rootView.findViewById(id);
      if (edtRechargeAmount == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = rootView.findViewById(id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_balance;
      ImageView imgBalance = rootView.findViewById(id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.img_pingan;
      ImageView imgPingan = rootView.findViewById(id);
      if (imgPingan == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.lab_alipay;
      TextView labAlipay = rootView.findViewById(id);
      if (labAlipay == null) {
        break missingId;
      }

      id = R.id.lab_balance;
      TextView labBalance = rootView.findViewById(id);
      if (labBalance == null) {
        break missingId;
      }

      id = R.id.lab_wechat;
      TextView labWechat = rootView.findViewById(id);
      if (labWechat == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.ll_is_alipay;
      RelativeLayout llIsAlipay = rootView.findViewById(id);
      if (llIsAlipay == null) {
        break missingId;
      }

      id = R.id.ll_is_pingan;
      RelativeLayout llIsPingan = rootView.findViewById(id);
      if (llIsPingan == null) {
        break missingId;
      }

      id = R.id.ll_is_wechat;
      RelativeLayout llIsWechat = rootView.findViewById(id);
      if (llIsWechat == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_money;
      LinearLayout rlMoney = rootView.findViewById(id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_xuzhi;
      TextView tvXuzhi = rootView.findViewById(id);
      if (tvXuzhi == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even though every child was found.
      return new ActivityPayRechargeBinding((RelativeLayout) rootView, btnConfirmPay, cbIsAlipay,
          cbIsBalance, cbIsPingan, cbIsWechat, edtRechargeAmount, imgAlipay, imgBalance, imgPingan,
          imgWechat, labAlipay, labBalance, labWechat, libTop, llIsAlipay, llIsPingan, llIsWechat,
          rlBalance, rlEdit, rlMoney, tvAlipay, tvBalance, tvMoney, tvTopTip, tvWechat, tvXuzhi);
    }
    // getResourceName turns the failed integer id into its full "package:type/entry" name, so the
    // message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
