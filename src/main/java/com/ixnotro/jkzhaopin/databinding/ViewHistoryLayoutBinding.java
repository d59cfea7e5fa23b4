/*
 * Binds the view_history_layout layout, a LinearLayout root with a TextView h_txt and a
 * LinearLayout ll_txt exposed as public fields. Callers inflate it, optionally into a parent, or
 * bind an existing view. bind resolves both children and throws with the resource name of the
 * first absent id if either is missing.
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

public final class ViewHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hTxt;

  @NonNull
  public final LinearLayout llTxt;

  private ViewHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hTxt,
      @NonNull LinearLayout llTxt) {
    this.rootView = rootView;
    this.hTxt = hTxt;
    this.llTxt = llTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if neither child exists the message names h_txt, not
      // ll_txt.
      id = R.id.h_txt;
      TextView hTxt = rootView.findViewById(id);
      if (hTxt == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      return new ViewHistoryLayoutBinding((LinearLayout) rootView, hTxt, llTxt);
    }
    // This is reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
