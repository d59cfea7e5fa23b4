/*
 * Binds the six children of the user_contact_apply_item layout, under a RelativeLayout root, to
 * typed final fields. inflate builds the tree and passes its root to bind. bind checks the ids in
 * order before the private constructor runs, and throws with the first missing view's resource
 * name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserContactApplyItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the chat bindings; getRoot
   * returns that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCRoundRectImageView imgPho;

  @NonNull
  public final MyImageView imgPhone;

  /**
   * longLine and shortLine are plain Views, so any view class under these ids passes. bind only
   * checks that each one is present.
   */
  @NonNull
  public final View longLine;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtdate;

  private UserContactApplyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull XCRoundRectImageView imgPho, @NonNull MyImageView imgPhone, @NonNull View longLine,
      @NonNull View shortLine, @NonNull TextView txtTitle, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.imgPhone = imgPhone;
    this.longLine = longLine;
    this.shortLine = shortLine;
    this.txtTitle = txtTitle;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContactApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the item's own RelativeLayout root is returned and passed to bind, rather
    // than the parent.
    View root = inflater.inflate(R.layout.user_contact_apply_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContactApplyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves the block with id set to the failed lookup, so the code after the block names
    // that view.
    missingId: {
      id = R.id.imgPho;
      XCRoundRectImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.img_phone;
      MyImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = rootView.findViewById(id);
      if (txtdate == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new UserContactApplyItemBinding((RelativeLayout) rootView, imgPho, imgPhone, longLine,
          shortLine, txtTitle, txtdate);
    }
    // Example: if img_phone is missing, imgPho is found first, the second check breaks, and the
    // message ends with the package:id/img_phone resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
