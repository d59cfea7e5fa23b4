/*
 * Binds the expect_post_item layout, a LinearLayout root holding two plain Views and a TextView
 * with id tv_days, to final fields. Both inflate overloads end in bind, which checks line1, line2
 * and tv_days in that order and only then constructs the binding.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ExpectPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 and line2 are typed as plain View, so only base View operations such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDays;

  private ExpectPostItemBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expect_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectPostItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      return new ExpectPostItemBinding((LinearLayout) rootView, line1, line2, tvDays);
    }
    // id still holds whichever of line1, line2 or tv_days failed, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
