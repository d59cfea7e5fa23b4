/*
 * Binds one row of job_condition_item: a RelativeLayout root holding two MyImageView views and two
 * TextViews. inflate builds the row, optionally adds it to a parent, and passes it to bind. bind
 * finds img_more, img_status, tv_content and tv_status in that order, and throws naming the first
 * one that is absent.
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

/**
 * Binding for job_condition_item with a RelativeLayout root. tv_content also appears in
 * ralvonia_imtop_layout, which is fine because each lookup stays within this row's own tree.
 */
public final class JobConditionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to RelativeLayout, a root of any other type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgMore;

  @NonNull
  public final MyImageView imgStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  private JobConditionItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView imgMore,
      @NonNull MyImageView imgStatus, @NonNull TextView tvContent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgStatus = imgStatus;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row LayoutParams generated by that parent
   * while leaving it detached, so the caller decides where the row is added.
   */
  @NonNull
  public static JobConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; it is applied by the addView below, so bind
    // always receives the row's own root.
    View root = inflater.inflate(R.layout.job_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobConditionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written to id before each search, so a break leaves the failing ID there for the
    // throw; for example, a missing img_status exits with id equal to R.id.img_status before
    // tv_content is searched.
    missingId: {
      id = R.id.img_more;
      MyImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_status;
      MyImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked and happens only after all four lookups succeed.
      return new JobConditionItemBinding((RelativeLayout) rootView, imgMore, imgStatus, tvContent,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
