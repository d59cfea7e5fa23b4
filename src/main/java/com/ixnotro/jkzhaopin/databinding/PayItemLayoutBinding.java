/*
 * Wraps a pay_item_layout view whose LinearLayout root holds one MyImageView, imgLeft. inflate
 * creates the tree and bind looks up img_left once, so callers read the field directly afterwards.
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

public final class PayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyImageView, so the assignment in bind throws ClassCastException if the layout
   * declares img_left as another view class.
   */
  @NonNull
  public final MyImageView imgLeft;

  private PayItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure can only ever report img_left.
   */
  @NonNull
  public static PayItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.img_left;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      return new PayItemLayoutBinding((LinearLayout) rootView, imgLeft);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
