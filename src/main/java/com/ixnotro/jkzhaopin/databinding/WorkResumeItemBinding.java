/*
 * Holds direct references to the views of the work_resume_item layout, whose root is a
 * LinearLayout holding one image view and eight text views. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind. Both paths
 * end in bind, which finds every child by id and builds the instance. The fields are final and set
 * once in the private constructor, so a binding always refers to the views of a single inflated
 * tree.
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

public final class WorkResumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView grabIcon;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhanwei1;

  @NonNull
  public final TextView verticalLine;

  private WorkResumeItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView grabIcon,
      @NonNull TextView textMonth, @NonNull TextView textYear, @NonNull TextView tvDate,
      @NonNull TextView tvPlace, @NonNull TextView tvSmall, @NonNull TextView tvTitle,
      @NonNull TextView tvZhanwei1, @NonNull TextView verticalLine) {
    this.rootView = rootView;
    this.grabIcon = grabIcon;
    this.textMonth = textMonth;
    this.textYear = textYear;
    this.tvDate = tvDate;
    this.tvPlace = tvPlace;
    this.tvSmall = tvSmall;
    this.tvTitle = tvTitle;
    this.tvZhanwei1 = tvZhanwei1;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below, so bind
    // receives the layout's own root rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.work_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkResumeItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id at the first
    // child not found. The code after the block turns that id into its resource name for the
    // exception message.
    missingId: {
      id = R.id.grab_icon;
      MyImageView grabIcon = rootView.findViewById(id);
      if (grabIcon == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = rootView.findViewById(id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhanwei1;
      TextView tvZhanwei1 = rootView.findViewById(id);
      if (tvZhanwei1 == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      TextView verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new WorkResumeItemBinding((LinearLayout) rootView, grabIcon, textMonth, textYear,
          tvDate, tvPlace, tvSmall, tvTitle, tvZhanwei1, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
