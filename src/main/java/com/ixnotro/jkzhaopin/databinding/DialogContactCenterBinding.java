/*
 * Holds typed references to the views of the dialog_contact_center layout. Either inflate overload
 * loads the layout, optionally attaches it to a parent, and passes the root to bind. bind looks up
 * the one ListView and either builds the binding or throws, and callers reach the root through
 * getRoot.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogContactCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvData;

  private DialogContactCenterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvData) {
    this.rootView = rootView;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for the
    // root from the parent, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.dialog_contact_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of any other type
      // throws ClassCastException here.
      return new DialogContactCenterBinding((LinearLayout) rootView, lvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
