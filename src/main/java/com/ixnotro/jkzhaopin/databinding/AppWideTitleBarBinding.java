/*
 * Exposes the three TextViews tv_bar, tv_desc and tv_title of the app_wide_title_bar layout, whose
 * root is a RelativeLayout. The inflate overloads and bind share one path: inflate creates the
 * tree and optionally adds it to a parent, then bind resolves the ids and builds the object with
 * every field set.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class AppWideTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private AppWideTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBar = tvBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWideTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWideTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the RelativeLayout itself. Passing true would
    // make it return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.app_wide_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWideTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bar;
      TextView tvBar = (TextView) rootView.findViewById(id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppWideTitleBarBinding((RelativeLayout) rootView, tvBar, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
