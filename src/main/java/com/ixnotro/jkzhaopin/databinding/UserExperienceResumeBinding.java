/*
 * Builds a typed holder for the user_experience_resume layout, whose root is a LinearLayout with
 * four required child views. Both inflate overloads create the view tree and hand it to bind,
 * which looks up each child by id and either returns a holder with all four fields set or throws.
 * A returned instance therefore never carries a null field, and nothing in it changes after
 * construction.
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

public final class UserExperienceResumeBinding implements ViewBinding {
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

  private UserExperienceResumeBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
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
  public static UserExperienceResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserExperienceResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout parameters; whether
    // the view is added is decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.user_experience_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserExperienceResumeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the first view
    // that was not found.
    int id;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserExperienceResumeBinding((LinearLayout) rootView, libTop, lineLoading, lvData,
          refreshLayout);
    }
    // getResourceName turns the numeric id into a readable name, so a missing lvData yields a
    // message ending in id/lvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
