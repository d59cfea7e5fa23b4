/*
 * Binds the txt_content text view that the lib_index_title layout adds directly into a parent the
 * caller supplies, which then serves as the root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LibIndexTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtContent;

  private LibIndexTitleBinding(@NonNull View rootView, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming parent, because parent is both
    // where the layout is attached and what bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lib_index_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LibIndexTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      return new LibIndexTitleBinding(rootView, txtContent);
    }
    // Reached only when txt_content was not found in rootView or its descendants. The message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
