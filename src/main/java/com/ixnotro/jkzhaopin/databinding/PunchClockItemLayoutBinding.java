/*
 * Binds the punch_clock_item_layout layout to typed fields: two MyImageView icons, a LinearLayout
 * row and five TextViews. The inflate methods build the view tree from the layout, and bind looks
 * up each required child by id and hands them all, with the root, to the private constructor.
 * Every field is final and set once, so a binding always points at the views of the tree it was
 * built from. bind is the only path to an instance, and it throws a NullPointerException naming
 * the first id it cannot find.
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

public final class PunchClockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgPho;

  @NonNull
  public final MyImageView imgSex;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPunch;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPunch;

  @NonNull
  public final TextView tvTime;

  private PunchClockItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgPho,
      @NonNull MyImageView imgSex, @NonNull LinearLayout llRight, @NonNull TextView tvName,
      @NonNull TextView tvNoPunch, @NonNull TextView tvPlace, @NonNull TextView tvPunch,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.imgSex = imgSex;
    this.llRight = llRight;
    this.tvName = tvName;
    this.tvNoPunch = tvNoPunch;
    this.tvPlace = tvPlace;
    this.tvPunch = tvPunch;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is passed only so
    // the root's layout params are built from it, and the view is added by hand below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.punch_clock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchClockItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPho;
      MyImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.img_sex;
      MyImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_punch;
      TextView tvNoPunch = rootView.findViewById(id);
      if (tvNoPunch == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = rootView.findViewById(id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new PunchClockItemLayoutBinding((LinearLayout) rootView, imgPho, imgSex, llRight,
          tvName, tvNoPunch, tvPlace, tvPunch, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
