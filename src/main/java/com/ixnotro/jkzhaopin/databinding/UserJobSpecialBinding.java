/*
 * Exposes the views of the user_job_special layout as typed final fields. inflate builds that tree
 * and passes its root to bind, which looks up seven child ids in a fixed order. If one is absent,
 * bind throws a NullPointerException naming it; otherwise it passes all of them, with the root, to
 * the private constructor. getRoot returns that same root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserJobSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout lineMsg;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final ListView lvUserJobFragment;

  @NonNull
  public final MyRefreshLayout refreshUserJobFragment;

  @NonNull
  public final TextView txtUserJobError;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private UserJobSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgToTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout lineMsg, @NonNull LineTop lineTop,
      @NonNull ListView lvUserJobFragment, @NonNull MyRefreshLayout refreshUserJobFragment,
      @NonNull TextView txtUserJobError) {
    this.rootView = rootView;
    this.imgToTop = imgToTop;
    this.lineLoading = lineLoading;
    this.lineMsg = lineMsg;
    this.lineTop = lineTop;
    this.lvUserJobFragment = lvUserJobFragment;
    this.refreshUserJobFragment = refreshUserJobFragment;
    this.txtUserJobError = txtUserJobError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is never requested from the
    // inflater, so the value handed to bind is always this layout's own root, not the parent.
    View root = inflater.inflate(R.layout.user_job_special, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobSpecialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // On each failed lookup, the break leaves id set to that id. When imgToTop is present but
    // lineLoading is not, the message names lineLoading and the later five ids are never checked.
    missingId: {
      id = R.id.imgToTop;
      // findViewById returns the first match among the root and its descendants; a match of
      // another class than the declared local throws ClassCastException on assignment instead of
      // reaching the null check.
      ImageView imgToTop = rootView.findViewById(id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineMsg;
      LinearLayout lineMsg = rootView.findViewById(id);
      if (lineMsg == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lvUserJobFragment;
      ListView lvUserJobFragment = rootView.findViewById(id);
      if (lvUserJobFragment == null) {
        break missingId;
      }

      id = R.id.refreshUserJobFragment;
      MyRefreshLayout refreshUserJobFragment = rootView.findViewById(id);
      if (refreshUserJobFragment == null) {
        break missingId;
      }

      id = R.id.txtUserJobError;
      TextView txtUserJobError = rootView.findViewById(id);
      if (txtUserJobError == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown here, after
      // the child checks passed.
      return new UserJobSpecialBinding((LinearLayout) rootView, imgToTop, lineLoading, lineMsg,
          lineTop, lvUserJobFragment, refreshUserJobFragment, txtUserJobError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
