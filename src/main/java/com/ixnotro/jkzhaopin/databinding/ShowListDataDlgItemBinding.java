/*
 * Provides the LinearLayout root of the show_list_data_dlg_item layout and its txtContent
 * TextView. It looks up the same R.id.txtContent that SelJobClassItemBinding uses, but it inflates
 * a different layout. bind throws a NullPointerException carrying the resource name of txtContent
 * when that view is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ShowListDataDlgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  private ShowListDataDlgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListDataDlgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListDataDlgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching is deferred to the explicit addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.show_list_data_dlg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListDataDlgItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The returned holder keeps rootView as its root, and that root must be a LinearLayout or
      // this cast throws.
      return new ShowListDataDlgItemBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
