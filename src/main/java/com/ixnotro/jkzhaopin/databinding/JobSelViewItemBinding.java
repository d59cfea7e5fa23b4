/*
 * Binds the job_sel_view_item layout, a LinearLayout root holding an ImageView and a title
 * TextView. inflate builds the tree, attaches it only when asked, and passes it to bind. bind
 * resolves img_type and then txtTitle, and throws a NullPointerException naming the first one
 * absent.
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

import com.ixnotro.jkzhaopin.R;

public final class JobSelViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtTitle;

  private JobSelViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSelViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSelViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params of parent's type, while false leaves the
    // attaching to the flag.
    View root = inflater.inflate(R.layout.job_sel_view_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSelViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // img_type is checked first, so if both ids are absent the message names img_type.
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new JobSelViewItemBinding((LinearLayout) rootView, imgType, txtTitle);
    }
    // The message ends with the full resource name, e.g. com.ixnotro.jkzhaopin:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
