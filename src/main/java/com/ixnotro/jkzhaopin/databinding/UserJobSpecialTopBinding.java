/*
 * Binds the user_job_special_top layout, whose root must be a LinearLayout containing a
 * MyImageView with id imgView. inflate builds the tree and hands its root to bind, which either
 * wraps both views or throws a NullPointerException naming imgView when that view is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserJobSpecialTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgView;

  private UserJobSpecialTopBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobSpecialTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobSpecialTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so bind receives this layout's root rather than the
    // parent; a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.user_job_special_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobSpecialTopBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgView;
      MyImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new UserJobSpecialTopBinding((LinearLayout) rootView, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
