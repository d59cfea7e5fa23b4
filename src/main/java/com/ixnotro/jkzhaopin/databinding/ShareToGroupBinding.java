/*
 * Bundles the LinearLayout root of the share_to_group layout with its LineTop, LineLoading and
 * ListView children. inflate builds the tree and passes it to bind. bind resolves lib_top,
 * lineLoading and lvData in that order and fails fast with a NullPointerException naming the first
 * missing id. All four references stay fixed for the holder's life.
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

public final class ShareToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * Obtained by id only; this class attaches no adapter or data to it.
   */
  @NonNull
  public final ListView lvData;

  private ShareToGroupBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull ListView lvData) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which the three-argument overload accepts because
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the layout root. Attaching to parent is done
    // separately, so bind still sees that root.
    View root = inflater.inflate(R.layout.share_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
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

      return new ShareToGroupBinding((LinearLayout) rootView, libTop, lineLoading, lvData);
    }
    // Reachable only through a break, so id is always one for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
