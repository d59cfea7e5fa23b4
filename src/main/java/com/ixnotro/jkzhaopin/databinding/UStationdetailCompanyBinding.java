/*
 * Binds the company-detail layout, whose root is a ScrollView, into one object that holds typed
 * references to twenty-one named child views, so callers reach them through fields instead of
 * repeated lookups. Callers either use an inflate overload, which builds the view tree and hands
 * it to bind, or pass an existing tree straight to bind. bind looks up every id in a fixed order.
 * It builds the object only when all of them are found, and otherwise throws naming the first
 * absent id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.lib.LineLoading;
import com.altato.lib.MyListView;

public final class UStationdetailCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, and bind has already checked that
   * each one is non-null.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView imgToCall;

  @NonNull
  public final ImageView imgToIm;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llPhotoContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MyListView lvData;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvIndustryName;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtEditUserResume;

  /**
   * Typed as plain View, so any view carrying the v_mask id satisfies bind.
   */
  @NonNull
  public final View vMask;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after all
   * twenty-one lookups succeed.
   */
  private UStationdetailCompanyBinding(@NonNull ScrollView rootView, @NonNull CircleImageView civHead,
      @NonNull ImageView imgReturn, @NonNull ImageView imgToCall, @NonNull ImageView imgToIm,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llPhotoContainer, @NonNull LinearLayout llTitle,
      @NonNull MyListView lvData, @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty, @NonNull TextView tvGuanzhu,
      @NonNull TextView tvIndustryName, @NonNull TextView tvListTitle, @NonNull TextView tvName,
      @NonNull TextView txtEditUserResume, @NonNull View vMask) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.imgReturn = imgReturn;
    this.imgToCall = imgToCall;
    this.imgToIm = imgToIm;
    this.lineLoading = lineLoading;
    this.llAddress = llAddress;
    this.llDesc = llDesc;
    this.llPhoto = llPhoto;
    this.llPhotoContainer = llPhotoContainer;
    this.llTitle = llTitle;
    this.lvData = lvData;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvGuanzhu = tvGuanzhu;
    this.tvIndustryName = tvIndustryName;
    this.tvListTitle = tvListTitle;
    this.tvName = tvName;
    this.txtEditUserResume = txtEditUserResume;
    this.vMask = vMask;
  }

  /**
   * Returns the same top-level view that was handed to bind, which is the view a caller attaches
   * or displays.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static UStationdetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UStationdetailCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params, and the inflater
    // then returns the layout's own root. With true it would return the parent, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.u_stationdetail_company, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UStationdetailCompanyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the return to the throw below, while id still holds the id whose
    // lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent, because the first
      // failure ends the search.
      id = R.id.civ_head;
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = rootView.findViewById(id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.img_to_call;
      ImageView imgToCall = rootView.findViewById(id);
      if (imgToCall == null) {
        break missingId;
      }

      id = R.id.img_to_im;
      ImageView imgToIm = rootView.findViewById(id);
      if (imgToIm == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_container;
      LinearLayout llPhotoContainer = rootView.findViewById(id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lvData;
      MyListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView tvIndustryName = rootView.findViewById(id);
      if (tvIndustryName == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtEditUserResume;
      TextView txtEditUserResume = rootView.findViewById(id);
      if (txtEditUserResume == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeds. A root that is not a ScrollView
      // throws ClassCastException here rather than the missing-id error.
      return new UStationdetailCompanyBinding((ScrollView) rootView, civHead, imgReturn, imgToCall,
          imgToIm, lineLoading, llAddress, llDesc, llPhoto, llPhotoContainer, llTitle, lvData,
          rlAddress, tvAddress, tvDesc, tvEmpty, tvGuanzhu, tvIndustryName, tvListTitle, tvName,
          txtEditUserResume, vMask);
    }
    // getResourceName yields the form package:type/entry. For example, if the first fourteen
    // lookups succeed and tv_empty is absent, id holds R.id.tv_empty and the message ends in
    // ":id/tv_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
