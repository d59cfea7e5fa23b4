/*
 * Binds the user_sel_area_top layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout, a plain View and two TextViews. Callers get an instance through inflate or bind;
 * bind checks five ids in turn and throws on the first absent one, so a constructed binding always
 * holds five non-null views.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserSelAreaTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout lineLocationNm;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout declares under txtLine.
   */
  @NonNull
  public final View txtLine;

  @NonNull
  public final TextView txtLocationNm;

  @NonNull
  public final TextView txtNoSel;

  private UserSelAreaTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTop,
      @NonNull LinearLayout lineLocationNm, @NonNull View txtLine,
      @NonNull TextView txtLocationNm, @NonNull TextView txtNoSel) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.lineLocationNm = lineLocationNm;
    this.txtLine = txtLine;
    this.txtLocationNm = txtLocationNm;
    this.txtNoSel = txtNoSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelAreaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the result is this layout's root and bind can
   * cast it. With attachToParent true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static UserSelAreaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_sel_area_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelAreaTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches rootView and its descendants; the first null result keeps its id in id
    // and breaks out, skipping the later lookups.
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lineLocationNm;
      LinearLayout lineLocationNm = rootView.findViewById(id);
      if (lineLocationNm == null) {
        break missingId;
      }

      id = R.id.txtLine;
      View txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtLocationNm;
      TextView txtLocationNm = rootView.findViewById(id);
      if (txtLocationNm == null) {
        break missingId;
      }

      id = R.id.txtNoSel;
      TextView txtNoSel = rootView.findViewById(id);
      if (txtNoSel == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new UserSelAreaTopBinding((LinearLayout) rootView, imgTop, lineLocationNm, txtLine,
          txtLocationNm, txtNoSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
