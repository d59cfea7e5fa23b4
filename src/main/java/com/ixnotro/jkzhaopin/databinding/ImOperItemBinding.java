/*
 * Wraps the im_oper_item layout in a holder of typed view references: inflate builds the tree and
 * passes its root to bind, which finds the logo image, item row and time text by id. The root also
 * serves as llBg, so the layout must have a LinearLayout at its top. A missing child stops binding
 * with a NullPointerException that names it.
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

public final class ImOperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgApplogo;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvTime;

  private ImOperItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgApplogo,
                            @NonNull LinearLayout llBg, @NonNull LinearLayout llItem,
                            @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgApplogo = imgApplogo;
    this.llBg = llBg;
    this.llItem = llItem;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImOperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImOperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when a parent is given; attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_oper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImOperItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.img_applogo;
      MyImageView imgApplogo = rootView.findViewById(id);
      if (imgApplogo == null) {
        break missingId;
      }

      // llBg is the root view itself, so no search or null check is needed; the cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImOperItemBinding((LinearLayout) rootView, imgApplogo, llBg, llItem, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
