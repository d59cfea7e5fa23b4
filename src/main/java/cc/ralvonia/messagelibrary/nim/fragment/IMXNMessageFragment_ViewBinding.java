/*
 * Connects IMXNMessageFragment to its inflated layout. Twelve views are looked up by id, cast and
 * stored on the fragment. Five more views are not stored on the fragment and only get click
 * listeners that forward to its onViewClicked. unbind clears the twelve fields and the five
 * listeners, and may run only once.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.view.View;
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
import com.albevan.nim.uikit.ralvonia.common.widget.TipsView;

public class IMXNMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private IMXNMessageFragment target;

  /**
   * The fragment has no fields for the five click-only views, so this binding keeps them itself;
   * otherwise unbind could not reach them to remove their listeners.
   */
  private View myEnrollView;
  private View whoSawMeView;
  private View contactServiceView;
  private View weChatSwitchView;
  private View sysSwitchView;

  @UiThread
  public IMXNMessageFragment_ViewBinding(final IMXNMessageFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type. Binding then stops at the first mismatch, and the fields after it stay
    // unset.
    target.rlWeiXinNotification = Utils.findRequiredViewAsType(source, R.id.rl_wei_xin_notification, "field 'rlWeiXinNotification'", RelativeLayout.class);
    target.tvSystemNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_time, "field 'tvSystemNotificationTime'", TextView.class);
    target.ivSystemNotificationLogo = Utils.findRequiredViewAsType(source, R.id.iv_system_notification_logo, "field 'ivSystemNotificationLogo'", ImageView.class);
    target.tvSystemNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_content, "field 'tvSystemNotificationContent'", TextView.class);
    target.clSystemNotification = Utils.findRequiredViewAsType(source, R.id.cl_system_notification, "field 'clSystemNotification'", ConstraintLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rlSysNotification = Utils.findRequiredViewAsType(source, R.id.rl_sys_notification, "field 'rlSysNotification'", RelativeLayout.class);
    target.sysNoticeUnreadTV = Utils.findRequiredViewAsType(source, R.id.df_system_notification_unread_number_tip, "field 'sysNoticeUnreadTV'", DropFake.class);
    target.elaborateRecommendUnreadTV = Utils.findRequiredViewAsType(source, R.id.df_elaborate_recommend_unread_number_tip, "field 'elaborateRecommendUnreadTV'", DropFake.class);
    // This counter is a TipsView, unlike the two DropFake counters above it.
    target.tipsLookMe = Utils.findRequiredViewAsType(source, R.id.df_who_saw_me_unread_number_tip, "field 'tipsLookMe'", TipsView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.clElaborateRecommend = Utils.findRequiredViewAsType(source, R.id.cl_elaborate_recommend, "field 'clElaborateRecommend'", ConstraintLayout.class);
    View view;
    // The description names only the method because this view has no fragment field; it is looked
    // up just to attach the listener.
    view = Utils.findRequiredView(source, R.id.cl_my_enroll, "method 'onViewClicked'");
    myEnrollView = view;
    // Every listener forwards the clicked view to the single onViewClicked handler, which must
    // tell the five views apart by the view it receives. The debouncing base class ignores further
    // clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_who_saw_me, "method 'onViewClicked'");
    whoSawMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for clicks, through findRequiredView, so its type is never checked.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_notification_switch, "method 'onViewClicked'");
    weChatSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sys_notification_switch, "method 'onViewClicked'");
    sysSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMXNMessageFragment target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the old view tree.
    target.rlWeiXinNotification = null;
    target.tvSystemNotificationTime = null;
    target.ivSystemNotificationLogo = null;
    target.tvSystemNotificationContent = null;
    target.clSystemNotification = null;
    target.ivAd = null;
    target.rlSysNotification = null;
    target.sysNoticeUnreadTV = null;
    target.elaborateRecommendUnreadTV = null;
    target.tipsLookMe = null;
    target.tvMsgNum = null;
    target.clElaborateRecommend = null;

    // Each listener captures the fragment, so removing the listeners keeps views that outlive the
    // binding from holding it or calling onViewClicked.
    myEnrollView.setOnClickListener(null);
    myEnrollView = null;
    whoSawMeView.setOnClickListener(null);
    whoSawMeView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    weChatSwitchView.setOnClickListener(null);
    weChatSwitchView = null;
    sysSwitchView.setOnClickListener(null);
    sysSwitchView = null;
  }
}
