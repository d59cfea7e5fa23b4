/*
 * Holds typed references to the views of the edit_common_language_item layout: two MyImageView
 * icons, an inner LinearLayout and a TextView, all under a LinearLayout root. Both inflate
 * overloads build the view tree and hand it to bind, which is also the entry point for a view
 * inflated elsewhere. bind returns an instance only after every lookup succeeds, so no field of a
 * returned binding is null.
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

public final class EditCommonLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgDelete;

  @NonNull
  public final MyImageView imgMove;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  private EditCommonLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgDelete, @NonNull MyImageView imgMove,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgMove = imgMove;
    this.llContent = llContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCommonLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCommonLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout params apply to the root,
    // and the add happens below only on request; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.edit_common_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCommonLanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the one that failed: with img_move
    // absent, id holds R.id.img_move.
    missingId: {
      id = R.id.img_delete;
      MyImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_move;
      MyImageView imgMove = rootView.findViewById(id);
      if (imgMove == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new EditCommonLanguageItemBinding((LinearLayout) rootView, imgDelete, imgMove,
          llContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
