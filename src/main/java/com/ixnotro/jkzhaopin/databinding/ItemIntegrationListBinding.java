/*
 * Binds the item_integration_list layout: a LinearLayout root containing one IntegrationView named
 * layout_task. inflate creates the view tree and calls bind. bind locates the IntegrationView and
 * either wraps it with the root or throws a NullPointerException naming layout_task.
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
import com.altato.widget.IntegrationView;

public final class ItemIntegrationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IntegrationView layoutTask;

  private ItemIntegrationListBinding(@NonNull LinearLayout rootView,
      @NonNull IntegrationView layoutTask) {
    this.rootView = rootView;
    this.layoutTask = layoutTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. addView below attaches when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_integration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_task;
      // findViewById returns the declared IntegrationView type. A view with this id but of another
      // class fails here with ClassCastException.
      IntegrationView layoutTask = rootView.findViewById(id);
      if (layoutTask == null) {
        break missingId;
      }

      return new ItemIntegrationListBinding((LinearLayout) rootView, layoutTask);
    }
    // id can only be R.id.layout_task here, so the exception text names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
