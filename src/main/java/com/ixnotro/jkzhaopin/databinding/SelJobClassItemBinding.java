/*
 * Wraps the sel_job_class_item layout: one LinearLayout root and its txtContent child. inflate
 * builds the tree, and bind checks for txtContent. If that view is absent, bind throws a
 * NullPointerException carrying its resource name.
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

public final class SelJobClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  private SelJobClassItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelJobClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelJobClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind receives that root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.sel_job_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelJobClassItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout. The same rootView object is then what
      // getRoot returns.
      return new SelJobClassItemBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
