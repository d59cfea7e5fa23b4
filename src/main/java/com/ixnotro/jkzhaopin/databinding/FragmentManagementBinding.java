/*
 * Binds the fragment_management layout: a LinearLayout root holding a LineTop, a LineLoading, a
 * LibFragmentManagementTop and a FrameLayout, main_app_management_content. Each inflate overload
 * inflates the tree and passes the root to bind, which resolves the four children in declaration
 * order and constructs the holder only when all are found. The fields are final and public, so
 * callers read the views directly from the returned instance.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LibFragmentManagementTop;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class FragmentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LibFragmentManagementTop mLibFragmentManagementTop;

  @NonNull
  public final FrameLayout mainAppManagementContent;

  private FragmentManagementBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading,
      @NonNull LibFragmentManagementTop mLibFragmentManagementTop,
      @NonNull FrameLayout mainAppManagementContent) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.mLibFragmentManagementTop = mLibFragmentManagementTop;
    this.mainAppManagementContent = mainAppManagementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes layout params; adding to the parent is
    // done by the branch below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first so that, on break, id still names the view that was not
      // found; for example, with lib_top present but lineLoading absent, the error path gets
      // R.id.lineLoading.
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.mLibFragmentManagementTop;
      LibFragmentManagementTop mLibFragmentManagementTop = (LibFragmentManagementTop) rootView.findViewById(id);
      if (mLibFragmentManagementTop == null) {
        break missingId;
      }

      id = R.id.main_app_management_content;
      FrameLayout mainAppManagementContent = (FrameLayout) rootView.findViewById(id);
      if (mainAppManagementContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentManagementBinding((LinearLayout) rootView, libTop, lineLoading,
          mLibFragmentManagementTop, mainAppManagementContent);
    }
    // getResourceName turns the int id into "package:type/name" text, so the message reads like
    // "com.ixnotro.jkzhaopin:id/lineLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
