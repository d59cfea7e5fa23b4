/*
 * Binds the user_index_search_item2 layout, whose views are inflated directly into a required
 * parent. inflate adds them to the parent and binds against that parent, and bind fills an
 * ImageView and a TextView or throws naming the first missing id. getRoot returns the parent
 * passed in, not a view created by the layout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserIndexSearchItem2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView txtTitle;

  private UserIndexSearchItem2Binding(@NonNull View rootView, @NonNull ImageView imgTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndexSearchItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the layout's views need a
    // container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent before bind looks them up.
    inflater.inflate(R.layout.user_index_search_item2, parent);
    return bind(parent);
  }

  @NonNull
  public static UserIndexSearchItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgTitle is checked first, so if both views are absent the exception names imgTitle.
      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the given parent.
      return new UserIndexSearchItem2Binding(rootView, imgTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
