/*
 * Binds u_dialog_deal, a RelativeLayout root wrapping one ListView, lv_deal, and exposes that list
 * for callers to attach an adapter.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UDialogDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDeal;

  private UDialogDealBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDeal) {
    this.rootView = rootView;
    this.lvDeal = lvDeal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives the RelativeLayout; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogDealBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is lv_deal being absent, so the
    // message always names that ID.
    missingId: {
      id = R.id.lv_deal;
      ListView lvDeal = rootView.findViewById(id);
      if (lvDeal == null) {
        break missingId;
      }

      return new UDialogDealBinding((RelativeLayout) rootView, lvDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
