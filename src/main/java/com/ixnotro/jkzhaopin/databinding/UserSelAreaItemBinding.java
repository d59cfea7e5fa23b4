/*
 * Binds one row of the user_sel_area_item layout, holding typed references to its image, its two
 * text views and a separator view. The inflate overloads create the row and pass it to bind, which
 * checks all four IDs before building the object. A missing ID raises NullPointerException that
 * names the resource.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserSelAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgLeft;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLeft;

  /**
   * Despite the txt prefix, this is held only as a plain View, found by R.id.txtLine, so text
   * methods are not available without a cast.
   */
  @NonNull
  public final View txtLine;

  private UserSelAreaItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft,
      @NonNull TextView txtContent, @NonNull TextView txtLeft, @NonNull View txtLine) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.txtContent = txtContent;
    this.txtLeft = txtLeft;
    this.txtLine = txtLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false gives the row the parent's layout parameters
    // without adding it. An adapter can therefore return the row for its list to add itself.
    View root = inflater.inflate(R.layout.user_sel_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelAreaItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imgLeft;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLeft;
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txtLine;
      View txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; any other root type throws ClassCastException here
      // after all four lookups have passed.
      return new UserSelAreaItemBinding((LinearLayout) rootView, imgLeft, txtContent, txtLeft,
          txtLine);
    }
    // id still holds the ID whose lookup returned null, so the message names that exact view, as
    // in id/txtLeft when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
