/*
 * Wraps the write-off-account layout so callers get its root LinearLayout and five child views as
 * typed final fields instead of repeated lookups. Callers either inflate the layout through one of
 * the inflate methods or hand an already inflated tree to bind. Both paths end in bind, which
 * looks up every child by ID and builds the instance only when all of them are present.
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

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityWriteOffAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineEditView editCode;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTipPhone;

  /**
   * Private so that instances come only from bind, which guarantees every field is non-null.
   */
  private ActivityWriteOffAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LineEditView editCode, @NonNull LineTop lineTop, @NonNull TextView tvAction,
      @NonNull TextView tvService, @NonNull TextView tvTipPhone) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.lineTop = lineTop;
    this.tvAction = tvAction;
    this.tvService = tvService;
    this.tvTipPhone = tvTipPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. When attachToParent
   * is true the root is added by hand, so parent must then be non-null or addView throws.
   */
  @NonNull
  public static ActivityWriteOffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_off_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so breaking out of this block after any miss
    // lets the shared code below report exactly that view. For example, if edit_code is found but
    // line_top is not, the message names line_top.
    missingId: {
      id = R.id.edit_code;
      LineEditView editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tip_phone;
      TextView tvTipPhone = rootView.findViewById(id);
      if (tvTipPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWriteOffAccountBinding((LinearLayout) rootView, editCode, lineTop, tvAction,
          tvService, tvTipPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
