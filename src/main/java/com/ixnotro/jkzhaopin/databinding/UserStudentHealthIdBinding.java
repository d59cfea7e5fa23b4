/*
 * Binds the user_student_health_id layout: a LinearLayout root with eight required views, namely a
 * LineTextView, a FrameLayout, two ImageViews, a LineTop, a LineLoading, a nested LinearLayout and
 * a TextView. inflate creates the tree and hands it to bind, which looks up each view by id in a
 * fixed sequence. The first id that finds nothing stops the sequence and is reported by resource
 * name in a NullPointerException. Otherwise all eight views go to the private constructor, so each
 * public field is non-null for the binding's life.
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
import com.altato.lib.LineTextView;

public final class UserStudentHealthIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextView editIdCar;

  @NonNull
  public final FrameLayout flUploadPhoto;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgUploadPhoto;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout lineUploadPhoto;

  @NonNull
  public final TextView txtPhotoDesc;

  /**
   * Argument order must match the order in which bind passes the views. The two ImageView
   * parameters sit side by side, so swapping them would still compile.
   */
  private UserStudentHealthIdBinding(@NonNull LinearLayout rootView,
      @NonNull LineTextView editIdCar, @NonNull FrameLayout flUploadPhoto,
      @NonNull ImageView imgCamera, @NonNull ImageView imgUploadPhoto, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout lineUploadPhoto,
      @NonNull TextView txtPhotoDesc) {
    this.rootView = rootView;
    this.editIdCar = editIdCar;
    this.flUploadPhoto = flUploadPhoto;
    this.imgCamera = imgCamera;
    this.imgUploadPhoto = imgUploadPhoto;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lineUploadPhoto = lineUploadPhoto;
    this.txtPhotoDesc = txtPhotoDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStudentHealthIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, which keeps this layout's root as the return
   * value; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static UserStudentHealthIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_student_health_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStudentHealthIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in field order; with img_camera and txt_photo_desc both absent, the block
    // exits at img_camera and the message names only that id.
    missingId: {
      id = R.id.editIdCar;
      LineTextView editIdCar = rootView.findViewById(id);
      if (editIdCar == null) {
        break missingId;
      }

      id = R.id.flUploadPhoto;
      FrameLayout flUploadPhoto = rootView.findViewById(id);
      if (flUploadPhoto == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgUploadPhoto;
      ImageView imgUploadPhoto = rootView.findViewById(id);
      if (imgUploadPhoto == null) {
        break missingId;
      }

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

      id = R.id.lineUploadPhoto;
      LinearLayout lineUploadPhoto = rootView.findViewById(id);
      if (lineUploadPhoto == null) {
        break missingId;
      }

      id = R.id.txt_photo_desc;
      TextView txtPhotoDesc = rootView.findViewById(id);
      if (txtPhotoDesc == null) {
        break missingId;
      }

      return new UserStudentHealthIdBinding((LinearLayout) rootView, editIdCar, flUploadPhoto,
          imgCamera, imgUploadPhoto, libTop, lineLoading, lineUploadPhoto, txtPhotoDesc);
    }
    // getResourceName supplies the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
