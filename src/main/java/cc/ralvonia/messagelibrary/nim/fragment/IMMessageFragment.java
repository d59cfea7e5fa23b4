/*
 * Runs the messages tab. It builds a header with an optional banner ad, title styling and two
 * summary rows for system notifications and recommendations, and embeds a RecentContactsFragment
 * as the conversation list. initView creates the presenter and styles the header, initEvent reacts
 * to the login-state stream, and initData registers the IM SDK observers, attaches the list and
 * starts the notification queries. The list fragment, the composite of notification queries and
 * the login retry counter are shared by those callbacks. Unread totals for the list and both
 * summary rows are pushed into SessionManager, and onDestroy unregisters the SDK observers that
 * initData registered.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import autodispose2.FlowableSubscribeProxy;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.AutoQAAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CheatGuideAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.EntAutoReplyAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.ExchangeContactInformationAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.GuessAskAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.PostCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskSettlementCardAttachment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.recent.RecentContactsCallback;
import com.albevan.nim.uikit.business.recent.RecentContactsFragment;
import com.albevan.nim.uikit.common.ToastHelper;
import com.albevan.nim.uikit.common.fragment.TFragment;
import com.albevan.nim.uikit.common.ui.drop.DropFake;
import com.albevan.nim.uikit.common.util.sys.TimeUtil;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpFragment;
import com.albevan.nim.uikit.ralvonia.common.entity.IMMessagePageBannerAd;
import com.albevan.nim.uikit.ralvonia.common.entity.IMResumeInfoV200;
import com.albevan.nim.uikit.ralvonia.common.event.CheatGuideEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.albevan.nim.uikit.ralvonia.common.util.DateUtil;
import com.albevan.nim.uikit.ralvonia.common.util.LogUtil2;
import com.albevan.nim.uikit.ralvonia.common.util.SharedPrefsUtil;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.altato.AnalyticsManager;
import com.altato.ChatFacade;
import com.altato.EventTracker;
import com.altato.IMMessagePresenter;
import com.altato.IMMessageView;
import com.altato.ImInitializer;
import com.altato.ImSdkManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.SessionManager;
import com.altato.StatusChecker;
import com.altato.UserPrefs;
import com.altato.XsjRouterHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IMMessageView for IMMessagePresenter, which onResume asks to check WeChat notice
 * binding and which can then toggle the WeChat notice row through setWeChatNoticeVisible.
 */
public class IMMessageFragment extends BaseMvpFragment<IMMessagePresenter> implements IMMessageView {
    private static final String TAG = IMMessageFragment.class.getSimpleName();

