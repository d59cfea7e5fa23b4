/*
 * Binds the share layout, a LinearLayout root containing one GridView. inflate builds the tree and
 * calls bind. bind finds the grid by ID and throws NullPointerException naming userWorkDlgGrid if
 * it is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

/**
 * A view binding class for the layout {@code e_share_view.xml}.
 */
public final class EShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView userWorkDlgGrid;

  private EShareViewBinding(@NonNull LinearLayout rootView, @NonNull GridView userWorkDlgGrid) {
    this.rootView = rootView;
    this.userWorkDlgGrid = userWorkDlgGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachment happens below only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.e_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EShareViewBinding bind(@NonNull View rootView) {
    // With a single lookup, this always holds R.id.userWorkDlgGrid when the failure path is taken.
    int id;
    missingId: {
      id = R.id.userWorkDlgGrid;
      GridView userWorkDlgGrid = (GridView) rootView.findViewById(id);
      if (userWorkDlgGrid == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new EShareViewBinding((LinearLayout) rootView, userWorkDlgGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
