/*
 * Collects the views of the user_me layout into typed final fields, one of which is itself a
 * binding. inflate builds the tree from that layout and passes its root to bind. bind resolves
 * twenty-five child ids in a fixed order, and for layout_num it wraps the found view with
 * LayoutFocusCollectionViewedBinding.bind instead of storing the view. When every id is found, all
 * results go to the private constructor; when one is missing, bind throws a NullPointerException
 * naming the first absent id and returns no binding. getRoot gives back the root bind received.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.widget.AuthenticationLayout;
import com.altato.widget.NoNetWorkView;
import com.altato.widget.ResumeCompletionDegreeLayout;

public final class UserMeBinding implements ViewBinding {
  /**
   * The object passed to bind, narrowed to LinearLayout and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEditInfo;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final AuthenticationLayout layoutAuthentication;

  @NonNull
  public final LineTextlayout layoutBindWechat;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id layout_num and passes
   * it to LayoutFocusCollectionViewedBinding.bind, and that result is what is stored here.
   */
  @NonNull
  public final LayoutFocusCollectionViewedBinding layoutNum;

  @NonNull
  public final ResumeCompletionDegreeLayout layoutResumeDegree;

  @NonNull
  public final FrameLayout lineBindweChatMore;

  @NonNull
  public final LineTextlayout lineBonusMall;

  @NonNull
  public final LineTextlayout lineFeedback;

  @NonNull
  public final LineTextlayout lineHelpCenter;

  @NonNull
  public final FrameLayout lineMoneyBag;

  @NonNull
  public final LineTextlayout lineMyRecord;

  @NonNull
  public final LineTextlayout linePartner;

  @NonNull
  public final LineTextlayout lineRecommended;

  @NonNull
  public final LineTextlayout lineSetting;

  @NonNull
  public final LineTextlayout lineSwitchEntOrUser;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NoNetWorkView noNetwork;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeadBg;

  @NonNull
  public final TipsView tipsMoneyBag;

  @NonNull
  public final TextView tvBindstate;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMoneyBag;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, after every lookup, including the nested bind for layout_num, has
   * completed.
   */
  private UserMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEditInfo,
      @NonNull CircleImageView imgHead, @NonNull AuthenticationLayout layoutAuthentication,
      @NonNull LineTextlayout layoutBindWechat, @NonNull LayoutFocusCollectionViewedBinding layoutNum,
      @NonNull ResumeCompletionDegreeLayout layoutResumeDegree,
      @NonNull FrameLayout lineBindweChatMore, @NonNull LineTextlayout lineBonusMall,
      @NonNull LineTextlayout lineFeedback, @NonNull LineTextlayout lineHelpCenter,
      @NonNull FrameLayout lineMoneyBag, @NonNull LineTextlayout lineMyRecord,
      @NonNull LineTextlayout linePartner, @NonNull LineTextlayout lineRecommended,
      @NonNull LineTextlayout lineSetting, @NonNull LineTextlayout lineSwitchEntOrUser,
      @NonNull LinearLayout llMain, @NonNull NoNetWorkView noNetwork,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlHeadBg,
      @NonNull TipsView tipsMoneyBag, @NonNull TextView tvBindstate, @NonNull TextView tvLoginTip,
      @NonNull TextView tvMoneyBag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgEditInfo = imgEditInfo;
    this.imgHead = imgHead;
    this.layoutAuthentication = layoutAuthentication;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutNum = layoutNum;
    this.layoutResumeDegree = layoutResumeDegree;
    this.lineBindweChatMore = lineBindweChatMore;
    this.lineBonusMall = lineBonusMall;
    this.lineFeedback = lineFeedback;
    this.lineHelpCenter = lineHelpCenter;
    this.lineMoneyBag = lineMoneyBag;
    this.lineMyRecord = lineMyRecord;
    this.linePartner = linePartner;
    this.lineRecommended = lineRecommended;
    this.lineSetting = lineSetting;
    this.lineSwitchEntOrUser = lineSwitchEntOrUser;
    this.llMain = llMain;
    this.noNetwork = noNetwork;
    this.refreshLayout = refreshLayout;
    this.rlHeadBg = rlHeadBg;
    this.tipsMoneyBag = tipsMoneyBag;
    this.tvBindstate = tvBindstate;
    this.tvLoginTip = tvLoginTip;
    this.tvMoneyBag = tvMoneyBag;
    this.tvName = tvName;
  }

  /**
   * Returns the exact view given to bind, which for a binding made by inflate is the freshly
   * inflated user_me root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and the root is returned
   * unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static UserMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Attachment
    // is never asked of the inflater, since that would return the parent and bind would then
    // search the parent's tree instead of this layout's.
    View root = inflater.inflate(R.layout.user_me, parent, false);
    // Needs a non-null parent; true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id holding the id that just failed, which the lines after this block turn
    // into a name. Checks run in the listed order, so with img_head and tv_name both absent, only
    // img_head is reported, and nothing after it runs, including the nested layout_num bind.
    missingId: {
      id = R.id.img_edit_info;
      // findViewById searches the root and its descendants and returns the first match. If the
      // match has another class than the declared local, the assignment throws ClassCastException
      // instead of reaching the null check.
      ImageView imgEditInfo = rootView.findViewById(id);
      if (imgEditInfo == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_authentication;
      AuthenticationLayout layoutAuthentication = rootView.findViewById(id);
      if (layoutAuthentication == null) {
        break missingId;
      }

      id = R.id.layoutBindWechat;
      LineTextlayout layoutBindWechat = rootView.findViewById(id);
      if (layoutBindWechat == null) {
        break missingId;
      }

      id = R.id.layout_num;
      // Kept as a plain View because it is not stored itself; it only feeds the nested bind on the
      // next line.
      View layoutNum = rootView.findViewById(id);
      if (layoutNum == null) {
        break missingId;
      }
      // The nested bind runs right after the view is found, before layout_resume_degree and the
      // later ids are checked. Any exception it throws leaves this method directly, bypassing the
      // missingId reporting below, so a problem inside that section surfaces ahead of later
      // missing outer views.
      LayoutFocusCollectionViewedBinding binding_layoutNum = LayoutFocusCollectionViewedBinding.bind(layoutNum);

      id = R.id.layout_resume_degree;
      ResumeCompletionDegreeLayout layoutResumeDegree = rootView.findViewById(id);
      if (layoutResumeDegree == null) {
        break missingId;
      }

      id = R.id.lineBindweChatMore;
      FrameLayout lineBindweChatMore = rootView.findViewById(id);
      if (lineBindweChatMore == null) {
        break missingId;
      }

      id = R.id.line_bonus_mall;
      LineTextlayout lineBonusMall = rootView.findViewById(id);
      if (lineBonusMall == null) {
        break missingId;
      }

      id = R.id.lineFeedback;
      LineTextlayout lineFeedback = rootView.findViewById(id);
      if (lineFeedback == null) {
        break missingId;
      }

      id = R.id.lineHelpCenter;
      LineTextlayout lineHelpCenter = rootView.findViewById(id);
      if (lineHelpCenter == null) {
        break missingId;
      }

      id = R.id.lineMoneyBag;
      FrameLayout lineMoneyBag = rootView.findViewById(id);
      if (lineMoneyBag == null) {
        break missingId;
      }

      id = R.id.lineMyRecord;
      LineTextlayout lineMyRecord = rootView.findViewById(id);
      if (lineMyRecord == null) {
        break missingId;
      }

      id = R.id.line_partner;
      LineTextlayout linePartner = rootView.findViewById(id);
      if (linePartner == null) {
        break missingId;
      }

      id = R.id.line_recommended;
      LineTextlayout lineRecommended = rootView.findViewById(id);
      if (lineRecommended == null) {
        break missingId;
      }

      id = R.id.lineSetting;
      LineTextlayout lineSetting = rootView.findViewById(id);
      if (lineSetting == null) {
        break missingId;
      }

      id = R.id.lineSwitchEntOrUser;
      LineTextlayout lineSwitchEntOrUser = rootView.findViewById(id);
      if (lineSwitchEntOrUser == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.no_network;
      NoNetWorkView noNetwork = rootView.findViewById(id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_head_bg;
      RelativeLayout rlHeadBg = rootView.findViewById(id);
      if (rlHeadBg == null) {
        break missingId;
      }

      id = R.id.tips_MoneyBag;
      TipsView tipsMoneyBag = rootView.findViewById(id);
      if (tipsMoneyBag == null) {
        break missingId;
      }

      id = R.id.tv_bindstate;
      TextView tvBindstate = rootView.findViewById(id);
      if (tvBindstate == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_MoneyBag;
      TextView tvMoneyBag = rootView.findViewById(id);
      if (tvMoneyBag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root class throws ClassCastException here,
      // after every lookup has succeeded.
      return new UserMeBinding((LinearLayout) rootView, imgEditInfo, imgHead, layoutAuthentication,
          layoutBindWechat, binding_layoutNum, layoutResumeDegree, lineBindweChatMore, lineBonusMall,
          lineFeedback, lineHelpCenter, lineMoneyBag, lineMyRecord, linePartner, lineRecommended,
          lineSetting, lineSwitchEntOrUser, llMain, noNetwork, refreshLayout, rlHeadBg, tipsMoneyBag,
          tvBindstate, tvLoginTip, tvMoneyBag, tvName);
    }
    // Converts the failed numeric id into its package:id/name form; if only tips_MoneyBag were
    // missing, the message would end in id/tips_MoneyBag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a binding with every field set or an exception, never
    // a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
