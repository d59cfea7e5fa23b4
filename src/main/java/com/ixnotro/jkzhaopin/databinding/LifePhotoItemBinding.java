/*
 * Binds a delete icon and a rounded photo view that a layout adds straight into a caller-supplied
 * container. inflate places the layout's views inside parent and then runs bind on parent itself,
 * so the container, not a new view, becomes the binding root. bind can also be called on any view
 * tree that already holds both ids.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LifePhotoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final XCRoundRectImageView lifePhoto;

  private LifePhotoItemBinding(@NonNull View rootView, @NonNull ImageView imgDel,
      @NonNull XCRoundRectImageView lifePhoto) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.lifePhoto = lifePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails at the first absent id, checking img_del before life_photo, and names that id in the
   * exception message.
   */
  @NonNull
  public static LifePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = (ImageView) rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.life_photo;
      XCRoundRectImageView lifePhoto = (XCRoundRectImageView) rootView.findViewById(id);
      if (lifePhoto == null) {
        break missingId;
      }

      return new LifePhotoItemBinding(rootView, imgDel, lifePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * requireNonNull rejects a null parent with the message "parent" before any inflation. The
   * inflate call attaches the views itself, so getRoot later returns parent.
   */
  @NonNull
  public static LifePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.life_photo_item, parent);
    return bind(parent);
  }
}
