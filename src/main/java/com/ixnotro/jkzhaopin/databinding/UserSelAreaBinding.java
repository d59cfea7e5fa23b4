/*
 * Gives typed access to the four ID-bearing views of the user_sel_area layout. inflate builds the
 * tree and passes it to bind, which finds each view in turn and raises NullPointerException naming
 * the first ID that is absent. getRoot returns the outer LinearLayout.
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
import com.altato.lib.LineLoading;

public final class UserSelAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * This LinearLayout is a separate inner view found by R.id.lineToSearch, not the root held in
   * rootView.
   */
  @NonNull
  public final LinearLayout lineToSearch;

  @NonNull
  public final ListView lvArea;

  private UserSelAreaBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout lineToSearch,
      @NonNull ListView lvArea) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lineToSearch = lineToSearch;
    this.lvArea = lvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching, when requested, happens in the next
    // step. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.user_sel_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelAreaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      // The ID is camelCase here, unlike lib_top above, so each field name matches its layout ID
      // as written in the layout.
      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineToSearch;
      LinearLayout lineToSearch = rootView.findViewById(id);
      if (lineToSearch == null) {
        break missingId;
      }

      id = R.id.lvArea;
      ListView lvArea = rootView.findViewById(id);
      if (lvArea == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all four views were found.
      return new UserSelAreaBinding((LinearLayout) rootView, libTop, lineLoading, lineToSearch,
          lvArea);
    }
    // Reports only the first missing ID: if both lineLoading and lvArea are absent, the message
    // names lineLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
