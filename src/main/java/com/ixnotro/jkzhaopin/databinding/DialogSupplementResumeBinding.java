/*
 * Binds the dialog_supplement_resume layout, rooted in a RelativeLayout, to two images and an
 * action text view. inflate builds the tree and hands its root to bind, which looks up img_close,
 * img_header and tv_action in that order. A binding is built only if all three are found. If any
 * is missing, bind throws a NullPointerException naming the first id it could not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogSupplementResumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvAction;

  private DialogSupplementResumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHeader, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHeader = imgHeader;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given, typed so no cast is needed.
    return rootView;
  }

  @NonNull
  public static DialogSupplementResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflating, not passed to the inflater, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.dialog_supplement_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplementResumeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById lets the code after the block report the exact view that
    // stopped the search.
    missingId: {
      // R.id.img_close also appears in other layouts; the lookup only searches this root's tree,
      // so the ids do not collide.
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = (ImageView) rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different top view in the layout throws
      // ClassCastException here.
      return new DialogSupplementResumeBinding((RelativeLayout) rootView, imgClose, imgHeader,
          tvAction);
    }
    // For example, if img_header is absent, id still holds R.id.img_header, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
