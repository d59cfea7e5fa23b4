/*
 * Binds the layout_chat_see_detail layout, whose root is a RelativeLayout holding an imgMore
 * MyImageView, a plain View named line and a tvDetail TextView. inflate creates the tree and hands
 * its root to bind, which finds the three children in that order and builds the binding only when
 * all are present. getRoot returns the RelativeLayout passed to bind.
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

public final class LayoutChatSeeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgMore;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDetail;

  private LayoutChatSeeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView imgMore, @NonNull View line, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.line = line;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root instead of parent; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chat_see_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSeeDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_more;
      MyImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, this lookup only checks that the ID exists, so any view class under
      // that ID is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root here must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new LayoutChatSeeDetailBinding((RelativeLayout) rootView, imgMore, line, tvDetail);
    }
    // Only reached after a break, with id naming the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
