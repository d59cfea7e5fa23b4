/*
 * Wraps the view tree of the main_zhai_guide layout and exposes its six required children as
 * typed, non-null fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. Both routes end in bind, the only caller of the
 * private constructor, which looks up each child by ID. A root that lacks any of the six IDs makes
 * bind throw instead of returning a partly filled object.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class MainZhaiGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private MainZhaiGuideBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvCancel, @NonNull TextView tvTry,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.rlClick = rlClick;
    this.tvCancel = tvCancel;
    this.tvTry = tvTry;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainZhaiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and the layout parameters declared on its root
    // element are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainZhaiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return parent
    // instead of the new tree, and bind would then search and cast the wrong view; attaching by
    // hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_zhai_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainZhaiGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so the error names the first missing
    // view in this order; if tv_cancel and v_line2 are both absent, the message names tv_cancel.
    missingId: {
      id = R.id.ll_dialog;
      LinearLayout llDialog = (LinearLayout) rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = (RelativeLayout) rootView.findViewById(id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = (TextView) rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a tree with another root class fails with
      // ClassCastException even when all six children exist.
      return new MainZhaiGuideBinding((RelativeLayout) rootView, llDialog, rlClick, tvCancel, tvTry,
          vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
