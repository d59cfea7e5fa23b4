/*
 * Binds the dialog_qr_code layout, whose root is a RelativeLayout, to fields for two images, a
 * LinearLayout container and an action text view. Inflating goes through inflate, which hands the
 * root to bind. bind looks up each view under that root in a fixed order and builds the binding
 * only if all four are found. Otherwise it throws with the resource name of the first id it could
 * not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Stored as a LinearLayout, because bind casts what it finds under ll_content; a view of another
   * type there fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAction;

  private DialogQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgQrCode, @NonNull LinearLayout llContent, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgQrCode = imgQrCode;
    this.llContent = llContent;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, typed so that callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below only when the flag is
    // set, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id still holding
    // that view's id, so the statement after the block knows what was missing.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = (ImageView) rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires the layout's top view
      // to be a RelativeLayout.
      return new DialogQrCodeBinding((RelativeLayout) rootView, imgClose, imgQrCode, llContent,
          tvAction);
    }
    // For example, if img_qr_code is absent, id still holds R.id.img_qr_code, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
