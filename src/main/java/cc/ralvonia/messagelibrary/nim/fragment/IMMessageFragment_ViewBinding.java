/*
 * Connects IMMessageFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, and four of these views also get
 * click listeners that forward to the fragment's onViewClicked. unbind reverses this, clearing
 * every field and listener so the fragment no longer holds the views and is no longer held by
 * them. The constructor must run on the UI thread after the layout exists, and unbind may run only
 * once afterwards.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;

import com.albevan.nim.uikit.common.ui.drop.DropFake;

public class IMMessageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private IMMessageFragment target;

  /**
   * The clickable views are kept here because unbind needs them to remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View weiXinSwitchView;
  private View sysSwitchView;
  private View whoSawMeView;
  private View contactServiceView;

  @UiThread
  public IMMessageFragment_ViewBinding(final IMMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the field and method description if the id
    // is absent from source. A layout without this view therefore breaks binding at once rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_we_chat_notification_switch, "field 'ivWeiXinNotificationSwitch' and method 'onViewClicked'");
    // The same view is cast to ImageView; a view of any other type fails here, and the error names
    // the field.
    target.ivWeiXinNotificationSwitch = Utils.castView(view, R.id.iv_we_chat_notification_switch, "field 'ivWeiXinNotificationSwitch'", ImageView.class);
    weiXinSwitchView = view;
    // Each listener captures the final target and calls onViewClicked with the clicked view, so
    // all four clickable views share one handler that must tell them apart by the view it
    // receives. The debouncing base class ignores further clicks until the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlWeiXinNotification = Utils.findRequiredViewAsType(source, R.id.rl_wei_xin_notification, "field 'rlWeiXinNotification'", RelativeLayout.class);
    target.tvSystemNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_time, "field 'tvSystemNotificationTime'", TextView.class);
    target.ivSystemNotificationLogo = Utils.findRequiredViewAsType(source, R.id.iv_system_notification_logo, "field 'ivSystemNotificationLogo'", ImageView.class);
    target.tvSystemNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_content, "field 'tvSystemNotificationContent'", TextView.class);
    target.tvElaborateRecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_elaborate_recommend_time, "field 'tvElaborateRecommendTime'", TextView.class);
    target.tvElaborateRecommendContent = Utils.findRequiredViewAsType(source, R.id.tv_elaborate_recommend_content, "field 'tvElaborateRecommendContent'", TextView.class);
    target.clElaborateRecommend = Utils.findRequiredViewAsType(source, R.id.cl_elaborate_recommend, "field 'clElaborateRecommend'", ConstraintLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.vElaborateRecommendLine = Utils.findRequiredView(source, R.id.v_elaborate_recommend_line, "field 'vElaborateRecommendLine'");
    target.clSystemNotification = Utils.findRequiredViewAsType(source, R.id.cl_system_notification, "field 'clSystemNotification'", ConstraintLayout.class);
    target.ivElaborateRecommendLogo = Utils.findRequiredViewAsType(source, R.id.iv_elaborate_recommend_logo, "field 'ivElaborateRecommendLogo'", ImageView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sys_notification_switch, "field 'ivSysNotificationSwitch' and method 'onViewClicked'");
    target.ivSysNotificationSwitch = Utils.castView(view, R.id.iv_sys_notification_switch, "field 'ivSysNotificationSwitch'", ImageView.class);
    sysSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSysNotification = Utils.findRequiredViewAsType(source, R.id.rl_sys_notification, "field 'rlSysNotification'", RelativeLayout.class);
    // Both unread counters are DropFake views, bound the same way as the other fields.
    target.sysNoticeUnreadTV = Utils.findRequiredViewAsType(source, R.id.df_system_notification_unread_number_tip, "field 'sysNoticeUnreadTV'", DropFake.class);
    target.elaborateRecommendUnreadTV = Utils.findRequiredViewAsType(source, R.id.df_elaborate_recommend_unread_number_tip, "field 'elaborateRecommendUnreadTV'", DropFake.class);
    view = Utils.findRequiredView(source, R.id.tv_who_saw_me, "field 'tvWhoSawMe' and method 'onViewClicked'");
    target.tvWhoSawMe = Utils.castView(view, R.id.tv_who_saw_me, "field 'tvWhoSawMe'", TextView.class);
    whoSawMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlImTop = Utils.findRequiredViewAsType(source, R.id.rl_im_top, "field 'rlImTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vDividingLine = Utils.findRequiredView(source, R.id.v_dividing_line, "field 'vDividingLine'");
    target.flTopBg = Utils.findRequiredViewAsType(source, R.id.fl_top_bg, "field 'flTopBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from keeping the old view tree alive once
    // unbound.
    target.ivWeiXinNotificationSwitch = null;
    target.rlWeiXinNotification = null;
    target.tvSystemNotificationTime = null;
    target.ivSystemNotificationLogo = null;
    target.tvSystemNotificationContent = null;
    target.tvElaborateRecommendTime = null;
    target.tvElaborateRecommendContent = null;
    target.clElaborateRecommend = null;
    target.vElaborateRecommendLine = null;
    target.clSystemNotification = null;
    target.ivElaborateRecommendLogo = null;
    target.ivAd = null;
    target.ivSysNotificationSwitch = null;
    target.rlSysNotification = null;
    target.sysNoticeUnreadTV = null;
    target.elaborateRecommendUnreadTV = null;
    target.tvWhoSawMe = null;
    target.rlImTop = null;
    target.tvContactService = null;
    target.tvTitle = null;
    target.vDividingLine = null;
    target.flTopBg = null;

    // Listeners are removed because each one holds the fragment through its captured target. Views
    // that outlive the binding would otherwise keep the fragment reachable and could still call
    // onViewClicked.
    weiXinSwitchView.setOnClickListener(null);
    weiXinSwitchView = null;
    sysSwitchView.setOnClickListener(null);
    sysSwitchView = null;
    whoSawMeView.setOnClickListener(null);
    whoSawMeView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
