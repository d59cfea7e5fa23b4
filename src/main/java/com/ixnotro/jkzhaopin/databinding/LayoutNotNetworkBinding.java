/*
 * Holds typed references to the image and two text views of the layout_not_network layout under
 * its LinearLayout root. Either inflate method builds a detached tree from that layout and passes
 * it to bind. bind looks up every required id before constructing, so an instance never holds a
 * missing view.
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

public final class LayoutNotNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotNetwork;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefresh;

  private LayoutNotNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotNetwork,
      @NonNull TextView tvContent, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivNotNetwork = ivNotNetwork;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the new tree detached and without container layout params, so the
    // caller must add getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the call returns the
    // layout's own root. Attaching is done by addView below, and attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_not_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_not_network;
      ImageView ivNotNetwork = rootView.findViewById(id);
      if (ivNotNetwork == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutNotNetworkBinding((LinearLayout) rootView, ivNotNetwork, tvContent,
          tvRefresh);
    }
    // Only reached through a break. If tv_content is the first lookup to return null, id still
    // holds R.id.tv_content and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
