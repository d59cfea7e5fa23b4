/*
 * Holds typed references to the views of the im_msg_list layout: a refreshable ListView with a
 * loading line, three TipsView fields beside their rows and labels, a date label and a top bar.
 * Callers inflate through an overload that inflates detached and optionally attaches, or call bind
 * on an existing tree. bind resolves each id in a fixed order and builds the binding only when
 * every one is found. The top bar is found as a view and then wrapped by its own binding's bind,
 * so its children are reached through topView rather than here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

/**
 * Binding for im_msg_list; all seventeen child views are required, and top_view is exposed as a
 * nested RalvoniaImtopLayoutBinding rather than a View.
 */
public final class ImMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView imMsgListTitleRightIcon;

  @NonNull
  public final ImageView imgWhoSawMe;

  /**
   * LineLoading and TipsView come from external libraries. bind only checks that views with these
   * ids exist and casts them, so the layout must declare matching classes or the cast fails with
   * ClassCastException.
   */
  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final View lineWhoSawMe;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMsgTop;

  @NonNull
  public final RelativeLayout rlWhoSawMe;

  @NonNull
  public final TipsView tipsMessage;

  @NonNull
  public final TipsView tipsNotice;

  @NonNull
  public final TipsView tipsWhoSawMe;

  /**
   * Unlike every other field this is a binding, not a view: it wraps the top_view subtree, and the
   * top_view view itself is not stored as a separate field.
   */
  @NonNull
  public final RalvoniaImtopLayoutBinding topView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotice;

  private ImMsgListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull FrameLayout flNotice, @NonNull ImageView imMsgListTitleRightIcon,
      @NonNull ImageView imgWhoSawMe, @NonNull LineLoading lineLoading,
      @NonNull View lineWhoSawMe, @NonNull ListView lvData,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlMsgTop,
      @NonNull RelativeLayout rlWhoSawMe, @NonNull TipsView tipsMessage,
      @NonNull TipsView tipsNotice, @NonNull TipsView tipsWhoSawMe,
      @NonNull RalvoniaImtopLayoutBinding topView, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flNotice = flNotice;
    this.imMsgListTitleRightIcon = imMsgListTitleRightIcon;
    this.imgWhoSawMe = imgWhoSawMe;
    this.lineLoading = lineLoading;
    this.lineWhoSawMe = lineWhoSawMe;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
    this.rlMsgTop = rlMsgTop;
    this.rlWhoSawMe = rlWhoSawMe;
    this.tipsMessage = tipsMessage;
    this.tipsNotice = tipsNotice;
    this.tipsWhoSawMe = tipsWhoSawMe;
    this.topView = topView;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout
    // parameters without adding it; attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.im_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMsgListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run from fl_icon through tv_notice in this order. The first absent id ends the
      // block and is the only one reported, even if later ids are missing too.
      id = R.id.fl_icon;
      FrameLayout flIcon = (FrameLayout) rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      FrameLayout flNotice = (FrameLayout) rootView.findViewById(id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.im_msg_list_title_right_icon;
      ImageView imMsgListTitleRightIcon = (ImageView) rootView.findViewById(id);
      if (imMsgListTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.img_who_saw_me;
      ImageView imgWhoSawMe = (ImageView) rootView.findViewById(id);
      if (imgWhoSawMe == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.line_who_saw_me;
      View lineWhoSawMe = rootView.findViewById(id);
      if (lineWhoSawMe == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_msg_top;
      RelativeLayout rlMsgTop = (RelativeLayout) rootView.findViewById(id);
      if (rlMsgTop == null) {
        break missingId;
      }

      id = R.id.rl_who_saw_me;
      RelativeLayout rlWhoSawMe = (RelativeLayout) rootView.findViewById(id);
      if (rlWhoSawMe == null) {
        break missingId;
      }

      id = R.id.tips_message;
      TipsView tipsMessage = (TipsView) rootView.findViewById(id);
      if (tipsMessage == null) {
        break missingId;
      }

      id = R.id.tips_notice;
      TipsView tipsNotice = (TipsView) rootView.findViewById(id);
      if (tipsNotice == null) {
        break missingId;
      }

      id = R.id.tips_who_saw_me;
      TipsView tipsWhoSawMe = (TipsView) rootView.findViewById(id);
      if (tipsWhoSawMe == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Found as a plain View because its children are bound separately; the null check here
      // covers only the top_view container itself.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // The nested binding is built as soon as top_view is found, before tv_date, tv_message and
      // tv_notice are checked. Anything RalvoniaImtopLayoutBinding.bind raises therefore surfaces
      // before those three lookups, and its result is kept only if all remaining ids resolve.
      RalvoniaImtopLayoutBinding binding_topView = RalvoniaImtopLayoutBinding.bind(topView);

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested binding, not the raw top_view,
      // is passed in topView's position.
      return new ImMsgListBinding((LinearLayout) rootView, flIcon, flNotice,
          imMsgListTitleRightIcon, imgWhoSawMe, lineLoading, lineWhoSawMe, lvData, refreshLayout,
          rlMsgTop, rlWhoSawMe, tipsMessage, tipsNotice, tipsWhoSawMe, binding_topView, tvDate,
          tvMessage, tvNotice);
    }
    // The id still held here is the one whose lookup returned null; for example, a layout lacking
    // lvData yields a message ending in id/lvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
