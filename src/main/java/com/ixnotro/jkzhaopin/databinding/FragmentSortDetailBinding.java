/*
 * Binds the fragment_sort_detail layout, a LinearLayout root around a single RecyclerView with id
 * rv. The inflate overloads create the tree and hand its root to bind, which finds rv or throws if
 * it is absent, and stores both views in final fields.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class FragmentSortDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentSortDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only provides layout params; adding the root
    // is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_sort_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // findViewById returns null when no descendant has this id; a view of another class with
      // this id fails the cast with ClassCastException instead.
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentSortDetailBinding((LinearLayout) rootView, rv);
    }
    // Reached only when rv is absent, and the message then names it, e.g.
    // "com.ixnotro.jkzhaopin:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
