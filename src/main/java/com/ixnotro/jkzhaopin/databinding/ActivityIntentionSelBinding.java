/*
 * Binds the activity_intention_sel layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds five child views by ID and stops at the first one that is absent. The
 * result keeps the root LinearLayout and direct references to each child, so callers read fields
 * instead of repeating lookups.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.FlowLayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityIntentionSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSort;

  @NonNull
  public final FlowLayout flowSort;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvAction;

  private ActivityIntentionSelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSort,
      @NonNull FlowLayout flowSort, @NonNull LineTop lineTop, @NonNull RecyclerView rvSort,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.flSort = flSort;
    this.flowSort = flowSort;
    this.lineTop = lineTop;
    this.rvSort = rvSort;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentionSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntentionSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is left to the
    // explicit addView below, so attachToParent true with a null parent throws from that call.
    View root = inflater.inflate(R.layout.activity_intention_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentionSelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if fl_sort and flow_sort are found but line_top is not, the message names line_top.
    missingId: {
      id = R.id.fl_sort;
      FrameLayout flSort = rootView.findViewById(id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.flow_sort;
      FlowLayout flowSort = rootView.findViewById(id);
      if (flowSort == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires the layout's root element itself to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityIntentionSelBinding((LinearLayout) rootView, flSort, flowSort, lineTop,
          rvSort, tvAction);
    }
    // The label block is only left this way through a break, so id always holds a real view ID
    // that can be turned into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
