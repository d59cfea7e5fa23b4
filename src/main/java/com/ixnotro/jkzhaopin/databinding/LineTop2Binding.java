/*
 * Gives typed access to an image view and a title text view that a layout inflates into a
 * caller-supplied container, which then serves as the binding root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LineTop2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgRightByLineTop;

  @NonNull
  public final TextView txtTitleByLineTop;

  private LineTop2Binding(@NonNull View rootView, @NonNull ImageView imgRightByLineTop,
      @NonNull TextView txtTitleByLineTop) {
    this.rootView = rootView;
    this.imgRightByLineTop = imgRightByLineTop;
    this.txtTitleByLineTop = txtTitleByLineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks imgRightByLineTop before txtTitleByLineTop. If both are missing, only the first is
   * reported, because the break leaves id at that lookup.
   */
  @NonNull
  public static LineTop2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgRightByLineTop;
      ImageView imgRightByLineTop = (ImageView) rootView.findViewById(id);
      if (imgRightByLineTop == null) {
        break missingId;
      }

      id = R.id.txtTitleByLineTop;
      TextView txtTitleByLineTop = (TextView) rootView.findViewById(id);
      if (txtTitleByLineTop == null) {
        break missingId;
      }

      return new LineTop2Binding(rootView, imgRightByLineTop, txtTitleByLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Attaches the inflated views to parent and then binds parent itself. A null parent is rejected
   * by requireNonNull with the message "parent".
   */
  @NonNull
  public static LineTop2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.line_top2, parent);
    return bind(parent);
  }
}
