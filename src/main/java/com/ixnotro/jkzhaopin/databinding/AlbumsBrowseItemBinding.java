/*
 * Wraps one albums_browse_item view: two ImageViews, image_item and img_check, plus a plain View
 * with id v_blue_bg, inside a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind can also be given a view inflated elsewhere, and it checks the three ids in that
 * order.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class AlbumsBrowseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final View vBlueBg;

  private AlbumsBrowseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageItem,
      @NonNull ImageView imgCheck, @NonNull View vBlueBg) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.imgCheck = imgCheck;
    this.vBlueBg = vBlueBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.albums_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsBrowseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so the error after the block names exactly the
    // first missing view. A null result skips every later lookup.
    missingId: {
      id = R.id.image_item;
      ImageView imageItem = (ImageView) rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.v_blue_bg;
      View vBlueBg = rootView.findViewById(id);
      if (vBlueBg == null) {
        break missingId;
      }

      return new AlbumsBrowseItemBinding((LinearLayout) rootView, imageItem, imgCheck, vBlueBg);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
