/*
 * Holds the views of R.layout.dialog_im_oper, a LinearLayout root with a ListView and a TextView,
 * as final fields found once. Each inflate overload creates the tree and hands it to bind, which
 * checks both children by ID and throws NullPointerException naming the missing one; bind can also
 * wrap a tree that already exists.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogImOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsvOper;

  @NonNull
  public final TextView tvOther;

  private DialogImOperBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvOper,
      @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.lsvOper = lsvOper;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImOperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params; the inflater never attaches it,
    // and the addView below does.
    View root = inflater.inflate(R.layout.dialog_im_oper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImOperBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // lsv_oper is checked before tv_other, so if both are absent the message names lsv_oper.
    missingId: {
      id = R.id.lsv_oper;
      ListView lsvOper = rootView.findViewById(id);
      if (lsvOper == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the layout's LinearLayout root.
      return new DialogImOperBinding((LinearLayout) rootView, lsvOper, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
