/*
 * Binds the view_integration layout, whose root is a RelativeLayout rather than a LinearLayout, to
 * four TextViews: tv_integration, tv_num, tv_status and tv_title. Callers inflate it or bind a
 * view already inflated. bind looks up each child in that order and throws a NullPointerException
 * carrying the resource name of the first missing id, so callers never get a binding with a null
 * field.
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

public final class ViewIntegrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewIntegrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIntegration, @NonNull TextView tvNum, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIntegration = tvIntegration;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use RelativeLayout methods on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ViewIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id already set to that child's id, which the code after
    // the block turns into the message.
    missingId: {
      id = R.id.tv_integration;
      TextView tvIntegration = rootView.findViewById(id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ViewIntegrationBinding((RelativeLayout) rootView, tvIntegration, tvNum, tvStatus,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
