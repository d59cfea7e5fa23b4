/*
 * Binds the layout_focus_collection_viewed layout, exposing three LinearLayouts (collection,
 * focus, viewed) and three TextViews with matching names under a LinearLayout root. inflate builds
 * the view tree and passes the root to bind, which looks up all six children in a fixed order and
 * fails on the first absent one. The constructor is private and called only from bind, so every
 * field of a returned binding is non-null.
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

public final class LayoutFocusCollectionViewedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvViewed;

  private LayoutFocusCollectionViewedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llViewed, @NonNull TextView tvCollection, @NonNull TextView tvFocus,
      @NonNull TextView tvViewed) {
    this.rootView = rootView;
    this.llCollection = llCollection;
    this.llFocus = llFocus;
    this.llViewed = llViewed;
    this.tvCollection = tvCollection;
    this.tvFocus = tvFocus;
    this.tvViewed = tvViewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusCollectionViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and its layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusCollectionViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value the layout's root, which bind requires;
    // attachment follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_focus_collection_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusCollectionViewedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Lookups run in field order and each failure breaks out with id already set, so the error
    // names the first missing view: if ll_collection and ll_focus exist but ll_viewed does not,
    // the message names ll_viewed and the three TextView lookups are never made.
    missingId: {
      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_viewed;
      TextView tvViewed = rootView.findViewById(id);
      if (tvViewed == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here once every
      // lookup has passed.
      return new LayoutFocusCollectionViewedBinding((LinearLayout) rootView, llCollection, llFocus,
          llViewed, tvCollection, tvFocus, tvViewed);
    }
    // getResourceName gives the package:type/entry name of id so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
