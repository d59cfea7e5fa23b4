/*
 * Gives typed access to the five required children of the item_experience_layout LinearLayout: two
 * MyImageViews, for delete and edit, and three TextViews. inflate creates the views and passes the
 * root to bind. bind resolves each child in field order and stops at the first one that is
 * missing. A binding is only built once all five lookups succeed, so every public field it exposes
 * is non-null.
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

public final class ItemExperienceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgDelete;

  @NonNull
  public final MyImageView imgEdit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemExperienceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgDelete, @NonNull MyImageView imgEdit, @NonNull TextView tvDesc,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. A true
    // attachToParent is honoured by addView, so a null parent combined with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_experience_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run from img_delete through img_edit, tv_desc and tv_tip to tv_title. Each one
      // overwrites id, so the error below names whichever view broke the chain.
      id = R.id.img_delete;
      MyImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      MyImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new ItemExperienceLayoutBinding((LinearLayout) rootView, imgDelete, imgEdit, tvDesc,
          tvTip, tvTitle);
    }
    // For example, if tv_tip is absent, the first three lookups pass and the break leaves id equal
    // to R.id.tv_tip. The message then ends in id/tv_tip, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
