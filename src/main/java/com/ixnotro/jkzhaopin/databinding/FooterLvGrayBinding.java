/*
 * Wraps the footer_lv_gray layout, whose root is a LinearLayout holding one TextView, tv_footer.
 * Either inflate overload builds the view tree and hands its root to bind, which finds the
 * TextView and keeps it with the root in final fields; callers then read tvFooter and use getRoot
 * wherever the view is needed.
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

public final class FooterLvGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooter;

  private FooterLvGrayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvGrayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_lv_gray, parent, false);
    if (attachToParent) {
      // The inflate call above passes false, so the parent only supplies layout params and the
      // view is added here instead; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvGrayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_footer;
      TextView tvFooter = (TextView) rootView.findViewById(id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FooterLvGrayBinding((LinearLayout) rootView, tvFooter);
    }
    // Names the first id not found, e.g. "com.ixnotro.jkzhaopin:id/tv_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
