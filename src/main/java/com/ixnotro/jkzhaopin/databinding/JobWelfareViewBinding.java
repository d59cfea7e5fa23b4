/*
 * Binds the job_welfare_view layout, giving typed access to its root LinearLayout and the
 * gvWelfare GridViewInScrollView inside it. Both inflate overloads build the tree and route it
 * through bind, which finds the grid by ID and either returns a binding holding both views or
 * throws naming the missing ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.GridViewInScrollView;

public final class JobWelfareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewInScrollView gvWelfare;

  private JobWelfareViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewInScrollView gvWelfare) {
    this.rootView = rootView;
    this.gvWelfare = gvWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWelfareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root's layout_ attributes have no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWelfareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_welfare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWelfareViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.gv_welfare;
      GridViewInScrollView gvWelfare = rootView.findViewById(id);
      if (gvWelfare == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to pass; the same object is later returned
      // by getRoot().
      return new JobWelfareViewBinding((LinearLayout) rootView, gvWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
