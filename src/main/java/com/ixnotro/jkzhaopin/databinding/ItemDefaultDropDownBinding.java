/*
 * Wraps the item_default_drop_down layout and exposes its RelativeLayout root and its title
 * TextView as typed fields, so callers need no repeated lookups. Both inflate overloads end in
 * bind, which checks the one required child and builds the instance through the private
 * constructor. rlContent is never looked up: it is the root view itself, so it and getRoot return
 * the same object.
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

public final class ItemDefaultDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txtTitle;

  private ItemDefaultDropDownBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDefaultDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // is left to addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_default_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as rlContent. A root of any other type fails this cast with
      // ClassCastException before the missing-view check is reached.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDefaultDropDownBinding((RelativeLayout) rootView, rlContent, txtTitle);
    }
    // id still holds the lookup that failed, R.id.txtTitle, so the message names that view, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
