/*
 * Binds the WrapViewGroup that the lib_label_view layout inflates directly into a parent the
 * caller supplies. The parent, not a new view, becomes the root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.WrapViewGroup;

import java.util.Objects;

public final class LibLabelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WrapViewGroup wrapViewGroup;

  private LibLabelViewBinding(@NonNull View rootView, @NonNull WrapViewGroup wrapViewGroup) {
    this.rootView = rootView;
    this.wrapViewGroup = wrapViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected early with a NullPointerException naming parent, since parent
    // receives the inflated views and is then searched by bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lib_label_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LibLabelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.wrapViewGroup;
      WrapViewGroup wrapViewGroup = rootView.findViewById(id);
      if (wrapViewGroup == null) {
        break missingId;
      }

      return new LibLabelViewBinding(rootView, wrapViewGroup);
    }
    // Only reached when wrapViewGroup is absent under rootView. The resource name in the message
    // identifies that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
