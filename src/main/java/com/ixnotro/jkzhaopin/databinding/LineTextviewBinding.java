/*
 * Binds an EditText, two image views and two plain views that a layout adds directly into a
 * caller-owned container. inflate attaches the layout to parent and then binds parent, so the
 * binding's root is that container. bind alone works on any view tree that already contains the
 * five ids.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LineTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCrz;

  @NonNull
  public final EditText lEdit;

  @NonNull
  public final ImageView lIcon;

  @NonNull
  public final View lView;

  @NonNull
  public final View lView2;

  private LineTextviewBinding(@NonNull View rootView, @NonNull ImageView imgCrz,
      @NonNull EditText lEdit, @NonNull ImageView lIcon, @NonNull View lView, @NonNull View lView2) {
    this.rootView = rootView;
    this.imgCrz = imgCrz;
    this.lEdit = lEdit;
    this.lIcon = lIcon;
    this.lView = lView;
    this.lView2 = lView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks img_Crz, l_edit, l_icon, l_view and l_view2 in that order. The first null skips the
   * rest, and id names that view in the exception. l_view and l_view2 are taken as plain View, so
   * their class is not checked.
   */
  @NonNull
  public static LineTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_Crz;
      ImageView imgCrz = (ImageView) rootView.findViewById(id);
      if (imgCrz == null) {
        break missingId;
      }

      id = R.id.l_edit;
      EditText lEdit = (EditText) rootView.findViewById(id);
      if (lEdit == null) {
        break missingId;
      }

      id = R.id.l_icon;
      ImageView lIcon = (ImageView) rootView.findViewById(id);
      if (lIcon == null) {
        break missingId;
      }

      id = R.id.l_view;
      View lView = rootView.findViewById(id);
      if (lView == null) {
        break missingId;
      }

      id = R.id.l_view2;
      View lView2 = rootView.findViewById(id);
      if (lView2 == null) {
        break missingId;
      }

      return new LineTextviewBinding(rootView, imgCrz, lEdit, lIcon, lView, lView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is checked first, so a null container fails with a named message before any inflation.
   */
  @NonNull
  public static LineTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.line_textview, parent);
    return bind(parent);
  }
}
