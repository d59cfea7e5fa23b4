/*
 * Binds the job_labs_layout view tree: a LinearLayout root holding a LabLayout, an EditLabLayout
 * and a hint TextView. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three ids in order and stops at the first one
 * absent. The finished binding exposes the found views as final fields for the caller to use.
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
import com.altato.lib.EditLabLayout;
import com.altato.lib.LabLayout;

public final class JobLabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabLayout labsCommonly;

  @NonNull
  public final EditLabLayout labsSelect;

  @NonNull
  public final TextView tvJobLabsHint;

  private JobLabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LabLayout labsCommonly,
      @NonNull EditLabLayout labsSelect, @NonNull TextView tvJobLabsHint) {
    this.rootView = rootView;
    this.labsCommonly = labsCommonly;
    this.labsSelect = labsSelect;
    this.tvJobLabsHint = tvJobLabsHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching, so the root's layout params are not set by
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; false keeps the
    // inflater from attaching the view.
    View root = inflater.inflate(R.layout.job_labs_layout, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent; the view is then attached exactly once, here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLabsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both labs_commonly and labs_select are absent, the
      // exception names labs_commonly.
      id = R.id.labs_commonly;
      LabLayout labsCommonly = rootView.findViewById(id);
      if (labsCommonly == null) {
        break missingId;
      }

      id = R.id.labs_select;
      EditLabLayout labsSelect = rootView.findViewById(id);
      if (labsSelect == null) {
        break missingId;
      }

      id = R.id.tv_job_labs_hint;
      TextView tvJobLabsHint = rootView.findViewById(id);
      if (tvJobLabsHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-id error.
      return new JobLabsLayoutBinding((LinearLayout) rootView, labsCommonly, labsSelect,
          tvJobLabsHint);
    }
    // getResourceName gives the full "package:type/name" form, e.g.
    // com.ixnotro.jkzhaopin:id/labs_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
