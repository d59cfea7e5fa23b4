/*
 * Holds direct references to the image view imgMain and text view txtOut inside the
 * switching_login layout, whose root is a RelativeLayout. Both inflate overloads pass the inflated
 * root to bind, which resolves each child once so callers use the fields instead of repeating
 * findViewById.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class SwitchingLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgMain;

  @NonNull
  public final TextView txtOut;

  private SwitchingLoginBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView imgMain,
      @NonNull TextView txtOut) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.txtOut = txtOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, but it returns
    // the layout's own root rather than the parent, which is what bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.switching_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchingLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view. For example, if imgMain is absent, id equals R.id.imgMain when the exception
    // is built.
    missingId: {
      id = R.id.imgMain;
      MyImageView imgMain = rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.txtOut;
      TextView txtOut = rootView.findViewById(id);
      if (txtOut == null) {
        break missingId;
      }

      return new SwitchingLoginBinding((RelativeLayout) rootView, imgMain, txtOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
