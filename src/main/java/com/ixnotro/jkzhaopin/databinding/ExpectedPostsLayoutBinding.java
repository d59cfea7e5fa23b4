/*
 * Holds the views of the expected_posts_layout under its LinearLayout root: a GridView, two
 * MyImageView icons with ids img_left and img_right, an inner LinearLayout and a TextView with id
 * tv_top. inflate produces the tree and calls bind, which looks each one up by id and constructs
 * the binding only when all five are present. Callers get the grid and icons straight from the
 * fields; this class sets no adapter on the GridView.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ExpectedPostsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final MyImageView imgLeft;

  @NonNull
  public final MyImageView imgRight;

  @NonNull
  public final LinearLayout llExpect;

  @NonNull
  public final TextView tvTop;

  private ExpectedPostsLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull MyImageView imgLeft, @NonNull MyImageView imgRight, @NonNull LinearLayout llExpect,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llExpect = llExpect;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectedPostsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectedPostsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add is done separately so that bind always gets
    // the inflated root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.expected_posts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectedPostsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so the GridView can sit at any
      // depth; if two views share an id, the first match in traversal is taken.
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_left;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      MyImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_expect;
      LinearLayout llExpect = rootView.findViewById(id);
      if (llExpect == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new ExpectedPostsLayoutBinding((LinearLayout) rootView, gridView, imgLeft, imgRight,
          llExpect, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
