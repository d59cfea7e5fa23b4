/*
 * Binds nine views of several widget types from the create_code layout under a FrameLayout root.
 * Both inflate overloads build the tree and end in bind. bind resolves all nine IDs in field order
 * and throws on the first one missing, so the constructor only ever receives non-null views.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class CreateCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgCode2;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llCode2;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvUpdate;

  private CreateCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCode,
      @NonNull ImageView imgCode, @NonNull ImageView imgCode2, @NonNull ImageView imgUpdate,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading, @NonNull LinearLayout llCode2,
      @NonNull LinearLayout llUpdate, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.flCode = flCode;
    this.imgCode = imgCode;
    this.imgCode2 = imgCode2;
    this.imgUpdate = imgUpdate;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llCode2 = llCode2;
    this.llUpdate = llUpdate;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root gets no container layout params and
    // remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root stays the inflated view. addView attaches it only
    // when attachToParent is true, and throws NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.create_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order and stop at the first null, with id left at that ID. For example,
    // if lineLoading is missing, the five earlier views are found, ll_code2, ll_update and
    // tv_update are never searched, and the message cites lineLoading.
    missingId: {
      id = R.id.fl_code;
      FrameLayout flCode = rootView.findViewById(id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_code2;
      ImageView imgCode2 = rootView.findViewById(id);
      if (imgCode2 == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = rootView.findViewById(id);
      if (imgUpdate == null) {
        break missingId;
      }

      // findViewById returns a generic type that is cast on assignment. A view that has the right
      // ID but a different type would throw ClassCastException here instead of reaching the break.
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

      id = R.id.ll_code2;
      LinearLayout llCode2 = rootView.findViewById(id);
      if (llCode2 == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; any other root type throws ClassCastException after
      // all nine lookups succeed.
      return new CreateCodeBinding((FrameLayout) rootView, flCode, imgCode, imgCode2, imgUpdate,
          libTop, lineLoading, llCode2, llUpdate, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
