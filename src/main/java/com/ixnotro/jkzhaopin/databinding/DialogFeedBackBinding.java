/*
 * Binds the dialog_feed_back layout: a ListView, a tip TextView and a title TextView, plus
 * timePicker1, which is not looked up but is the root LinearLayout itself. bind resolves lsv_unit,
 * tv_tip and tv_title in order and throws on the first one missing. The root therefore serves both
 * as getRoot's result and as timePicker1.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

// clang-format off
public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsvUnit;

  /**
   * Always the same object as rootView, because bind sets it from the cast root rather than
   * finding it by id.
   */
  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvUnit,
      @NonNull LinearLayout timePicker1, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lsvUnit = lsvUnit;
    this.timePicker1 = timePicker1;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the attach step follows separately.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.lsv_unit;
      ListView lsvUnit = rootView.findViewById(id);
      if (lsvUnit == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step cannot raise the missing-view error. A
      // root that is not a LinearLayout throws ClassCastException here, before tv_tip is searched.
      LinearLayout timePicker1 = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as timePicker1.
      return new DialogFeedBackBinding((LinearLayout) rootView, lsvUnit, timePicker1, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
