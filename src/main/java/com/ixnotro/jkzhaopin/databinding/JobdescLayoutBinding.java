/*
 * Binds the jobdesc_layout layout: ten child views (TextViews, LinearLayouts, an ImageView and a
 * UsergrabLayout) are stored as final fields under a LinearLayout root. inflate produces the tree
 * and calls bind, which fetches the children one by one by ID and stops at the first one absent.
 * Only bind reaches the private constructor, so a binding exists only when all ten children were
 * found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.UsergrabLayout;

public final class JobdescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUnfolded;

  @NonNull
  public final TextView jobPeopleNum;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llSoftContent;

  @NonNull
  public final LinearLayout llUnfolded;

  @NonNull
  public final TextView tvSoftContent;

  @NonNull
  public final TextView tvUnfoldedDesc;

  @NonNull
  public final TextView txtJobDesc;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final UsergrabLayout usergrabLayout;

  private JobdescLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUnfolded,
      @NonNull TextView jobPeopleNum, @NonNull LinearLayout llApply,
      @NonNull LinearLayout llSoftContent, @NonNull LinearLayout llUnfolded,
      @NonNull TextView tvSoftContent, @NonNull TextView tvUnfoldedDesc,
      @NonNull TextView txtJobDesc, @NonNull TextView txtLeft,
      @NonNull UsergrabLayout usergrabLayout) {
    this.rootView = rootView;
    this.imgUnfolded = imgUnfolded;
    this.jobPeopleNum = jobPeopleNum;
    this.llApply = llApply;
    this.llSoftContent = llSoftContent;
    this.llUnfolded = llUnfolded;
    this.tvSoftContent = tvSoftContent;
    this.tvUnfoldedDesc = tvUnfoldedDesc;
    this.txtJobDesc = txtJobDesc;
    this.txtLeft = txtLeft;
    this.usergrabLayout = usergrabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached, and its root's layout_ attributes have nothing to
    // be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root even when a parent is given, which is
    // what bind expects; attaching, if requested, happens afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.jobdesc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdescLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw, with id
    // set to the lookup that failed. Order matters for the message: with img_unfolded and
    // job_people_num present but ll_apply missing, the error names ll_apply and no later ID is
    // checked.
    missingId: {
      id = R.id.img_unfolded;
      ImageView imgUnfolded = rootView.findViewById(id);
      if (imgUnfolded == null) {
        break missingId;
      }

      id = R.id.job_people_num;
      TextView jobPeopleNum = rootView.findViewById(id);
      if (jobPeopleNum == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = rootView.findViewById(id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_soft_content;
      LinearLayout llSoftContent = rootView.findViewById(id);
      if (llSoftContent == null) {
        break missingId;
      }

      id = R.id.ll_unfolded;
      LinearLayout llUnfolded = rootView.findViewById(id);
      if (llUnfolded == null) {
        break missingId;
      }

      id = R.id.tv_soft_content;
      TextView tvSoftContent = rootView.findViewById(id);
      if (tvSoftContent == null) {
        break missingId;
      }

      id = R.id.tv_unfolded_desc;
      TextView tvUnfoldedDesc = rootView.findViewById(id);
      if (tvUnfoldedDesc == null) {
        break missingId;
      }

      id = R.id.txtJobDesc;
      TextView txtJobDesc = rootView.findViewById(id);
      if (txtJobDesc == null) {
        break missingId;
      }

      id = R.id.txt_left;
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so usergrabLayout can sit at any
      // depth, but the found view must be a UsergrabLayout for the assignment to succeed.
      id = R.id.usergrabLayout;
      UsergrabLayout usergrabLayout = rootView.findViewById(id);
      if (usergrabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws ClassCastException here
      // only after every lookup passed.
      return new JobdescLayoutBinding((LinearLayout) rootView, imgUnfolded, jobPeopleNum, llApply,
          llSoftContent, llUnfolded, tvSoftContent, tvUnfoldedDesc, txtJobDesc, txtLeft,
          usergrabLayout);
    }
    // getResourceName maps id back to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
