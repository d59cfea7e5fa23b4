/*
 * Binds the pop_deal layout, whose LinearLayout root contains a ListView lvDeal. Unlike the other
 * field, llContent is not looked up: bind casts the root itself, so llContent and getRoot() return
 * the same object.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class PopDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvDeal;

  private PopDealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ListView lvDeal) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.lvDeal = lvDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDealBinding bind(@NonNull View rootView) {
    // The root doubles as llContent, so no lookup is made for it and it can never be the missing
    // view reported below.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      // lv_deal is the only required lookup; if it is absent, the exception names it.
      id = R.id.lv_deal;
      ListView lvDeal = rootView.findViewById(id);
      if (lvDeal == null) {
        break missingId;
      }

      return new PopDealBinding((LinearLayout) rootView, llContent, lvDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
