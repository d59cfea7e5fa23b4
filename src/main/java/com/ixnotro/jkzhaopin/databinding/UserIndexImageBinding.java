/*
 * Wraps the user_index_image layout, whose root is itself a MyImageView with no children to look
 * up. bind checks for null, casts the root, and stores that one object as both the root and
 * imgPho. Code can therefore use either field to reach the same view.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserIndexImageBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView imgPho;

  private UserIndexImageBinding(@NonNull MyImageView rootView, @NonNull MyImageView imgPho) {
    this.rootView = rootView;
    this.imgPho = imgPho;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndexImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters; attachToParent decides whether
    // the view is added.
    View root = inflater.inflate(R.layout.user_index_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndexImageBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails with the message rootView rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is the image view, and the cast throws ClassCastException if
    // the layout's root is any other type.
    MyImageView imgPho = (MyImageView) rootView;

    return new UserIndexImageBinding((MyImageView) rootView, imgPho);
  }
}
