/*
 * Binds a screen, whose root is a LinearLayout, to a top bar, a loading view, a list and a refresh
 * layout, several of which come from widget libraries. inflate builds the tree and forwards it to
 * bind. bind checks the four ids in a fixed order and builds the binding only when all of them are
 * present.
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

public final class UserApplyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * A plain ListView here, so a layout using a ListView subclass under lvData still binds.
   */
  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only creator, and it calls this only after all four lookups succeed.
   */
  private UserApplyResumeBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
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
  public static UserApplyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserApplyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind must search. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_apply_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserApplyResumeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out to the throw with id still set to the id that failed.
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new UserApplyResumeBinding((LinearLayout) rootView, libTop, lineLoading, lvData,
          refreshLayout);
    }
    // For example, if lib_top and lineLoading are found but lvData is not, id holds R.id.lvData,
    // the message ends in ":id/lvData", and refreshLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
