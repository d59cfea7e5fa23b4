/*
 * Binds the write-off-reason layout, exposing its LinearLayout root, a LineTop, a MyListView and
 * an action TextView as typed fields. inflate creates the view tree and passes it to bind, which
 * resolves the three children and fails fast if any is absent.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.MyListView;

public final class ActivityWriteOffReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final MyListView lvData;

  @NonNull
  public final TextView tvAction;

  private ActivityWriteOffReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LineTop lineTop, @NonNull MyListView lvData, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lvData = lvData;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from parent's
    // layout params without adding it; the optional addView happens afterwards.
    View root = inflater.inflate(R.layout.activity_write_off_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line_top, lv_data, tv_action and stop at the first miss, so only
    // the first absent view is reported even when several are missing.
    missingId: {
      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lv_data;
      MyListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityWriteOffReasonBinding((LinearLayout) rootView, lineTop, lvData, tvAction);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
