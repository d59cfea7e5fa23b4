/*
 * Binds the poikeywordsearch_uri layout: a LinearLayout root holding an ImageButton startAmapApp
 * and a TextView title. Both inflate overloads end in bind, which looks up each ID under the root
 * and builds the binding only when both views exist.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class PoikeywordsearchUriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton startAmapApp;

  @NonNull
  public final TextView title;

  private PoikeywordsearchUriBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton startAmapApp, @NonNull TextView title) {
    this.rootView = rootView;
    this.startAmapApp = startAmapApp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoikeywordsearchUriBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoikeywordsearchUriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poikeywordsearch_uri, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoikeywordsearchUriBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_amap_app;
      ImageButton startAmapApp = rootView.findViewById(id);
      if (startAmapApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout, otherwise the cast throws ClassCastException.
      return new PoikeywordsearchUriBinding((LinearLayout) rootView, startAmapApp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the last ID tried, which is the one that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
