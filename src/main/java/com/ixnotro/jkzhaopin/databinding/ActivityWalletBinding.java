/*
 * Binds the activity_wallet layout's nine child views and its LinearLayout root into one object.
 * inflate creates the tree from that layout and passes it to bind. bind looks up each child by id
 * in a fixed order and returns a binding only when all nine are found; otherwise it throws, naming
 * the first missing id. Instances can only come from bind, so every public field is non-null. The
 * views include a list, a refresh layout, a loading view and four text views.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lsvWallet;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvTakeout;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletTop;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInfo,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading, @NonNull ListView lsvWallet,
      @NonNull MyRefreshLayout refreshLayout, @NonNull TextView tvAdvanceAmount,
      @NonNull TextView tvTakeout, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletTop) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lsvWallet = lsvWallet;
    this.refreshLayout = refreshLayout;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvTakeout = tvTakeout;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletTop = tvWalletTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters. Attaching happens
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The nine lookups run in field order: img_info, lib_top, lineLoading, lsv_wallet,
    // refresh_layout, tv_advance_amount, tv_takeout, tv_wallet_balance, tv_wallet_top. For
    // example, if lsv_wallet and tv_takeout are both absent, only lsv_wallet is reported, because
    // the first break skips the remaining lookups.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lsv_wallet;
      ListView lsvWallet = rootView.findViewById(id);
      if (lsvWallet == null) {
        break missingId;
      }

      // findViewById searches only within rootView's subtree, so this id cannot pick up a view
      // from another binding's tree that uses the same id.
      id = R.id.refresh_layout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_advance_amount;
      TextView tvAdvanceAmount = rootView.findViewById(id);
      if (tvAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_takeout;
      TextView tvTakeout = rootView.findViewById(id);
      if (tvTakeout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_top;
      TextView tvWalletTop = rootView.findViewById(id);
      if (tvWalletTop == null) {
        break missingId;
      }

      // Construction happens only after all nine lookups succeed. The cast requires a LinearLayout
      // root and throws a ClassCastException for any other type.
      return new ActivityWalletBinding((LinearLayout) rootView, imgInfo, libTop, lineLoading,
          lsvWallet, refreshLayout, tvAdvanceAmount, tvTakeout, tvWalletBalance, tvWalletTop);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
