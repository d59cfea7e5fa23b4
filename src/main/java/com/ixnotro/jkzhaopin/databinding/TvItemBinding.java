/*
 * Binds tv_item, whose whole layout is a single TextView, so the binding holds only that root and
 * getRoot returns it typed as TextView.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class TvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added manually after
    // inflation.
    View root = inflater.inflate(R.layout.tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, a null root is the only thing checked and is reported as
    // "rootView". A non-null root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvItemBinding((TextView) rootView);
  }
}
