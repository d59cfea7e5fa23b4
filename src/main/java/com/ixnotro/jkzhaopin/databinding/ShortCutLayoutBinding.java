/*
 * Binds short_cut_layout, a LinearLayout root containing an ImageView and a ListView. bind
 * resolves img_edit and then short_cut_layout_lvData, throwing a NullPointerException with the
 * resource name of the first one absent. When both are found, the private constructor stores them
 * with the root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ShortCutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  /**
   * The field name is the camel-cased form of the id short_cut_layout_lvData.
   */
  @NonNull
  public final ListView shortCutLayoutLvData;

  private ShortCutLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ListView shortCutLayoutLvData) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.shortCutLayoutLvData = shortCutLayoutLvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_cut_layout, parent, false);
    if (attachToParent) {
      // The annotation lets parent be null, but with attachToParent true a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortCutLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      // Reached only after img_edit is found, so if both views are missing the error reports
      // img_edit.
      id = R.id.short_cut_layout_lvData;
      ListView shortCutLayoutLvData = rootView.findViewById(id);
      if (shortCutLayoutLvData == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ShortCutLayoutBinding((LinearLayout) rootView, imgEdit, shortCutLayoutLvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
