/*
 * Binds u_activity_complain, a LinearLayout root holding a LineTop header and two LineTextlayout
 * rows, tv_complain and tv_service. inflate passes the root to bind. bind finds lib_top,
 * tv_complain and tv_service in that order and constructs the binding only when all three are
 * present; otherwise it throws naming the first missing ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class UActivityComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineTextlayout tvComplain;

  @NonNull
  public final LineTextlayout tvService;

  private UActivityComplainBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineTextlayout tvComplain, @NonNull LineTextlayout tvService) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.tvComplain = tvComplain;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. Attachment through
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.u_activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActivityComplainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById call, so after a break it identifies the failed view. For
    // example, if tv_service is missing, libTop and tvComplain were found and the message names
    // tv_service.
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      LineTextlayout tvComplain = rootView.findViewById(id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_service;
      LineTextlayout tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UActivityComplainBinding((LinearLayout) rootView, libTop, tvComplain, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
