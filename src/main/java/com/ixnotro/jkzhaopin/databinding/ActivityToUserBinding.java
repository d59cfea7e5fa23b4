/*
 * Binds the activity_to_user layout, whose root is a RelativeLayout, to two child views: a
 * LinearLayout and a TextView. inflate creates the tree and delegates to bind. bind finds both
 * children by id and returns an object holding them with the root, or throws if either is absent.
 * Because construction is private, every instance comes through bind with non-null fields.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ActivityToUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineSwitchEntOrUser;

  @NonNull
  public final TextView tvXiazai;

  private ActivityToUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineSwitchEntOrUser, @NonNull TextView tvXiazai) {
    this.rootView = rootView;
    this.lineSwitchEntOrUser = lineSwitchEntOrUser;
    this.tvXiazai = tvXiazai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Adding to the parent happens on the
    // next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToUserBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lineSwitchEntOrUser;
      LinearLayout lineSwitchEntOrUser = rootView.findViewById(id);
      if (lineSwitchEntOrUser == null) {
        break missingId;
      }

      id = R.id.tv_xiazai;
      TextView tvXiazai = rootView.findViewById(id);
      if (tvXiazai == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings; any other type throws a ClassCastException.
      return new ActivityToUserBinding((RelativeLayout) rootView, lineSwitchEntOrUser, tvXiazai);
    }
    // getResourceName returns the full package:type/entry form, so the message names the missing
    // view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
