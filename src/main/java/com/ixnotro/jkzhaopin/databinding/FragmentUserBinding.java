/*
 * Maps the fragment_user layout, whose root must be a LinearLayout, onto thirteen typed view
 * fields so callers reach each child without repeated lookups. inflate creates the tree from the
 * layout resource and forwards its root to bind; bind can also be used directly on a tree created
 * elsewhere. bind checks the ids in a fixed order and constructs the binding only when every one
 * is found, so an instance never holds a null field. The first id that is missing ends the call
 * with a NullPointerException naming that id.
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

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.DropDownMenu;
import com.altato.widget.NoNetWorkView;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenuMain;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView imgOpenJobSearchOrCreatJob;

  /**
   * Despite the img prefix, this field is a TextView, the type bind requests for img_service, so
   * the layout must declare a TextView or a subclass under that id.
   */
  @NonNull
  public final TextView imgService;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSelLocation;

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
  public final TipsView tipsService;

  @NonNull
  public final TextView txtSelLocation;

  /**
   * The constructor is private and bind is its only caller, reached after all thirteen lookups
   * succeeded.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenuMain, @NonNull FrameLayout flService,
      @NonNull ImageView imgOpenJobSearchOrCreatJob, @NonNull TextView imgService,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSelLocation, @NonNull ListView lvData,
      @NonNull NoNetWorkView noNetwork, @NonNull MyRefreshLayout refreshData,
      @NonNull RelativeLayout rlFragmentUserTop, @NonNull RelativeLayout rlSearch,
      @NonNull TipsView tipsService, @NonNull TextView txtSelLocation) {
    this.rootView = rootView;
    this.dropDownMenuMain = dropDownMenuMain;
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
    this.tipsService = tipsService;
    this.txtSelLocation = txtSelLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before searching, so a break leaves id on the view that was not
    // found. The search order follows the declarations, so only the first missing view is
    // reported. findViewById also matches the root and any descendant. A view found under one of
    // these ids but of an incompatible class fails with ClassCastException instead of the message
    // below.
    missingId: {
      id = R.id.dropDownMenuMain;
      DropDownMenu dropDownMenuMain = rootView.findViewById(id);
      if (dropDownMenuMain == null) {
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

      // This layout's list is looked up under lvData, in camel case, unlike the snake-case ids
      // around it.
      id = R.id.lvData;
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

      id = R.id.tips_service;
      TipsView tipsService = rootView.findViewById(id);
      if (tipsService == null) {
        break missingId;
      }

      id = R.id.txt_sel_location;
      TextView txtSelLocation = rootView.findViewById(id);
      if (txtSelLocation == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_user to be a LinearLayout; any other root
      // type throws ClassCastException here, even after all children were found.
      return new FragmentUserBinding((LinearLayout) rootView, dropDownMenuMain, flService,
          imgOpenJobSearchOrCreatJob, imgService, llMain, llSelLocation, lvData, noNetwork,
          refreshData, rlFragmentUserTop, rlSearch, tipsService, txtSelLocation);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
