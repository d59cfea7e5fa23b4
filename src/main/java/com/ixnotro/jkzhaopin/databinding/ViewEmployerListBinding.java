/*
 * Binds the view_employer_list layout, a LinearLayout root that holds one child LinearLayout with
 * id ll_container, exposed as llContainer. Both inflate overloads end in bind, which looks up that
 * child and either returns a binding with every field non-null or throws naming the missing id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ViewEmployerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ViewEmployerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_employer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every lookup one exit to the shared error path below, with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewEmployerListBinding((LinearLayout) rootView, llContainer);
    }
    // getResourceName converts the integer id into its full resource name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
