/*
 * Binds the item_job_welfare layout, whose root is a LinearLayout, to typed fields for its image,
 * inner LinearLayout and welfare text. Both inflate overloads end in bind, and bind can also be
 * called on a root that was already inflated. bind looks up each child by ID and throws if one is
 * absent, so a returned instance never holds a null field.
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

public final class ItemJobWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvWelfare;

  private ItemJobWelfareBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSel,
      @NonNull LinearLayout llContent, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.llContent = llContent;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view. The view is added by hand below, so bind always gets the
    // inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.item_job_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobWelfareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the ID that was not
    // found, and the throw below names it. The lookups run in a fixed order, so the first missing
    // view is the one reported and later lookups are skipped.
    missingId: {
      id = R.id.img_sel;
      MyImageView imgSel = rootView.findViewById(id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = rootView.findViewById(id);
      if (tvWelfare == null) {
        break missingId;
      }

      return new ItemJobWelfareBinding((LinearLayout) rootView, imgSel, llContent, tvWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
