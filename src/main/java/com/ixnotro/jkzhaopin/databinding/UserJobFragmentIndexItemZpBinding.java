/*
 * Binds the user_job_fragment_index_item_zp row layout, whose root is a LinearLayout, to
 * twenty-five public view fields. These are one divider View, one plain ImageView, seven
 * MyImageViews, four LinearLayouts, three RelativeLayouts and nine TextViews. Unlike
 * UserJobFragmentIndexItemBinding, every field, rlMain included, is found by id, so all
 * twenty-five ids must exist for bind to return. The inflate overloads create the row and hand its
 * root to bind, and getRoot returns the LinearLayout for the list or parent to hold.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserJobFragmentIndexItemZpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final MyImageView imgBaoJob;

  /**
   * Typed as a plain ImageView, unlike the MyImageView fields around it. bind therefore accepts
   * any ImageView under img_full, while the other image ids need a MyImageView or a subclass.
   */
  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final MyImageView imgListAd;

  @NonNull
  public final MyImageView imgLocation;

  @NonNull
  public final MyImageView imgTop;

  @NonNull
  public final MyImageView imgTuijian;

  @NonNull
  public final MyImageView imgVipJob;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llKeep;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Here rlMain is a child found by the rlMain id, not the root, since the root is a LinearLayout
   * and the two are distinct views.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvApplyFull;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind once all twenty-five lookups have returned non-null views, so each
   * field holds a view from the same inflated tree.
   */
  private UserJobFragmentIndexItemZpBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull MyImageView imgBaoJob, @NonNull ImageView imgFull,
      @NonNull MyImageView imgHot, @NonNull MyImageView imgListAd,
      @NonNull MyImageView imgLocation, @NonNull MyImageView imgTop,
      @NonNull MyImageView imgTuijian, @NonNull MyImageView imgVipJob,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llKeep,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvApplyFull, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTip, @NonNull TextView txtArea, @NonNull TextView txtMoney,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgBaoJob = imgBaoJob;
    this.imgFull = imgFull;
    this.imgHot = imgHot;
    this.imgListAd = imgListAd;
    this.imgLocation = imgLocation;
    this.imgTop = imgTop;
    this.imgTuijian = imgTuijian;
    this.imgVipJob = imgVipJob;
    this.llCalendar = llCalendar;
    this.llKeep = llKeep;
    this.llLocation = llLocation;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.rlTop = rlTop;
    this.tvApplyFull = tvApplyFull;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.txtArea = txtArea;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobFragmentIndexItemZpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobFragmentIndexItemZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's LinearLayout rather than the
    // parent, which the parent only uses to generate layout params. Attaching happens below, and
    // it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_job_fragment_index_item_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobFragmentIndexItemZpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twenty-five ids are checked in field order, from bottom_line to txtTitle. The first one
    // missing ends the block, and only that id is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_bao_job;
      MyImageView imgBaoJob = rootView.findViewById(id);
      if (imgBaoJob == null) {
        break missingId;
      }

      id = R.id.img_full;
      // The cast to ImageView happens at this assignment. A view of an unrelated class under
      // img_full throws ClassCastException instead of reaching the missing-view path.
      ImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_hot;
      MyImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_list_ad;
      MyImageView imgListAd = rootView.findViewById(id);
      if (imgListAd == null) {
        break missingId;
      }

      id = R.id.img_location;
      MyImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_top;
      MyImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_tuijian;
      MyImageView imgTuijian = rootView.findViewById(id);
      if (imgTuijian == null) {
        break missingId;
      }

      id = R.id.img_vip_job;
      MyImageView imgVipJob = rootView.findViewById(id);
      if (imgVipJob == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_keep;
      LinearLayout llKeep = rootView.findViewById(id);
      if (llKeep == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlMain;
      // findViewById checks the root before its descendants. If the root itself carried the rlMain
      // id, the LinearLayout would fail this RelativeLayout cast, so the id must belong to a
      // RelativeLayout inside the tree.
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_apply_full;
      TextView tvApplyFull = rootView.findViewById(id);
      if (tvApplyFull == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The final cast requires the root to be a LinearLayout, matching the type getRoot returns.
      return new UserJobFragmentIndexItemZpBinding((LinearLayout) rootView, bottomLine, imgBaoJob,
          imgFull, imgHot, imgListAd, imgLocation, imgTop, imgTuijian, imgVipJob, llCalendar,
          llKeep, llLocation, llTitle, rlContent, rlMain, rlTop, tvApplyFull, tvContent, tvCount,
          tvEnd, tvStart, tvTip, txtArea, txtMoney, txtTitle);
    }
    // Only the first failed id reaches this line. For example, a row lacking tv_tip reports tv_tip
    // even though txtArea, txtMoney and txtTitle were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
