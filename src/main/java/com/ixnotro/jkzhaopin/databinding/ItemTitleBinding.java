/*
 * Binds the item_title layout: its root LinearLayout, exposed both by getRoot and as the public
 * root field, and one TextView found by id. inflate builds the view tree and hands it to bind.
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

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is attached is decided below.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      // Only tv_title is looked up, so a missing title is the one case that reaches the exception
      // below.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTitleBinding((LinearLayout) rootView, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
