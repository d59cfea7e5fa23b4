/*
 * Holds typed references to the views of the platform_order_item layout, so callers can fill them
 * without repeated lookups. The inflate overloads create the layout and pass its root to bind;
 * bind can also be called directly on an existing view tree. bind looks up ten child IDs in a
 * fixed order and builds the instance only when all of them are found, otherwise it throws naming
 * the first missing one. Every field is final, so a binding stays tied to the one tree it was
 * built from.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class PlatformOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomZhanwei;

  @NonNull
  public final MyImageView imgFinish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View topZhanwei;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJobSalaryMoney;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private PlatformOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomZhanwei,
      @NonNull MyImageView imgFinish, @NonNull LinearLayout llContent, @NonNull View topZhanwei,
      @NonNull TextView tvDesc, @NonNull TextView txtArea, @NonNull TextView txtDate,
      @NonNull TextView txtJobSalaryMoney, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomZhanwei = bottomZhanwei;
    this.imgFinish = imgFinish;
    this.llContent = llContent;
    this.topZhanwei = topZhanwei;
    this.tvDesc = tvDesc;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtJobSalaryMoney = txtJobSalaryMoney;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater still takes layout params from
    // parent but returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.platform_order_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformOrderItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup the code below the block knows
    // exactly which ID was missing.
    int id;
    // Any null lookup breaks out of this block, so reaching the return inside means every required
    // view exists.
    missingId: {
      id = R.id.bottom_zhanwei;
      View bottomZhanwei = rootView.findViewById(id);
      if (bottomZhanwei == null) {
        break missingId;
      }

      id = R.id.img_finish;
      MyImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.top_zhanwei;
      View topZhanwei = rootView.findViewById(id);
      if (topZhanwei == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtJobSalaryMoney;
      TextView txtJobSalaryMoney = rootView.findViewById(id);
      if (txtJobSalaryMoney == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new PlatformOrderItemBinding((RelativeLayout) rootView, bottomZhanwei, imgFinish,
          llContent, topZhanwei, tvDesc, txtArea, txtDate, txtJobSalaryMoney, txtTime, txtTitle);
    }
    // Turns the numeric ID into its full resource name, e.g. one ending in id/txtArea if that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
