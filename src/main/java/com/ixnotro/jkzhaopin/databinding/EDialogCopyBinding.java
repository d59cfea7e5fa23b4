/*
 * Binds the copy dialog layout, whose root LinearLayout holds a ListView and a title TextView.
 * Callers get a binding from inflate, or from bind on an existing view. bind finds both children
 * by ID and throws NullPointerException naming the first absent one.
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

/**
 * A view binding class for the layout {@code e_dialog_copy.xml}.
 */
public final class EDialogCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsvCopy;

  @NonNull
  public final TextView tvTitle;

  private EDialogCopyBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvCopy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lsvCopy = lsvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EDialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EDialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.e_dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EDialogCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lsv_copy is checked before tv_title, so if both are missing the message names lsv_copy.
      id = R.id.lsv_copy;
      ListView lsvCopy = (ListView) rootView.findViewById(id);
      if (lsvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException.
      return new EDialogCopyBinding((LinearLayout) rootView, lsvCopy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
