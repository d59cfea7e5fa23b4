/*
 * Gives typed access to the image and text views inside the fresh_resume_layout resource. Both
 * inflate overloads create the view tree and pass its root to bind, which looks up each child by
 * id once and returns a holder with final fields; bind also works on a tree inflated elsewhere.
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

public final class FreshResumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgRefresh;

  @NonNull
  public final TextView tvContent;

  private FreshResumeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView imgRefresh, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreshResumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreshResumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fresh_resume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreshResumeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view being sought, so if tv_content is
    // absent the message ends in its resource name, such as package:id/tv_content.
    missingId: {
      id = R.id.img_refresh;
      MyImageView imgRefresh = (MyImageView) rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new FreshResumeLayoutBinding((RelativeLayout) rootView, imgRefresh, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
