/*
 * Binds the job_share_guide layout, a LinearLayout root that must contain another LinearLayout
 * with the id ll_click. inflate creates the tree, attaches it only on request, and hands it to
 * bind. bind either returns the binding or throws a NullPointerException naming the absent id.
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

public final class JobShareGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClick;

  private JobShareGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClick) {
    this.rootView = rootView;
    this.llClick = llClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobShareGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobShareGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the flag check below decides attaching; the parent, if given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.job_share_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobShareGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById also checks the root itself, so ll_click matches if the root carries that id.
      id = R.id.ll_click;
      LinearLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new JobShareGuideBinding((LinearLayout) rootView, llClick);
    }
    // The message names the id in full, e.g. com.ixnotro.jkzhaopin:id/ll_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
