/*
 * Binds the add-jw-item layout, a LinearLayout root holding a MyImageView at img_left and a plain
 * View at right_zw. Instances are built only in bind, reached directly or through inflate. bind
 * succeeds only when both IDs resolve under the given root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class AddJwItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgLeft;

  /**
   * Typed as View, so only generic View operations are available without casting.
   */
  @NonNull
  public final View rightZw;

  private AddJwItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft,
      @NonNull View rightZw) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.rightZw = rightZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddJwItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddJwItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation is detached and parent gives layout params only. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.add_jw_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddJwItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // img_left is checked before right_zw, so the first one not found decides which ID the
    // exception names.
    missingId: {
      id = R.id.img_left;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.right_zw;
      View rightZw = rootView.findViewById(id);
      if (rightZw == null) {
        break missingId;
      }

      return new AddJwItemLayoutBinding((LinearLayout) rootView, imgLeft, rightZw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
