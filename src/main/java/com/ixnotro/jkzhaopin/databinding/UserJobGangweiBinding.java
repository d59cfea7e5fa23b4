/*
 * Binds the user_job_gangwei layout: a title text, a grid of content, and an operation area with
 * an OK text, all under a LinearLayout root. inflate creates the layout and defers to bind, which
 * looks up the four child views by ID and fails with a NullPointerException naming the first
 * absent one. Afterwards the fields are fixed references into that one view tree.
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

public final class UserJobGangweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridContent;

  @NonNull
  public final RelativeLayout rlOperArea;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView txtTitle;

  private UserJobGangweiBinding(@NonNull LinearLayout rootView, @NonNull GridView gridContent,
      @NonNull RelativeLayout rlOperArea, @NonNull TextView tvOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gridContent = gridContent;
    this.rlOperArea = rlOperArea;
    this.tvOk = tvOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobGangweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobGangweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yet with parent given lets layout params match the
    // parent, and the addView below then attaches it; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.user_job_gangwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobGangweiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order gridContent, rl_oper_area, tv_ok, txtTitle and stop at the first
    // null, whose ID stays in id for the message below; the root cast assumes the layout's root is
    // a LinearLayout, otherwise ClassCastException.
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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new UserJobGangweiBinding((LinearLayout) rootView, gridContent, rlOperArea, tvOk,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
