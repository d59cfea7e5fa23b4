/*
 * Binds the job_welfare_item layout, exposing its root LinearLayout and one txtTitle TextView.
 * inflate creates the view tree, optionally attaches it to a parent, and hands the root to bind,
 * which checks the single child and builds the instance or throws.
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

public final class JobWelfareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private JobWelfareItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root, which bind casts; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.job_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWelfareItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new JobWelfareItemBinding((LinearLayout) rootView, txtTitle);
    }
    // Reached only after the block is left early, with id holding txtTitle's ID; the resource name
    // is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
