/*
 * Binds the rolling_lantern_layout layout, a delete icon and a CustomMarqueeTextView inside a
 * content row, to typed fields. inflate builds the tree and hands it to bind. bind looks up the
 * three children in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CustomMarqueeTextView;

public final class RollingLanternLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llRollingContent;

  /**
   * Typed as com.altato.lib.CustomMarqueeTextView, so the view with this id in the layout must be
   * that class or a subclass. If it is not, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CustomMarqueeTextView tvContent;

  private RollingLanternLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llRollingContent, @NonNull CustomMarqueeTextView tvContent) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llRollingContent = llRollingContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingLanternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingLanternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.rolling_lantern_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingLanternLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_rolling_content;
      LinearLayout llRollingContent = rootView.findViewById(id);
      if (llRollingContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomMarqueeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new RollingLanternLayoutBinding((LinearLayout) rootView, imgDelete, llRollingContent,
          tvContent);
    }
    // getResourceName turns the numeric id into the package:id/name form used in the message, such
    // as com.ixnotro.jkzhaopin:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
