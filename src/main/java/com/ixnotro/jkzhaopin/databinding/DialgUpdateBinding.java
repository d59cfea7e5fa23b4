/*
 * Holds typed references to the four children of the dialg_update layout under a LinearLayout
 * root. The children are two TextViews, a MyImageView and an ImageView. inflate creates the tree
 * from R.layout.dialg_update and passes it to bind, which resolves each child by id in a fixed
 * order and builds the instance. If any child is missing, bind throws a NullPointerException that
 * names the first absent id.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class DialgUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final MyImageView imgClose;

  @NonNull
  public final ImageView imgPho;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so the only way to get an instance is through bind, after all four views have been
   * found.
   */
  private DialgUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull MyImageView imgClose, @NonNull ImageView imgPho, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.imgPho = imgPho;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attachment is done separately with
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialgUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialg_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnOk, img_close, img_pho and tv_desc in that order. A null result breaks out of the
   * missingId block, leaving id at the failing entry. For example, if only tv_desc is missing, the
   * first three lookups succeed and the message names tv_desc.
   */
  @NonNull
  public static DialgUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_close;
      MyImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pho;
      ImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialgUpdateBinding((LinearLayout) rootView, btnOk, imgClose, imgPho, tvDesc);
    }
    // Reached only through a break. The numeric id becomes a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
