/*
 * Gives typed access to the views of the activity_add_certificate layout, mixing platform
 * ImageView and TextView widgets with EditInfoLayout and LineTop fields. Callers either inflate
 * the layout through one of the inflate methods or pass an existing root to bind. Both routes end
 * in bind, which checks each id and constructs the instance only when all are found. A lookup
 * failure ends in a NullPointerException that names the missing id, so a layout edit that drops or
 * renames one of these ids shows up at the first bind rather than as a null field later.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.EditInfoLayout;

public final class ActivityAddCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final EditInfoLayout layoutName;

  @NonNull
  public final EditInfoLayout layoutType;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that an instance can only come from bind, which guarantees that none of the
   * arguments is null.
   */
  private ActivityAddCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddPhoto, @NonNull ImageView imgPhoto, @NonNull ImageView imgTriangle,
      @NonNull EditInfoLayout layoutName, @NonNull EditInfoLayout layoutType,
      @NonNull LineTop lineTop, @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgAddPhoto = imgAddPhoto;
    this.imgPhoto = imgPhoto;
    this.imgTriangle = imgTriangle;
    this.layoutName = layoutName;
    this.layoutType = layoutType;
    this.lineTop = lineTop;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params but not attached yet; attaching is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_add_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_add_photo;
      // findViewById infers the target type from the variable, so a view with this id but of
      // another class throws ClassCastException on assignment instead of breaking out.
      ImageView imgAddPhoto = rootView.findViewById(id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_name;
      EditInfoLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_type;
      EditInfoLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAddCertificateBinding((LinearLayout) rootView, imgAddPhoto, imgPhoto,
          imgTriangle, layoutName, layoutType, lineTop, tvDelete, tvSave);
    }
    // Only reached through a break, so id holds the value of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
