/*
 * Gives typed access to the views of the account_info layout. Either inflate method inflates that
 * layout and passes the resulting root to bind. Bind looks up each required view by id in a fixed
 * order and throws on the first one that is absent; otherwise it hands all of them to the private
 * constructor. A finished instance therefore holds only non-null references into one inflated
 * tree, and getRoot returns the outermost LinearLayout of that tree.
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

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class AccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextlayout findPsw;

  @NonNull
  public final LineTextlayout findPswPackage;

  @NonNull
  public final LineTextlayout layoutWriteOff;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineTextlayout phoneNm;

  @NonNull
  public final TextView tvCurrTel;

  @NonNull
  public final LineTextlayout updatePsw;

  @NonNull
  public final LineTextlayout updatePswPackage;

  /**
   * Reached only from bind after every lookup succeeded, so each field it sets is non-null.
   */
  private AccountInfoBinding(@NonNull LinearLayout rootView, @NonNull LineTextlayout findPsw,
      @NonNull LineTextlayout findPswPackage, @NonNull LineTextlayout layoutWriteOff,
      @NonNull LineTop libTop, @NonNull LineTextlayout phoneNm, @NonNull TextView tvCurrTel,
      @NonNull LineTextlayout updatePsw, @NonNull LineTextlayout updatePswPackage) {
    this.rootView = rootView;
    this.findPsw = findPsw;
    this.findPswPackage = findPswPackage;
    this.layoutWriteOff = layoutWriteOff;
    this.libTop = libTop;
    this.phoneNm = phoneNm;
    this.tvCurrTel = tvCurrTel;
    this.updatePsw = updatePsw;
    this.updatePswPackage = updatePswPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root.
   * Attaching happens in the separate addView step, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because lookups run in this order, a tree lacking both find_psw and lib_top is reported as
    // missing find_psw.
    missingId: {
      id = R.id.find_psw;
      LineTextlayout findPsw = rootView.findViewById(id);
      if (findPsw == null) {
        break missingId;
      }

      id = R.id.find_psw_package;
      LineTextlayout findPswPackage = rootView.findViewById(id);
      if (findPswPackage == null) {
        break missingId;
      }

      id = R.id.layout_write_off;
      LineTextlayout layoutWriteOff = rootView.findViewById(id);
      if (layoutWriteOff == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.phone_nm;
      LineTextlayout phoneNm = rootView.findViewById(id);
      if (phoneNm == null) {
        break missingId;
      }

      id = R.id.tv_curr_tel;
      TextView tvCurrTel = rootView.findViewById(id);
      if (tvCurrTel == null) {
        break missingId;
      }

      id = R.id.update_psw;
      LineTextlayout updatePsw = rootView.findViewById(id);
      if (updatePsw == null) {
        break missingId;
      }

      id = R.id.update_psw_package;
      LineTextlayout updatePswPackage = rootView.findViewById(id);
      if (updatePswPackage == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AccountInfoBinding((LinearLayout) rootView, findPsw, findPswPackage,
          layoutWriteOff, libTop, phoneNm, tvCurrTel, updatePsw, updatePswPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
