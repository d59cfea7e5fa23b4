/*
 * Binds the user_sel_job_gangwei layout: a LinearLayout root with a GridView, a RelativeLayout and
 * two TextViews. inflate delegates to bind, which resolves each id once and throws on the first
 * missing one. Otherwise bind hands all four views to the private constructor, so the public
 * fields stay fixed for the binding's life.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserSelJobGangweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridContent;

  @NonNull
  public final RelativeLayout rlOperArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtTitle;

  private UserSelJobGangweiBinding(@NonNull LinearLayout rootView, @NonNull GridView gridContent,
      @NonNull RelativeLayout rlOperArea, @NonNull TextView tvCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gridContent = gridContent;
    this.rlOperArea = rlOperArea;
    this.tvCancel = tvCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelJobGangweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes null and false here. A parent only lends layout parameters
   * unless attachToParent is true, in which case it must be non-null for addView.
   */
  @NonNull
  public static UserSelJobGangweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_sel_job_gangwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelJobGangweiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order gridContent, rl_oper_area, tv_cancel, txtTitle; if both
    // tv_cancel and txtTitle are absent, only tv_cancel appears in the message.
    missingId: {
      id = R.id.gridContent;
      GridView gridContent = rootView.findViewById(id);
      if (gridContent == null) {
        break missingId;
      }

      id = R.id.rl_oper_area;
      RelativeLayout rlOperArea = rootView.findViewById(id);
      if (rlOperArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new UserSelJobGangweiBinding((LinearLayout) rootView, gridContent, rlOperArea,
          tvCancel, txtTitle);
    }
    // The resolved name replaces the raw integer id, which alone would not show which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
