/*
 * Binds the fragment_personal_main layout: a LinearLayout root with a LineTop (lib_top), a
 * LibFragmentManagementTop and a FrameLayout (main_app_management_content). Both inflate overloads
 * inflate the tree and delegate to bind, which requires all three children and builds an instance
 * whose final fields hold them.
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

public final class FragmentPersonalMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LibFragmentManagementTop mLibFragmentManagementTop;

  @NonNull
  public final FrameLayout mainAppManagementContent;

  private FragmentPersonalMainBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LibFragmentManagementTop mLibFragmentManagementTop,
      @NonNull FrameLayout mainAppManagementContent) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.mLibFragmentManagementTop = mLibFragmentManagementTop;
    this.mainAppManagementContent = mainAppManagementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here because attachToRoot is false; attaching
    // happens in the next branch, and a null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run lib_top, then mLibFragmentManagementTop, then main_app_management_content; the
      // first null one ends the block and is the only id reported.
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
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

      // Reached only with all three views found; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentPersonalMainBinding((LinearLayout) rootView, libTop,
          mLibFragmentManagementTop, mainAppManagementContent);
    }
    // Converts the int id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
