/*
 * Binds the user_sel_job_gangwei_item layout, a LinearLayout with one required TextView,
 * txtContent. The static inflate methods create the view tree and pass it to bind, which returns a
 * binding only if that TextView is found.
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

public final class UserSelJobGangweiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once through the private constructor, which only bind calls after a successful lookup, so
   * it is never null.
   */
  @NonNull
  public final TextView txtContent;

  private UserSelJobGangweiItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelJobGangweiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelJobGangweiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root, which getRoot later exposes;
    // the optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.user_sel_job_gangwei_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelJobGangweiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; bind throws ClassCastException for any
      // other view passed in.
      return new UserSelJobGangweiItemBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
