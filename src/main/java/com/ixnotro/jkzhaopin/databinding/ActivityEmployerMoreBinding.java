/*
 * Binds R.layout.activity_employer_more, whose LinearLayout root holds a LineTop and a ListView
 * that are found by id. inflate creates the tree and passes its root to bind, which either builds
 * the binding or throws, naming the first missing id.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityEmployerMoreBinding implements ViewBinding {
  /**
   * The same object is also stored in llContent, so getRoot() and llContent always refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvData;

  private ActivityEmployerMoreBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LinearLayout llContent, @NonNull ListView lvData) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.llContent = llContent;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployerMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      // llContent needs no lookup or null check because it is the root itself; if the root is not
      // a LinearLayout, this cast throws ClassCastException before lvData is searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      return new ActivityEmployerMoreBinding((LinearLayout) rootView, libTop, llContent, lvData);
    }
    // id still holds the id of the lookup that broke out, lib_top or lvData, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
