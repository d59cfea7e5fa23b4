/*
 * Binds the user_job_fragment_index_item row layout, whose root is a RelativeLayout, to nineteen
 * public view fields. These are one divider View, nine MyImageViews, a FrameLayout, two
 * RelativeLayouts and six TextViews. bind finds eighteen of them by id, and the nineteenth,
 * rlMain, is the root itself. An instance is built only when every lookup succeeds, so holders can
 * read any field without null checks. inflate either leaves the row detached or adds it to the
 * given parent before binding.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserJobFragmentIndexItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final MyImageView imgBaoJob;

  @NonNull
  public final MyImageView imgCompanyStatus;

  @NonNull
  public final MyImageView imgFull;

  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final MyImageView imgListAd;

  @NonNull
  public final MyImageView imgPho;

  @NonNull
  public final MyImageView imgTop;

  @NonNull
  public final MyImageView imgTuijian;

  @NonNull
  public final MyImageView imgVipJob;

  @NonNull
  public final FrameLayout myFlJobClassPhoto;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * This field is not looked up by id: bind assigns the root view to it, so rlMain and getRoot()
   * always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvApplyFull;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtSettlementMethod;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind after all eighteen lookups have succeeded, which is what makes the
   * NonNull annotations hold for every field.
   */
  private UserJobFragmentIndexItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull MyImageView imgBaoJob,
      @NonNull MyImageView imgCompanyStatus, @NonNull MyImageView imgFull,
      @NonNull MyImageView imgHot, @NonNull MyImageView imgListAd, @NonNull MyImageView imgPho,
      @NonNull MyImageView imgTop, @NonNull MyImageView imgTuijian,
      @NonNull MyImageView imgVipJob, @NonNull FrameLayout myFlJobClassPhoto,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvApplyFull, @NonNull TextView txtArea, @NonNull TextView txtDate,
      @NonNull TextView txtMoney, @NonNull TextView txtSettlementMethod,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgBaoJob = imgBaoJob;
    this.imgCompanyStatus = imgCompanyStatus;
    this.imgFull = imgFull;
    this.imgHot = imgHot;
    this.imgListAd = imgListAd;
    this.imgPho = imgPho;
    this.imgTop = imgTop;
    this.imgTuijian = imgTuijian;
    this.imgVipJob = imgVipJob;
    this.myFlJobClassPhoto = myFlJobClassPhoto;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.tvApplyFull = tvApplyFull;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtMoney = txtMoney;
    this.txtSettlementMethod = txtSettlementMethod;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobFragmentIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobFragmentIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false, so the returned
    // view is the row's own RelativeLayout. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.user_job_fragment_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobFragmentIndexItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eighteen ids are checked in a fixed order, from bottom_line through txtTitle. The first id
    // that findViewById cannot resolve ends the block, and the lookups after it never run.
    missingId: {
      id = R.id.bottom_line;
      // findViewById also matches rootView itself if the root carries the id. The result is cast
      // at assignment, so a view of a different class under an id throws ClassCastException rather
      // than breaking out.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_bao_job;
      MyImageView imgBaoJob = rootView.findViewById(id);
      if (imgBaoJob == null) {
        break missingId;
      }

      id = R.id.imgCompanyStatus;
      MyImageView imgCompanyStatus = rootView.findViewById(id);
      if (imgCompanyStatus == null) {
        break missingId;
      }

      id = R.id.img_full;
      MyImageView imgFull = rootView.findViewById(id);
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

      id = R.id.imgPho;
      MyImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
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

      id = R.id.myFlJobClassPhoto;
      FrameLayout myFlJobClassPhoto = rootView.findViewById(id);
      if (myFlJobClassPhoto == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is reused here instead of being found by id, so rlMain can never cause a
      // missing-view error. The cast also means a root that is not a RelativeLayout fails at this
      // point, before the TextView lookups run.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_apply_full;
      TextView tvApplyFull = rootView.findViewById(id);
      if (tvApplyFull == null) {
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

      id = R.id.txtMoney;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtSettlementMethod;
      TextView txtSettlementMethod = rootView.findViewById(id);
      if (txtSettlementMethod == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as rlMain, which is the only place
      // the two fields become linked.
      return new UserJobFragmentIndexItemBinding((RelativeLayout) rootView, bottomLine, imgBaoJob,
          imgCompanyStatus, imgFull, imgHot, imgListAd, imgPho, imgTop, imgTuijian, imgVipJob,
          myFlJobClassPhoto, rlContent, rlMain, tvApplyFull, txtArea, txtDate, txtMoney,
          txtSettlementMethod, txtTitle);
    }
    // The exception names the first missing view. For example, a row that has all views up to
    // txtMoney but no txtSettlementMethod reports txtSettlementMethod, and txtTitle is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
