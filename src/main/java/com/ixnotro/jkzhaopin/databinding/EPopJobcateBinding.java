/*
 * Binds the job-category popup layout: a JobCateView, two LinearLayouts, a RelativeLayout, and
 * cancel and title labels under a LinearLayout root. The inflate overloads build the tree and then
 * call bind. bind takes the root itself as llMain and resolves the rest by ID, and a missing child
 * ends in a NullPointerException that names it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.JobCateView;

/**
 * A view binding class for the layout {@code e_pop_jobcate.xml}.
 */
public final class EPopJobcateBinding implements ViewBinding {
  /**
   * getRoot returns this; llMain holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JobCateView jcvContent;

  /**
   * Comes from the root cast in bind, not from an ID.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherTop;

  @NonNull
  public final RelativeLayout rlOperArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private EPopJobcateBinding(@NonNull LinearLayout rootView, @NonNull JobCateView jcvContent,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llOtherTop, @NonNull RelativeLayout rlOperArea,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.jcvContent = jcvContent;
    this.llMain = llMain;
    this.llOther = llOther;
    this.llOtherTop = llOtherTop;
    this.rlOperArea = rlOperArea;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EPopJobcateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPopJobcateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e_pop_jobcate, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EPopJobcateBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path knows which ID was not found.
    int id;
    missingId: {
      id = R.id.jcv_content;
      JobCateView jcvContent = (JobCateView) rootView.findViewById(id);
      if (jcvContent == null) {
        break missingId;
      }

      // The root is cast right after jcv_content is found, so a root of another type throws
      // ClassCastException before ll_other is searched.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_other;
      LinearLayout llOther = (LinearLayout) rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_top;
      LinearLayout llOtherTop = (LinearLayout) rootView.findViewById(id);
      if (llOtherTop == null) {
        break missingId;
      }

      id = R.id.rl_oper_area;
      RelativeLayout rlOperArea = (RelativeLayout) rootView.findViewById(id);
      if (rlOperArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when jcv_content, ll_other, ll_other_top, rl_oper_area, tv_cancel and
      // tv_title were all found.
      return new EPopJobcateBinding((LinearLayout) rootView, jcvContent, llMain, llOther,
          llOtherTop, rlOperArea, tvCancel, tvTitle);
    }
    // getResourceName converts the numeric ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
