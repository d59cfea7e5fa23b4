/*
 * Binds the dialog_share layout to a LinearLayout root, a ShareGridView from an outside library
 * and a cancel text view. inflate builds the layout and passes the root to bind, which finds both
 * views by id. If both are found, bind returns a binding holding them. If either is missing, it
 * throws a NullPointerException naming that view's resource.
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
import com.altato.lib.ShareGridView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library ShareGridView; the view under share_view must be that class, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ShareGridView shareView;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ShareGridView shareView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root kept from bind, with no copy made.
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the flag decides addView below and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // share_view is looked up before tv_cancel; id is set before each search, so the first missing
    // one is the one reported.
    missingId: {
      id = R.id.share_view;
      ShareGridView shareView = (ShareGridView) rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Builds the binding only when both lookups succeed; the root cast requires a LinearLayout
      // at the top of the layout.
      return new DialogShareBinding((LinearLayout) rootView, shareView, tvCancel);
    }
    // Maps the remaining id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
