/*
 * Binds the pop_sel_view layout, giving typed access to its single GridView gvContent inside a
 * LinearLayout root. bind requires that one ID and throws a NullPointerException naming it if it
 * is absent.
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

public final class PopSelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvContent;

  private PopSelViewBinding(@NonNull LinearLayout rootView, @NonNull GridView gvContent) {
    this.rootView = rootView;
    this.gvContent = gvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_sel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_content;
      GridView gvContent = rootView.findViewById(id);
      if (gvContent == null) {
        break missingId;
      }

      // The cast fixes the root type: bind must be given the LinearLayout at the top of this
      // layout, not the GridView or another view.
      return new PopSelViewBinding((LinearLayout) rootView, gvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
