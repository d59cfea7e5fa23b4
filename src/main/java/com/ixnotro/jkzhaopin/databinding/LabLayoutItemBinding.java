/*
 * Binds the lab_layout_item layout, holding its root LinearLayout and the grabTv TextView. inflate
 * builds the view and passes the root to bind, which requires grab_tv to exist and throws with
 * that ID's name otherwise.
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

public final class LabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grabTv;

  private LabLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView grabTv) {
    this.rootView = rootView;
    this.grabTv = grabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item's root rather than parent; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.lab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.grab_tv;
      TextView grabTv = rootView.findViewById(id);
      if (grabTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new LabLayoutItemBinding((LinearLayout) rootView, grabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
