/*
 * Holds typed references to the twenty views of the apply-success layout, among them the contact
 * row, a banner frame with its delete icon, the employer block and a recommended-jobs list.
 * inflate builds R.layout.activity_apply_success and passes the root to bind. bind looks up
 * nineteen child IDs in a fixed order and creates the binding only when none is missing. The first
 * absent ID stops the search and is reported by resource name in a NullPointerException. Every
 * field is final and assigned once in the private constructor.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.MyListView;

public final class ActivityApplySuccessBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RoundImageView2 imgBannerAd;

  @NonNull
  public final MyImageView imgCall;

  @NonNull
  public final MyImageView imgDelAd;

  /**
   * Declared as a plain ImageView, unlike the MyImageView fields beside it, so the layout may use
   * any ImageView subclass for img_more.
   */
  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MyImageView imgProcess;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout llEmployer;

  @NonNull
  public final LinearLayout llRecommendedJobs;

  /**
   * Typed as MyListView from com.altato.lib rather than the platform ListView, so the view with
   * this ID must be that class or a subclass.
   */
  @NonNull
  public final MyListView lvRecommendedJobs;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlToComplete;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmployer;

  /**
   * Typed as plain View, so the lookup for v_line_contact accepts a view of any class.
   */
  @NonNull
  public final View vLineContact;

  /**
   * Private, so instances come only from bind; argument order must match the return statement in
   * bind, because several parameters share the same type and a swap would still compile.
   */
  private ActivityApplySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnContact,
      @NonNull FrameLayout flBannerAd, @NonNull RoundImageView2 imgBannerAd,
      @NonNull MyImageView imgCall, @NonNull MyImageView imgDelAd, @NonNull ImageView imgMore,
      @NonNull MyImageView imgProcess, @NonNull LineTop libTop, @NonNull LinearLayout llEmployer,
      @NonNull LinearLayout llRecommendedJobs, @NonNull MyListView lvRecommendedJobs,
      @NonNull RelativeLayout rlContact, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlToComplete, @NonNull TextView tvAction, @NonNull TextView tvContact,
      @NonNull TextView tvDesc, @NonNull TextView tvEmployer, @NonNull View vLineContact) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.flBannerAd = flBannerAd;
    this.imgBannerAd = imgBannerAd;
    this.imgCall = imgCall;
    this.imgDelAd = imgDelAd;
    this.imgMore = imgMore;
    this.imgProcess = imgProcess;
    this.libTop = libTop;
    this.llEmployer = llEmployer;
    this.llRecommendedJobs = llRecommendedJobs;
    this.lvRecommendedJobs = lvRecommendedJobs;
    this.rlContact = rlContact;
    this.rlMore = rlMore;
    this.rlToComplete = rlToComplete;
    this.tvAction = tvAction;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvEmployer = tvEmployer;
    this.vLineContact = vLineContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root that need a container are dropped.
   */
  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; when attachToParent is true, the root is added with
   * addView, and parent must then be non-null.
   */
  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return; each lookup searches rootView and
   * its descendants.
   */
  @NonNull
  public static ActivityApplySuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out here and skips the constructor call, leaving id on
    // the view that failed.
    missingId: {
      // Lookups run in this order, so only the earliest missing ID is reported: if btn_contact and
      // tv_desc are both missing, the error names btn_contact.
      id = R.id.btn_contact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.fl_bannerAd;
      FrameLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.img_bannerAd;
      RoundImageView2 imgBannerAd = rootView.findViewById(id);
      if (imgBannerAd == null) {
        break missingId;
      }

      // The result is cast to MyImageView; a platform ImageView with this ID would throw
      // ClassCastException here instead of falling through to the null check.
      id = R.id.img_call;
      MyImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_DelAd;
      MyImageView imgDelAd = rootView.findViewById(id);
      if (imgDelAd == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_process;
      MyImageView imgProcess = rootView.findViewById(id);
      if (imgProcess == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.ll_employer;
      LinearLayout llEmployer = rootView.findViewById(id);
      if (llEmployer == null) {
        break missingId;
      }

      id = R.id.ll_recommended_jobs;
      LinearLayout llRecommendedJobs = rootView.findViewById(id);
      if (llRecommendedJobs == null) {
        break missingId;
      }

      id = R.id.lv_recommended_jobs;
      MyListView lvRecommendedJobs = rootView.findViewById(id);
      if (lvRecommendedJobs == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_toComplete;
      RelativeLayout rlToComplete = rootView.findViewById(id);
      if (rlToComplete == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_employer;
      TextView tvEmployer = rootView.findViewById(id);
      if (tvEmployer == null) {
        break missingId;
      }

      // The last lookup; passing it means all nineteen children exist, and the binding is built
      // below.
      id = R.id.v_line_contact;
      View vLineContact = rootView.findViewById(id);
      if (vLineContact == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityApplySuccessBinding((LinearLayout) rootView, btnContact, flBannerAd,
          imgBannerAd, imgCall, imgDelAd, imgMore, imgProcess, libTop, llEmployer,
          llRecommendedJobs, lvRecommendedJobs, rlContact, rlMore, rlToComplete, tvAction, tvContact,
          tvDesc, tvEmployer, vLineContact);
    }
    // Example: with rl_more absent, id holds R.id.rl_more, so the message ends with that
    // resource's package:id/rl_more name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