    @BindView(R.id.iv_sys_notification_switch)
    ImageView ivSysNotificationSwitch;
    @BindView(R.id.tv_who_saw_me)
    TextView tvWhoSawMe;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.rl_sys_notification)
    RelativeLayout rlSysNotification;
    @BindView(R.id.rl_we_chat_notification)
    RelativeLayout rlWeiXinNotification;
    @BindView(R.id.v_dividing_line)
    View vDividingLine;
    @BindView(R.id.rl_im_top)
    RelativeLayout rlImTop;
    @BindView(R.id.iv_we_chat_notification_switch)
    ImageView ivWeiXinNotificationSwitch;

    @BindView(R.id.cl_system_notification)
    ConstraintLayout clSystemNotification;
    @BindView(R.id.cl_elaborate_recommend)
    ConstraintLayout clElaborateRecommend;

    @BindView(R.id.iv_system_notification_logo)
    ImageView ivSystemNotificationLogo;
    @BindView(R.id.iv_elaborate_recommend_logo)
    ImageView ivElaborateRecommendLogo;

    @BindView(R.id.tv_system_notification_content)
    TextView tvSystemNotificationContent;
    @BindView(R.id.tv_elaborate_recommend_content)
    TextView tvElaborateRecommendContent;

    @BindView(R.id.tv_system_notification_time)
    TextView tvSystemNotificationTime;
    @BindView(R.id.tv_elaborate_recommend_time)
    TextView tvElaborateRecommendTime;
    @BindView(R.id.v_elaborate_recommend_line)
    View vElaborateRecommendLine;
    @BindView(R.id.sys_notice_unread_tv)
    DropFake sysNoticeUnreadTV;
    @BindView(R.id.elaborate_recommend_unread_tv)
    DropFake elaborateRecommendUnreadTV;

    @BindView(R.id.fl_top_bg)
    FrameLayout flTopBg;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the live conversation list fragment. It is null until initRecentContacts runs, and
     * every callback that touches it checks for null first.
     */
    private RecentContactsFragment recentContactsFragment;

    /**
     * Shows or hides the WeChat notice row; the row is set to GONE, so it takes no layout space
     * when hidden.
     */
    @Override
    public void setWeChatNoticeVisible(boolean visible) {
        rlWeiXinNotification.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_message;
    }

    @Override
    protected void initEvent() {
        // The login-state stream is observed on the main thread because both branches change
        // views, and bindAutoDispose ends the subscription with the fragment's lifecycle.
        super.initEvent();
        // 注册监听
        IMHelper.getLoginState()
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        // A true value initializes the IM layer and then logs in with view
                        // refresh, so the list and notification rows reload once login succeeds.
                        if (aBoolean) {
                            ImInitializer.initialize();
                            ImInitializer.initializeSession();
                            /**
                             * 登录
                             */
                            loginIm(true);
                        } else {
                            // When logged out, the system row stays visible with a placeholder,
                            // its badge is hidden and the shared unread count is set to 0, so
                            // nothing from the previous account remains on screen.
                            tvSystemNotificationContent.setText("暂无通知");
                            tvSystemNotificationTime.setText("");
                            clSystemNotification.setVisibility(View.VISIBLE);

                            sysNoticeUnreadTV.setVisibility(View.GONE);
                            sysNoticeUnreadTV.setText(String.valueOf(0));
                            SessionManager.getInstance().setSystemNotificationUnreadCount(0);

                            // The recommendation row and its divider are shown blank or hidden
                            // together, following the same feature switch that loadNotifications
                            // checks.
                            if (IMFacade.isElaborateRecommendEnabled()) {
                                clElaborateRecommend.setVisibility(View.VISIBLE);
                                tvElaborateRecommendContent.setText("");
                                tvElaborateRecommendTime.setText("");
                                vElaborateRecommendLine.setVisibility(View.VISIBLE);
                            } else {
                                clElaborateRecommend.setVisibility(View.GONE);
                                vElaborateRecommendLine.setVisibility(View.GONE);
                            }

                            elaborateRecommendUnreadTV.setVisibility(View.GONE);
                            elaborateRecommendUnreadTV.setText(String.valueOf(0));
                            SessionManager.getInstance().setElaborateRecommendUnreadCount(0);

                        }
                        // Runs for both login states: the list fragment receives the boolean
                        // itself and switches its not-logged-in page from it.
                        if (recentContactsFragment != null) {
                            recentContactsFragment.showNotLoginPage(aBoolean);
                        }
                    }
                });
        // 系统消息点击事件
        clSystemNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If StatusChecker.isNotRestricted returns true, the click opens the login route
                // and stops, so neither analytics nor the notice page is reached.
                if (StatusChecker.isNotRestricted(context)) {
                    ARouter.getInstance().build("/Main/LoginActivity").navigation();
                    return;
                }
                AnalyticsManager.getInstance().onEvent(getContext(), "消息_系统通知");
                ARouter.getInstance().build("/IM/IMSystemNoticeActivity").navigation();
                Map<String, String> map = new HashMap<>();
                map.put("click", "系统通知_最近联系人");
                // Tracking uses category "6" and this class's simple name, the same pair used by
                // every trackEvent call in this fragment.
                EventTracker.trackEvent(context, map, String.valueOf(6), IMMessageFragment.class.getSimpleName());
            }
        });

        // 精选推荐点击事件
        clElaborateRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same gate as the system row: a true result from isNotRestricted opens login
                // instead of the recommendation page.
                if (StatusChecker.isNotRestricted(context)) {
                    ARouter.getInstance().build("/Main/LoginActivity").navigation();
                    return;
                }
                AnalyticsManager.getInstance().onEvent(getContext(), "消息_精选推荐");
                ARouter.getInstance().build("/IM/IMElaborateRecommendActivity").navigation();
                Map<String, String> map = new HashMap<>();
                map.put("click", "精选推荐");
                EventTracker.trackEvent(context, map, String.valueOf(6), IMMessageFragment.class.getSimpleName());
            }
        });

        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner object is stored as the view's tag by initView. A view without an ad
                // has no such tag, so the instanceof check makes the click do nothing.
                if (ivAd.getTag() instanceof IMMessagePageBannerAd) {
                    IMMessagePageBannerAd banner = (IMMessagePageBannerAd) ivAd.getTag();
                    IMFacade.onAdClick(getContext(), banner);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The arguments are read but not used further here; newInstance always supplies an empty
        // Bundle.
        Bundle args = getArguments();
        // Registers the SDK observers that onDestroy later removes with the same method and false.
        registerObservers(true);
        initRecentContacts();
        // Starts the four database queries for the header rows; loginIm calls this again after a
        // successful login so the queries pick up the current user id.
        loadNotifications();//加载通知信息
    }

    /**
     * 初始化消息列表界面
     */
    private void initRecentContacts() {
        // A new list fragment is created on every call, but addFragment may hand back the one
        // already in the container, so the field is reassigned from its result.
        recentContactsFragment = new RecentContactsFragment();
        recentContactsFragment.setContainerId(R.id.fl_messages_fragment);
        recentContactsFragment = (RecentContactsFragment) addFragment(recentContactsFragment);

        // Supplies the list with digest text for custom attachment and tip messages, forwards
        // unread totals, and routes item taps.
        RecentContactsCallback callback = new RecentContactsCallback() {
            @Override
            public String getDigestOfAttachment(final RecentContact recent, MsgAttachment attachment) {
                // The instanceof checks run top to bottom and the first match wins; fixed labels
                // are used for some types, and text from the attachment's own data for others.
                if (attachment instanceof CheatGuideAttachment) {
                    CheatGuideAttachment attachmentCustom = (CheatGuideAttachment) attachment;
                    return "[防骗指南]";
                } else if (attachment instanceof CustomTipAttachment) {
                    CustomTipAttachment customTipAttachment = (CustomTipAttachment) attachment;
                    return customTipAttachment.getTip();
                } else if (attachment instanceof PostCardAttachment) {
                    PostCardAttachment postCardAttachment = (PostCardAttachment) attachment;
                    return "[正在岗位沟通]";
                } else if (attachment instanceof EntAutoReplyAttachment) {
                    EntAutoReplyAttachment entAutoReplyAttachment = (EntAutoReplyAttachment) attachment;
                    return entAutoReplyAttachment.getData().getMessage();
                } else if (attachment instanceof ExchangeContactInformationAttachment) {
                    ExchangeContactInformationAttachment exchangeContactInformationAttachment = (ExchangeContactInformationAttachment) attachment;
                    return exchangeContactInformationAttachment.getData().getMessage();
                } else if (attachment instanceof AutoQAAttachment) {
                    AutoQAAttachment qaAttachment = (AutoQAAttachment) attachment;
                    return qaAttachment.getData().getQuestion();
                } else if(attachment instanceof GuessAskAttachment){
                    return "[猜你想问]";
                } else if (attachment instanceof RegisterTaskSettlementCardAttachment) {
                    return "[结算信息]";
                } else if (attachment instanceof RegisterTaskCardAttachment) {
                    return "[注册任务]";
                }
                // Any attachment type not listed yields null.
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Loads the tip message by its uuid with a blocking SDK query and takes its text
                // from the "content" key of the remote extension. It yields null when the message
                // is not found or the extension is null or empty.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<String>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }

            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // The list's total unread count is published to SessionManager so other screens
                // can read it.
                SessionManager.getInstance().setContactUnreadCount(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {

                // An extension flag whose string form is exactly "1" adds a separate
                // job-invitation tracking event before the general recent-contact event; a missing
                // key or any other value skips it.
                if (recent.getExtension()!=null && recent.getExtension().containsKey("is_recommend_job") && recent.getExtension().get("is_recommend_job").toString().equals("1")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("click", "职位邀请消息");
                    EventTracker.trackEvent(IMMessageFragment.this.context, map, String.valueOf(6),
                            IMMessageFragment.class.getSimpleName());
                }

                AnalyticsManager.getInstance().onEvent(getContext(), "消息_最近联系人");
                Map<String, String> map = new HashMap<>();
                map.put("click", "雇主_最近联系人");
                EventTracker.trackEvent(context, map, String.valueOf(6),
                        IMMessageFragment.class.getSimpleName());
                // Tracking happens before this check, so a tap while logged out is still recorded
                // but only shows a toast and opens nothing.
                if (IMFacade.isLoggedOut()) {
                    ToastUtil.postToast(context, "请重新登录", uiHandler);
                    return;
                }

                // Single chats and team chats open through the router with the contact id; the
                // customer-service type opens the service screen; other types do nothing.
                switch (recent.getSessionType()) {
                    case P2P:
                        XsjRouterHelper.startP2PChat(getActivity(), recent.getContactId());
                        break;
                    case Team:
                        XsjRouterHelper.startTeamChat(getActivity(), recent.getContactId());
                        break;
                    case SUPER_TEAM:
                        ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
                        break;
                    case Ysf:
                        Unicorn.openServiceActivity(getContext(), "七鱼测试", null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStickTop(final RecentContact recent, View view, final int position) {
                // Pinning is handled by the list fragment itself; the position and view arguments
                // are not needed for it.
                recentContactsFragment.stickTopMsg(recent);
            }

            @Override
            public void onDelClick(RecentContact recent, View view, int position) {
                //自己实现删除对话
                recentContactsFragment.delMsg(recent, view, position);
            }
        };
        // The callback is installed after addFragment, on whichever instance that call returned.
        recentContactsFragment.setCallback(callback);
    }

    @Override
    public void showResumeInfo(IMResumeInfoV200 resumeInfo) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * 添加一个Fragment
     *
     * @param fragment
     * @return 如果并没有实际添加Fragment（已添加），会返回已有的
     */
    public TFragment addFragment(TFragment fragment) {
        // Wraps the fragment in a one-item list and returns the single result of addFragments,
        // which may be a different instance than the one passed in.
        List<TFragment> fragments = new ArrayList<>(1);
        fragments.add(fragment);
        return addFragments(fragments).get(0);
    }

    /**
     * 批量添加Fragment
     *
     * @param fragments
     * @return 如果某个并没有实际添加Fragment（已添加），会返回已有的
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        // For each fragment, an existing fragment in the same container id wins and is returned in
        // its place. Example: if fl_messages_fragment already holds a list, the new one is never
        // added and the old one is returned.
        List<TFragment> addedTFragments = new ArrayList<>(fragments.size());
        // Tracks whether any fragment was actually added, so an all-existing batch never commits
        // an empty transaction.
        boolean commitFlag = false;

        // Uses the host activity's fragment manager, not this fragment's child manager, so the
        // container id must exist in the activity's view tree at this point.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            //进行判断，使用containerId
            int containerId = fragment.getContainerId();
            TFragment oldFragment = (TFragment) manager.findFragmentById(containerId);

            //移除原界面
            if (oldFragment != null) {
                transaction.remove(fragment);
            }
            //添加新界面
            if (oldFragment == null) {
                transaction.add(containerId, fragment);
                commitFlag = true;
            } else {
                fragment = oldFragment;
            }
            // The result list keeps the input order, with index i holding either the new fragment
            // or the one that was already present.
            addedTFragments.add(i, fragment);
        }
        if (commitFlag) {
            try {
                // commitAllowingStateLoss does not throw when state has already been saved, and
                // any other exception from commit is caught, so the returned list is produced
                // either way.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {

            }
        }
        return addedTFragments;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cheatGuideEventBus(CheatGuideEvent event) {
        // Builds a custom message for the event's account in a single-chat session and marks it
        // successful. It is then stored only in the local database, not sent to the server.
        CheatGuideAttachment cheatGuideAttachment = new CheatGuideAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(event.getAccount(),
                SessionTypeEnum.P2P, "防骗指南啊", cheatGuideAttachment);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    @Override
    public void onDestroy() {
        // Observers are removed before the base teardown, while the same observer objects that
        // were registered are still held by this fragment.
        registerObservers(false);
        super.onDestroy();
    }

    /**
     * 注册/注销网络登录状态变化监听
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            int value = status.getValue();
            String statusStr = value + "   onlineClients:" + "userStatusObserver :" + status.wontAutoLogin();
            // A status that will not log in again automatically is treated as being kicked off,
            // and only its description is logged.
            if (status.wontAutoLogin()) {
                //账号被踢通知
                String desc = status.getDesc();
                LogUtil2.log(TAG, "kick out desc: " + desc);
            } else if (status == StatusCode.NET_BROKEN) {
                //网络不稳定提醒
            } else if (status == StatusCode.UNLOGIN) {
                //开始登录
            } else if (status == StatusCode.CONNECTING) {
                //链接中
            } else if (status == StatusCode.LOGINING) {
                //登录中
            } else if (status == StatusCode.LOGINED) {
                //登录结果
                if (recentContactsFragment != null) {
                    // Reaching the logged-in state reloads the conversation list so it reflects
                    // the session that just connected.
                    recentContactsFragment.refreshRecentContacts();
                }
            }
        }
    };

    /**
     * 注册/注销其他端多点登录时的状态变化监听
     */
    Observer<List<OnlineClient>> onlineClientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
        }
    };

    /**
     * One flag both registers and unregisters all three observers. An exception is caught and
     * printed, so any calls after the failing one are skipped for that pass.
     */
    private void registerObservers(boolean register) {
        try {
            NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientsObserver, register);
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true so the base fragment's event-bus handling applies here; cheatGuideEventBus
        // is the subscriber that depends on it.
        return true;
    }

    public static IMMessageFragment newInstance() {
        // An empty Bundle is attached so getArguments returns a Bundle rather than null in
        // initData.
        IMMessageFragment imMessageFragment = new IMMessageFragment();
        Bundle args = new Bundle();
        imMessageFragment.setArguments(args);
        return imMessageFragment;
    }

    /**
     * 监听自定义通知消息
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            // The notification body is parsed as JSON; a body that is not valid JSON is caught and
            // printed, so no exception leaves the observer.
            try {
                String content = customNotification.getContent();
                JSONObject jsonObject = new JSONObject(content);
                jsonObject.optString("myattach");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    @OnClick({R.id.tv_who_saw_me, R.id.tv_contact_service, R.id.iv_we_chat_notification_switch, R.id.iv_sys_notification_switch})
    public void onViewClicked(View view) {
        // One tracking map is shared by all four buttons. The two switch buttons put no "click"
        // entry, so their trackEvent call sends an empty map.
        Map<String, String> map = new HashMap<>();

        int id = view.getId();
        if (id == R.id.tv_who_saw_me) {
            // A true result from isNotRestricted redirects to login and returns before trackEvent,
            // so a gated tap records only the redirect.
            if (StatusChecker.isNotRestricted(context)) {
                ARouter.getInstance().build("/Main/LoginActivity").navigation();
                return;
            }

            AnalyticsManager.getInstance().onEvent(getContext(), "消息_谁看过我");
            ARouter.getInstance().build("/IM/IMWhoSawMeActivity").navigation();
            map.put("click", "点击[谁看过我]");
        } else if (id == R.id.tv_contact_service) {
            if (StatusChecker.isNotRestricted(context)) {
                ARouter.getInstance().build("/Main/LoginActivity").navigation();
                return;
            }
            AnalyticsManager.getInstance().onEvent(getContext(), "消息_客服");
            // Customer service opens a page through IMHelper.openUrl with a path and a page label
            // rather than through a router route.
            IMHelper.openUrl(context, "jkjz/immessage", "IM消息页");
            map.put("click", "官方客服");
        } else if (id == R.id.iv_we_chat_notification_switch) {
            ARouter.getInstance().build("/IM/IMBindWeChatNoticeActivity").navigation();
        } else if (id == R.id.iv_sys_notification_switch) {
            // Opens the system notification settings for this app from the host activity.
            IMFacade.openNotificationSettings(getActivity());
        }
        EventTracker.trackEvent(context, map, String.valueOf(6), IMMessageFragment.class.getSimpleName());
    }

    /**
     * Counts consecutive login failures; loginIm sets it back to 0 on success.
     */
    int loginRetryCount = 0;

    private void loginIm(boolean needReFreshView) {
        // Logs in with the stored login info. needReFreshView is carried into the retry so a
        // retried login refreshes the screen the same way.
        ChatFacade.login(ImSdkManager.getLoginInfo(), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                loginRetryCount = 0;
                // After success, the list reloads and loadNotifications restarts the queries,
                // which read the user id at query time.
                if (needReFreshView && recentContactsFragment != null) {
                    recentContactsFragment.refreshRecentContacts();
                    loadNotifications();
                }
            }

            @Override
            public void onFailed(int i) {
                // Only a failure seen with the counter at 0 starts one more attempt; the counter
                // is raised afterwards, so further failures do not retry again until a success
                // resets it.
                if (loginRetryCount == 0) {
                    loginIm(needReFreshView);
                }
                loginRetryCount++;
                String log = "IM登录失败 code:" + i;
            }

            @Override
            public void onException(Throwable throwable) {
                String log = "IM登录异常 :" + throwable.toString();
                String reportLog = "IM登录异常" + throwable.toString();
                // An exception during login, unlike a failure code, sends the user straight to the
                // login route without retrying.
                ARouter.getInstance().build("/Main/LoginActivity").navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is reloaded on each resume so returning from a chat shows updated digests and
        // unread counts.
        if (recentContactsFragment != null) {
            //刷新消息列表
            recentContactsFragment.refreshRecentContacts();
        }

        //在最近联系人列表界面，清理状态栏通知
        try
        {
            // This account setting is paired with onPause, which sets it back to
            // MSG_CHATTING_ACCOUNT_NONE when the tab leaves the foreground.
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The notification-permission banner is updated only when the recommendation feature is
        // on. With notifications enabled the banner hides, and the presenter checks WeChat binding
        // unless isNotRestricted returns true.
        if (IMFacade.isElaborateRecommendEnabled()) {
            boolean granted = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (granted) {
                rlSysNotification.setVisibility(View.GONE);

                if (!StatusChecker.isNotRestricted(context)) {
                    presenter.checkWeChatNoticeBinding(getContext());
                }
            } else {
                rlSysNotification.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every resume; showWeChatNoticeTip decides from a stored time whether the tip
        // screen opens.
        showWeChatNoticeTip();
    }

    @Override
    public void onPause() {
        super.onPause();
        try
        {
            // Resets the chatting account when the fragment pauses, undoing the value set in
            // onResume.
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The presenter is created here, so the presenter call in onResume relies on initView
        // having run before it.
        presenter = new IMMessagePresenter(this);

        // The ad list is fetched again for each use here; only the first banner is shown, and it
        // is stored as the view tag for the click handler.
        if (IMFacade.getMessagePageBannerAdList(getContext()) == null || IMFacade.getMessagePageBannerAdList(getContext()).size() == 0) {
            ivAd.setVisibility(View.GONE);
        } else {
            ivAd.setVisibility(View.VISIBLE);
            IMMessagePageBannerAd banner = IMFacade.getMessagePageBannerAdList(getContext()).get(0);
            ivAd.setTag(banner);
            IMFacade.loadImage(getContext(), banner.getImg_url(), ivAd);
        }

        // One layout variant colors the top bar, turns the service label into an icon, enlarges
        // the bold white title and hides the who-saw-me entry; the other variant shows that entry
        // and hides the top background.
        if (IMFacade.isTypeOne()) {
            rlImTop.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tvContactService.setText("");
            tvContactService.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_contact_service, 0, 0, 0);
            tvTitle.setTextColor(Color.WHITE);

            tvTitle.setTextSize(18);
            tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);

            tvWhoSawMe.setVisibility(View.GONE);
            vDividingLine.setVisibility(View.GONE);
            flTopBg.setVisibility(View.VISIBLE);
        } else {
            tvWhoSawMe.setVisibility(View.VISIBLE);
            flTopBg.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the four database subscriptions started by loadNotifications. It is final because each
     * load clears it in place rather than replacing it.
     */
    private final CompositeDisposable notificationQueries = new CompositeDisposable();

    private void loadNotifications(){
        // The queries made for the user before (e.g. before the login) stop, so only the current user's rows show.
        notificationQueries.clear();
        notificationQueries.add(getSystemNotificationMessages().subscribe(new Consumer<List<SystemNotificationMessage>>() {
            @Override
            public void accept(List<SystemNotificationMessage> systemNotificationMessages) throws Throwable {
                // An empty or null result still leaves the system row visible, with a placeholder
                // text and no time.
                if (systemNotificationMessages == null || systemNotificationMessages.size() == 0) {
                    tvSystemNotificationContent.setText("暂无通知");
                    tvSystemNotificationTime.setText("");
                    clSystemNotification.setVisibility(View.VISIBLE);
                } else {
                    // Only the first row is shown; the query's own ordering decides which message
                    // counts as newest.
                    SystemNotificationMessage systemNotificationMessage = systemNotificationMessages.get(0);
                    clSystemNotification.setVisibility(View.VISIBLE);
                    tvSystemNotificationContent.setText(systemNotificationMessage.getMessage_title());
                    tvSystemNotificationTime.setText(TimeUtil.getTimeShowString(systemNotificationMessage.getTime(), false));
                }
            }
        }));

        notificationQueries.add(getSystemNotificationUnreadCount().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // A count of 0 hides the badge. A nonzero count is shown and published only when
                // isNotRestricted returns false. Example: 3 unread while unrestricted shows "3"
                // and stores 3 in SessionManager, while the restricted case stores 0.
                if (integer == 0) {
                    sysNoticeUnreadTV.setVisibility(View.GONE);
                    SessionManager.getInstance().setSystemNotificationUnreadCount(0);
                } else {
                    if (StatusChecker.isNotRestricted(context)) {
                        sysNoticeUnreadTV.setVisibility(View.GONE);
                        sysNoticeUnreadTV.setText(String.valueOf(0));
                        SessionManager.getInstance().setSystemNotificationUnreadCount(0);
                    } else {
                        sysNoticeUnreadTV.setVisibility(View.VISIBLE);
                        sysNoticeUnreadTV.setText(String.valueOf(integer));
                        SessionManager.getInstance().setSystemNotificationUnreadCount(integer);
                    }
                }
            }
        }));

        notificationQueries.add(getElaborateRecommendMessages().subscribe(new Consumer<List<SystemNotificationMessage>>() {
            @Override
            public void accept(List<SystemNotificationMessage> systemNotificationMessages) throws Throwable {
                // The feature switch is checked on every emission, so turning it off hides the row
                // and its divider even though the query keeps running.
                if (!IMFacade.isElaborateRecommendEnabled()) {
                    clElaborateRecommend.setVisibility(View.GONE);
                    vElaborateRecommendLine.setVisibility(View.GONE);
                    return;
                }
                // Each level of the nested recommendation data is checked for null or empty before
                // the first message title is read; any gap leaves the row visible but blank.
                if (systemNotificationMessages == null || systemNotificationMessages.size() == 0 || systemNotificationMessages.get(0).getCarefully_chosencs()== null || systemNotificationMessages.get(0).getCarefully_chosencs().getMessage_list() == null || systemNotificationMessages.get(0).getCarefully_chosencs().getMessage_list().size() == 0) {
                    clElaborateRecommend.setVisibility(View.VISIBLE);
                    tvElaborateRecommendContent.setText("");
                    tvElaborateRecommendTime.setText("");
                } else {
                    SystemNotificationMessage systemNotificationMessage = systemNotificationMessages.get(0);
                    clElaborateRecommend.setVisibility(View.VISIBLE);
                    tvElaborateRecommendContent.setText(systemNotificationMessage.getCarefully_chosencs().getMessage_list().get(0).getTitle());
                    tvElaborateRecommendTime.setText(TimeUtil.getTimeShowString(systemNotificationMessage.getTime(), false));
                }
                // Reached by both non-returning branches, so the divider is visible whenever the
                // row is.
                vElaborateRecommendLine.setVisibility(View.VISIBLE);
            }
        }));
        notificationQueries.add(getElaborateRecommendUnreadCount().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // Same badge rule as the system row: zero hides it, and a nonzero count appears
                // only when isNotRestricted returns false.
                if (integer == 0) {
                    elaborateRecommendUnreadTV.setVisibility(View.GONE);
                    SessionManager.getInstance().setElaborateRecommendUnreadCount(0);
                } else {
                    if (StatusChecker.isNotRestricted(context)) {
                        elaborateRecommendUnreadTV.setVisibility(View.GONE);
                        elaborateRecommendUnreadTV.setText(String.valueOf(0));
                        SessionManager.getInstance().setElaborateRecommendUnreadCount(0);
                    } else {
                        elaborateRecommendUnreadTV.setVisibility(View.VISIBLE);
                        elaborateRecommendUnreadTV.setText(String.valueOf(integer));
                        SessionManager.getInstance().setElaborateRecommendUnreadCount(integer);
                    }
                }
            }
        }));
    }

    /**
     * Each query reads rows for the current session type code and user id, runs on the io
     * scheduler, delivers on the main thread and is bound to the fragment's lifecycle through
     * bindAutoDispose.
     */
    private FlowableSubscribeProxy<List<SystemNotificationMessage>> getSystemNotificationMessages() {
        return IMDatabase.getInstance(context).getSystemNotificationMessageDao().getNewSystemNotificationMessagesFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose());
    }

    /**
     * Emits the unread count of system notifications for the same session type and user that the
     * message query uses.
     */
    private FlowableSubscribeProxy<Integer> getSystemNotificationUnreadCount() {
        return IMDatabase.getInstance(context).getSystemNotificationMessageDao().getSystemNotificationUnreadCountFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose());
    }
    /**
     * Emits the rows that carry recommendation data, for the same session type and user key as the
     * other queries.
     */
    private FlowableSubscribeProxy<List<SystemNotificationMessage>> getElaborateRecommendMessages() {
        return IMDatabase.getInstance(context).getSystemNotificationMessageDao().getNewCarefullyChosencFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose());
    }
    /**
     * Emits the unread recommendation count that drives the second badge.
     */
    private FlowableSubscribeProxy<Integer> getElaborateRecommendUnreadCount() {
        return IMDatabase.getInstance(context).getSystemNotificationMessageDao().getCarefullyChosencUnreadCountFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose());
    }


    /**
     * Only the type-one layout shows the tip. The last-shown time is stored per user under the
     * user id plus a fixed suffix, defaults to 0 when nothing is saved, and is overwritten with
     * the current time on every call.
     */
    private void showWeChatNoticeTip() {
        if (IMFacade.isTypeOne()) {
            boolean isInList = DateUtil.isDayBefore((Long) SharedPrefsUtil.getPreference(getContext(), UserPrefs.getUserId(context) + "last_show_wechat_guide_bind_time", 0L), System.currentTimeMillis());
            // Whether the tip opens rests on DateUtil.isDayBefore comparing the stored time with
            // now; because the time is rewritten right after, the next resume compares against
            // this one.
            if (isInList) {
                ARouter.getInstance().build("/IM/IMWeChatNoticeTipActivity").navigation();
            }
            SharedPrefsUtil.putPreference(getContext(), UserPrefs.getUserId(context) + "last_show_wechat_guide_bind_time", System.currentTimeMillis());
        }
    }

}
