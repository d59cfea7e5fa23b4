/*
 * Binds the job_card_view layout: a FrameLayout root with one LinearLayout and eight TextViews
 * beneath it. The inflate methods create the layout from R.layout.job_card_view and delegate to
 * bind. bind resolves the nine IDs in a fixed order, from ll_fulltime_job to tv_title, and
 * constructs the binding only once all of them are found. A missing ID aborts with a
 * NullPointerException whose message carries that ID's resource name, so a layout edit that drops
 * or renames any of these views fails the first time a card is bound.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class JobCardViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFulltimeJob;

  @NonNull
  public final TextView tvAcademic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private JobCardViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFulltimeJob,
      @NonNull TextView tvAcademic, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvExperience, @NonNull TextView tvPayType, @NonNull TextView tvSalary,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFulltimeJob = llFulltimeJob;
    this.tvAcademic = tvAcademic;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvExperience = tvExperience;
    this.tvPayType = tvPayType;
    this.tvSalary = tvSalary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the caller adds the card to a container itself.
   */
  @NonNull
  public static JobCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent without adding it; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.job_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block, with id set to the failed lookup, is how bind reports which view
    // is absent. For example, if tv_count is missing, ll_fulltime_job and tv_academic are found
    // first, and id is R.id.tv_count at the throw.
    missingId: {
      id = R.id.ll_fulltime_job;
      LinearLayout llFulltimeJob = rootView.findViewById(id);
      if (llFulltimeJob == null) {
        break missingId;
      }

      id = R.id.tv_academic;
      TextView tvAcademic = rootView.findViewById(id);
      if (tvAcademic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked, so rootView must be the layout's FrameLayout root
      // and not one of its children.
      return new JobCardViewBinding((FrameLayout) rootView, llFulltimeJob, tvAcademic, tvCount,
          tvDate, tvExperience, tvPayType, tvSalary, tvTime, tvTitle);
    }
    // The message uses the resource name, of the form package:id/tv_title, rather than the integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
