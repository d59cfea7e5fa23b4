/*
 * Wraps the user_index_search_item layout, a RelativeLayout root that also serves as rlContent,
 * with one required child TextView. inflate builds the tree and calls bind. bind casts the root,
 * looks up txtTitle, and either returns the holder or throws with the missing id's resource name.
 * rlContent and the value from getRoot are the same object.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UserIndexSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txtTitle;

  private UserIndexSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndexSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndexSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; attachToParent decides
    // whether addView runs.
    View root = inflater.inflate(R.layout.user_index_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndexSearchItemBinding bind(@NonNull View rootView) {
    // The root view itself is the rlContent layout.
    RelativeLayout rlContent = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // before txtTitle is searched for.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rlContent and the root argument refer to the same object, cast twice to the same type.
      return new UserIndexSearchItemBinding((RelativeLayout) rootView, rlContent, txtTitle);
    }
    // Only txtTitle can fail here, so the message always ends in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
