/*
 * Binds the fragment_user_main_fuli layout, whose root must be a FrameLayout, to seventeen typed
 * view fields, among them a tab strip, a ViewPager and a refreshable list. inflate builds the tree
 * and passes its root to bind, and bind can also be called on a tree that is already inflated.
 * bind searches every id in a fixed sequence and only then calls the private constructor, so a
 * returned binding has all seventeen references set. The first id that cannot be found stops the
 * process with a NullPointerException naming it, and later ids are not checked.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.widget.NoNetWorkView;

public final class FragmentUserMainFuliBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so any view class placed under fake_status_bar satisfies the lookup.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView imgOpenJobSearchOrCreatJob;

  /**
   * Although named with an img prefix, this is fetched as a TextView from img_service, so the
   * layout must use a TextView there.
   */
  @NonNull
  public final TextView imgService;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSelLocation;

  /**
   * Filled from the id lv_data, in snake case, unlike the camel-case lvData used by the other
   * bindings.
   */
  @NonNull
  public final ListView lvData;

  @NonNull
  public final NoNetWorkView noNetwork;

  @NonNull
  public final MyRefreshLayout refreshData;

  @NonNull
  public final RelativeLayout rlFragmentUserTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTabContainerMain;

  @NonNull
  public final SlidingTabLayout stlTabMain;

  @NonNull
  public final TipsView tipsService;

  @NonNull
  public final TextView tvIntent;

  @NonNull
  public final TextView txtSelLocation;

  @NonNull
  public final ViewPager vp;

  private FragmentUserMainFuliBinding(@NonNull FrameLayout rootView,
      @NonNull View fakeStatusBar, @NonNull FrameLayout flService,
      @NonNull ImageView imgOpenJobSearchOrCreatJob, @NonNull TextView imgService,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSelLocation, @NonNull ListView lvData,
      @NonNull NoNetWorkView noNetwork, @NonNull MyRefreshLayout refreshData,
      @NonNull RelativeLayout rlFragmentUserTop, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTabContainerMain, @NonNull SlidingTabLayout stlTabMain,
      @NonNull TipsView tipsService, @NonNull TextView tvIntent, @NonNull TextView txtSelLocation,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.flService = flService;
    this.imgOpenJobSearchOrCreatJob = imgOpenJobSearchOrCreatJob;
    this.imgService = imgService;
    this.llMain = llMain;
    this.llSelLocation = llSelLocation;
    this.lvData = lvData;
    this.noNetwork = noNetwork;
    this.refreshData = refreshData;
    this.rlFragmentUserTop = rlFragmentUserTop;
    this.rlSearch = rlSearch;
    this.rlTabContainerMain = rlTabContainerMain;
    this.stlTabMain = stlTabMain;
    this.tipsService = tipsService;
    this.tvIntent = tvIntent;
    this.txtSelLocation = txtSelLocation;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMainFuliBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and nothing is attached;
    // the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMainFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-param creation here; attaching is done manually below, so
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_main_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMainFuliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if rl_search is missing, the break happens with id equal to R.id.rl_search, and
    // the message names rl_search even when later ids such as tab_main or vp are also absent,
    // because those are never searched. A view of an incompatible class under any id raises
    // ClassCastException instead.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_service;
      FrameLayout flService = rootView.findViewById(id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.img_open_job_search_or_creat_job;
      ImageView imgOpenJobSearchOrCreatJob = rootView.findViewById(id);
      if (imgOpenJobSearchOrCreatJob == null) {
        break missingId;
      }

      id = R.id.img_service;
      TextView imgService = rootView.findViewById(id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_sel_location;
      LinearLayout llSelLocation = rootView.findViewById(id);
      if (llSelLocation == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.no_network;
      NoNetWorkView noNetwork = rootView.findViewById(id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.refreshData;
      MyRefreshLayout refreshData = rootView.findViewById(id);
      if (refreshData == null) {
        break missingId;
      }

      id = R.id.rl_fragment_user_top;
      RelativeLayout rlFragmentUserTop = rootView.findViewById(id);
      if (rlFragmentUserTop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_tab_container_main;
      RelativeLayout rlTabContainerMain = rootView.findViewById(id);
      if (rlTabContainerMain == null) {
        break missingId;
      }

      id = R.id.stl_tab_main;
      SlidingTabLayout stlTabMain = rootView.findViewById(id);
      if (stlTabMain == null) {
        break missingId;
      }

      id = R.id.tips_service;
      TipsView tipsService = rootView.findViewById(id);
      if (tipsService == null) {
        break missingId;
      }

      id = R.id.tv_intent;
      TextView tvIntent = rootView.findViewById(id);
      if (tvIntent == null) {
        break missingId;
      }

      id = R.id.txt_sel_location;
      TextView txtSelLocation = rootView.findViewById(id);
      if (txtSelLocation == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor proves all seventeen ids resolved.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root element throws
      // ClassCastException here, after all children were found.
      return new FragmentUserMainFuliBinding((FrameLayout) rootView, fakeStatusBar, flService,
          imgOpenJobSearchOrCreatJob, imgService, llMain, llSelLocation, lvData, noNetwork,
          refreshData, rlFragmentUserTop, rlSearch, rlTabContainerMain, stlTabMain, tipsService,
          tvIntent, txtSelLocation, vp);
    }
    // Resolves the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
