/*
 * Gives typed access to an XCRoundRectImageView and a text view inside the group_member_list_item
 * layout, with a LinearLayout root. inflate creates the tree and delegates to bind, which finds
 * both ids once and stores them in final fields, so callers reuse these references instead of
 * searching again.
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

import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class GroupMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCRoundRectImageView leftImg;

  @NonNull
  public final TextView tvContent;

  private GroupMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull XCRoundRectImageView leftImg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root; when attachToParent is
    // true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.group_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_img;
      XCRoundRectImageView leftImg = (XCRoundRectImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new GroupMemberListItemBinding((LinearLayout) rootView, leftImg, tvContent);
    }
    // Reached only through a break, with id set to whichever lookup failed; getResourceName turns
    // it into text such as package:id/left_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
