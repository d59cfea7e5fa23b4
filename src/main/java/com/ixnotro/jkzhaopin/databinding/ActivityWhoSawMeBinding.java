/*
 * Binds the activity_who_saw_me layout's ten child views and its LinearLayout root. inflate builds
 * the tree and hands it to bind. bind searches for each child by id in a fixed order and returns a
 * binding only when all ten exist, throwing with the first missing id otherwise. The views include
 * a list and refresh layout, a loading view, a scroll view held as svNoData, two RelativeLayouts,
 * an image view and the text views tv1 and tv2. Every instance is made by bind, so no field is
 * ever null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class ActivityWhoSawMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgRefreshResume;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final RelativeLayout rlToComplete;

  @NonNull
  public final ScrollView svNoData;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityWhoSawMeBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgRefreshResume, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout, @NonNull RelativeLayout rlApply,
      @NonNull RelativeLayout rlToComplete, @NonNull ScrollView svNoData, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.imgRefreshResume = imgRefreshResume;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
    this.rlApply = rlApply;
    this.rlToComplete = rlToComplete;
    this.svNoData = svNoData;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoSawMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoSawMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added explicitly when attachToParent is true. In
    // that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_who_saw_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoSawMeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The ten lookups run from img_refresh_resume through tv_2 in field order and stop at the
    // first miss. For example, if rl_apply and tv_1 are both missing, the exception names
    // rl_apply, and tv_1 is never searched for.
    missingId: {
      id = R.id.img_refresh_resume;
      MyImageView imgRefreshResume = rootView.findViewById(id);
      if (imgRefreshResume == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      // lvData and lineLoading are camel-case resource ids, unlike most ids here. The layout must
      // declare them with exactly that spelling for the lookup to succeed.
      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      // R.id.refreshLayout is a separate resource id from R.id.refresh_layout used by the wallet
      // bindings. A layout that declares only refresh_layout would fail this lookup.
      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_apply;
      RelativeLayout rlApply = rootView.findViewById(id);
      if (rlApply == null) {
        break missingId;
      }

      id = R.id.rl_toComplete;
      RelativeLayout rlToComplete = rootView.findViewById(id);
      if (rlToComplete == null) {
        break missingId;
      }

      id = R.id.sv_no_data;
      ScrollView svNoData = rootView.findViewById(id);
      if (svNoData == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Built only after all ten views were found. The cast requires a LinearLayout root and
      // throws a ClassCastException for any other root type.
      return new ActivityWhoSawMeBinding((LinearLayout) rootView, imgRefreshResume, libTop,
          lineLoading, lvData, refreshLayout, rlApply, rlToComplete, svNoData, tv1, tv2);
    }
    // id still holds the id of the failed lookup. getResourceName resolves it to the
    // package:type/entry name placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
