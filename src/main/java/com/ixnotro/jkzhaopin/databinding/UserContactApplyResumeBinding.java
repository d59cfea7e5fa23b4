/*
 * Wraps the user_contact_apply_resume layout so callers reach its root LinearLayout and four child
 * views through typed final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child by id and calls the private constructor only when all
 * four are found, so an instance never holds a null view.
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
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserContactApplyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private UserContactApplyResumeBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContactApplyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container's layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactApplyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent, which bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_contact_apply_resume, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContactApplyResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if lib_top is found but lineLoading is not, the error names lineLoading
    // and the last two views are never checked.
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserContactApplyResumeBinding((LinearLayout) rootView, libTop, lineLoading, lvData,
          refreshLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
