/*
 * Binds the view_item_history layout, a LinearLayout whose root doubles as llTopHistory and
 * contains a TextView tv_history. Both inflate overloads funnel into bind, which casts the root
 * for llTopHistory and looks up only tv_history, throwing with that id's name when it is missing.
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

public final class ViewItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopHistory;

  @NonNull
  public final TextView tvHistory;

  private ViewItemHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopHistory, @NonNull TextView tvHistory) {
    // rootView and llTopHistory reference the same LinearLayout, so changes made through either
    // field affect the same view.
    this.rootView = rootView;
    this.llTopHistory = llTopHistory;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llTopHistory is taken from the root itself rather than found by id, so it needs no null
      // check and cannot trigger the break.
      LinearLayout llTopHistory = (LinearLayout) rootView;

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ViewItemHistoryBinding((LinearLayout) rootView, llTopHistory, tvHistory);
    }
    // Only tv_history can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
