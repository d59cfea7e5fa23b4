/*
 * Holds typed references to the container LinearLayout and the title and description text views of
 * layout_spotlight, under a LinearLayout root. Both inflate methods create a new tree and end in
 * bind, so every instance carries views that bind has found by id.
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

public final class LayoutSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private LayoutSpotlightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind must receive. Attaching then happens through addView.
    View root = inflater.inflate(R.layout.layout_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSpotlightBinding((LinearLayout) rootView, container, description, title);
    }
    // Reached only via a break. getResourceName turns the numeric id into a readable name, for
    // example one ending in :id/description when description is absent, so the error shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
