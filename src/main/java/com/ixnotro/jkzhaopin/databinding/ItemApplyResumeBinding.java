/*
 * Binds the item_apply_resume layout: a RelativeLayout root holding a rounded image and a tips
 * view. bind looks up those two children by id and wraps them with the root; inflate builds the
 * tree first and then calls bind. If either child is missing, a NullPointerException carrying its
 * resource name is thrown.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemApplyResumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCRoundRectImageView imgPicApplyed;

  @NonNull
  public final TipsView tipviewRed;

  private ItemApplyResumeBinding(@NonNull RelativeLayout rootView,
                                 @NonNull XCRoundRectImageView imgPicApplyed,
                                 @NonNull TipsView tipviewRed) {
    this.rootView = rootView;
    this.imgPicApplyed = imgPicApplyed;
    this.tipviewRed = tipviewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_apply_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyResumeBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the tips view, so if both are absent only img_pic_applyed is
    // named.
    missingId: {
      id = R.id.img_pic_applyed;
      XCRoundRectImageView imgPicApplyed = rootView.findViewById(id);
      if (imgPicApplyed == null) {
        break missingId;
      }

      id = R.id.tipview_red;
      TipsView tipviewRed = rootView.findViewById(id);
      if (tipviewRed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or this cast throws ClassCastException.
      return new ItemApplyResumeBinding((RelativeLayout) rootView, imgPicApplyed, tipviewRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
