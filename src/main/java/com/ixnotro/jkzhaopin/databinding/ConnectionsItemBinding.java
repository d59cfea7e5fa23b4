/*
 * Binds a ListItemlayout4 and an inner LinearLayout, llContent, from the connections_item layout,
 * whose root is itself a LinearLayout. inflate creates the tree and passes it to bind, which
 * succeeds only when both views are found.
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
import com.altato.lib.ListItemlayout4;

public final class ConnectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemlayout4 listItemlayout4;

  @NonNull
  public final LinearLayout llContent;

  private ConnectionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemlayout4 listItemlayout4, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.listItemlayout4 = listItemlayout4;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the view bound below. Attaching is done
    // separately by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If listItemlayout4 is absent, id still holds its ID at the break, so the message names it
    // and ll_content is never searched.
    missingId: {
      id = R.id.listItemlayout4;
      ListItemlayout4 listItemlayout4 = rootView.findViewById(id);
      if (listItemlayout4 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // lookups succeed.
      return new ConnectionsItemBinding((LinearLayout) rootView, listItemlayout4, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
