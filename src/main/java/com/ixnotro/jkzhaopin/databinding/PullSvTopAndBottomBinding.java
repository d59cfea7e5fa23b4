/*
 * Binds the pull_sv_top_and_bottom layout, which is inflated into a parent supplied by the caller
 * instead of standing under a root of its own. inflate therefore requires a parent, adds the
 * layout's content to it and runs bind on that parent, so getRoot() returns the parent itself.
 * bind then requires the two icons, the progress bar and the two description texts, and throws on
 * the first one missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class PullSvTopAndBottomBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the layout was inflated into, not a view this
   * layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPullBottomIcon;

  @NonNull
  public final ImageView imgPullTopIcon;

  @NonNull
  public final ProgressBar pPullBar;

  @NonNull
  public final TextView txtPullBottomDesc;

  @NonNull
  public final TextView txtPullTopDesc;

  private PullSvTopAndBottomBinding(@NonNull View rootView, @NonNull ImageView imgPullBottomIcon,
      @NonNull ImageView imgPullTopIcon, @NonNull ProgressBar pPullBar,
      @NonNull TextView txtPullBottomDesc, @NonNull TextView txtPullTopDesc) {
    this.rootView = rootView;
    this.imgPullBottomIcon = imgPullBottomIcon;
    this.imgPullTopIcon = imgPullTopIcon;
    this.pPullBar = pPullBar;
    this.txtPullBottomDesc = txtPullBottomDesc;
    this.txtPullTopDesc = txtPullTopDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullSvTopAndBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout cannot be inflated without a container; a null parent fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views end up inside it and bind must
    // search from parent.
    inflater.inflate(R.layout.pull_sv_top_and_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static PullSvTopAndBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPullBottomIcon;
      ImageView imgPullBottomIcon = rootView.findViewById(id);
      if (imgPullBottomIcon == null) {
        break missingId;
      }

      id = R.id.imgPullTopIcon;
      ImageView imgPullTopIcon = rootView.findViewById(id);
      if (imgPullTopIcon == null) {
        break missingId;
      }

      id = R.id.pPullBar;
      ProgressBar pPullBar = rootView.findViewById(id);
      if (pPullBar == null) {
        break missingId;
      }

      id = R.id.txtPullBottomDesc;
      TextView txtPullBottomDesc = rootView.findViewById(id);
      if (txtPullBottomDesc == null) {
        break missingId;
      }

      id = R.id.txtPullTopDesc;
      TextView txtPullTopDesc = rootView.findViewById(id);
      if (txtPullTopDesc == null) {
        break missingId;
      }

      // No cast is needed: rootView is kept as the plain View it was passed as.
      return new PullSvTopAndBottomBinding(rootView, imgPullBottomIcon, imgPullTopIcon, pPullBar,
          txtPullBottomDesc, txtPullTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
