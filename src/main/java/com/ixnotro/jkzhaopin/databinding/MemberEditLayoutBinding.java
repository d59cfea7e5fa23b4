/*
 * Binds the member_edit_layout tree, a FrameLayout holding a MyImageView with ID img_delete and an
 * XCRoundRectImageView with ID img_top, so callers reach both without their own lookups. Both
 * inflate variants end in bind, which checks img_delete before img_top and throws if either is
 * missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class MemberEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView imgDelete;

  @NonNull
  public final XCRoundRectImageView imgTop;

  private MemberEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView imgDelete, @NonNull XCRoundRectImageView imgTop) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value tied to the new root; with true it would
    // return parent, which bind would then search and cast to FrameLayout.
    View root = inflater.inflate(R.layout.member_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_delete;
      // If the view with ID img_delete exists but is not a MyImageView, this cast fails with
      // ClassCastException instead of the missing-view error.
      MyImageView imgDelete = (MyImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_top;
      XCRoundRectImageView imgTop = (XCRoundRectImageView) rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout makes this cast throw ClassCastException.
      return new MemberEditLayoutBinding((FrameLayout) rootView, imgDelete, imgTop);
    }
    // The message names the resource. For example, it reads "com.ixnotro.jkzhaopin:id/img_top" when
    // only imgTop is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
