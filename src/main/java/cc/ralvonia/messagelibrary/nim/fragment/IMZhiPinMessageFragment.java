/*
 * Shows the user's recent IM conversations inside a child RecentContactsFragment, with a search
 * bar, a notification-permission banner and login-state handling around it. initView creates the
 * presenter, and initData registers the NIM SDK observers, resets unread counts and embeds the
 * child through addFragment and replaceFragments. initEvent subscribes to the login-state stream
 * and to search-box text changes; debounced search text goes to the child's searchAllSession.
 * onResume and onPause set and clear the SDK's chatting account, and onDestroy unregisters the
 * observers registered in initData. An EventBus handler saves a local anti-fraud guide message
 * into a P2P conversation.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.AutoQAAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CheatGuideAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.EntAutoReplyAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.ExchangeContactInformationAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.GuessAskAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.PostCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskSettlementCardAttachment;

import com.jakewharton.rxbinding4.widget.RxTextView;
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
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpFragment;
import com.albevan.nim.uikit.ralvonia.common.entity.IMResumeInfoV200;
import com.albevan.nim.uikit.ralvonia.common.event.CheatGuideEvent;
import com.albevan.nim.uikit.ralvonia.common.util.DateUtil;
import com.albevan.nim.uikit.ralvonia.common.util.LogUtil2;
import com.albevan.nim.uikit.ralvonia.common.util.SharedPrefsUtil;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.altato.ChannelInitializer;
import com.altato.EventTracker;
import com.altato.ImInitializer;
import com.altato.ImSdkManager;
import com.altato.AnalyticsManager;
import com.altato.IMMessagePresenter;
import com.altato.IMMessageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.SessionManager;
import com.altato.StatusChecker;
import com.altato.UserPrefs;
import com.altato.ChatFacade;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IMZhiPinMessageFragment extends BaseMvpFragment<IMMessagePresenter> implements IMMessageView {
    /**
     * Log tag, used when a kick-out status is logged.
     */
    private static final String TAG = IMZhiPinMessageFragment.class.getSimpleName();

    @BindView(R2.id.cl_sys_notice)
    ConstraintLayout clSysNotice;
    @BindView(R2.id.edit_search_msg)
    EditText editSearchMsg;
    @BindView(R2.id.ll_search_msg)
    ConstraintLayout llSearchMsg;
    @BindView(R2.id.iv_clear_search_msg)
    ImageView ivClearSearchMsg;

    /**
     * Null until initRecentContacts runs, so every observer and stream callback checks it before
     * use.
     */
    private RecentContactsFragment recentContactsFragment;


    /**
     * 监听在线状态
     */
    Observer<StatusCode> onlineStatusObserver =
        new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                final String string =
                    status.getValue() + "   onlineClients:" + "userStatusObserver :" + status
                        .wontAutoLogin();
                if (status.wontAutoLogin()) {
                    LogUtil2.log(TAG, "kick out desc: " + status.getDesc());
                } else if (status != StatusCode.NET_BROKEN
                    && status != StatusCode.UNLOGIN
                    && status != StatusCode.CONNECTING
                    && status != StatusCode.LOGINING) {
                    if (status == StatusCode.LOGINED) {
                        if (recentContactsFragment != null) {
                            recentContactsFragment.refreshRecentContacts();
                        }
                    }
                }
            }
        };

    /**
     * 监听在线客户端
     */
    Observer<List<OnlineClient>>
        otherClientsObserver =
        new Observer<List<OnlineClient>>() {
            // Registered and unregistered together with the other observers in registerObservers,
            // but the list of other logged-in clients is ignored.
            @Override
            public void onEvent(final List<OnlineClient> onlineClients) {

            }
        };

    /**
     * 自定义系统通知
     */
    Observer<CustomNotification>
        customNotificationObserver =
        new Observer<CustomNotification>() {
            @Override
            public void onEvent(final CustomNotification message) {
                // The notification body is parsed as JSON; malformed content is caught and
                // printed, so a bad payload never escapes the observer.
                try {
                    final JSONObject json = new JSONObject(message.getContent());
                    final String obj = json.optString("myattach");
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        };


    /**
     * An empty Bundle is attached so getArguments() returns non-null even though no arguments are
     * defined.
     */
    public static IMZhiPinMessageFragment newInstance() {
        IMZhiPinMessageFragment fragment = new IMZhiPinMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecentContacts() {
        // The container id is what replaceFragments passes to transaction.replace, so it must
        // match a view in this fragment's layout.
        recentContactsFragment = new RecentContactsFragment();
        recentContactsFragment.setContainerId(R.id.fl_messages_fragment);
        recentContactsFragment.setSearchMsgView(llSearchMsg);
        // addFragment returns the same instance it was given, so the cast keeps the reference
        // pointing at the fragment actually added.
        recentContactsFragment = (RecentContactsFragment)this.addFragment(recentContactsFragment);
        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Forwards the child's total unread count to the shared SessionManager.
                SessionManager.getInstance().onUnreadCountChanged(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                //点击进入聊天
                AnalyticsManager.getInstance().onEvent(getContext(), "消息_最近联系人");
                Map<String, Object> param = new HashMap<>();
                param.put("click", "雇主_最近联系人");
                EventTracker.trackEvent(context, param, String.valueOf(6), IMZhiPinMessageFragment.class.getSimpleName());

                //判断是否注销
                if (IMFacade.isLoggedOut()) {
                    ToastUtil.postToast(context, "请重新登录", uiHandler);
                    return;
                }

                // The switch has no default, so any session type not listed here does nothing on
                // click.
                switch (recent.getSessionType()) {
                    case P2P:
                        ChannelInitializer.startP2PSession(getActivity(), recent.getContactId());
                        break;
                    case Team:
                        ChannelInitializer.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    case Ysf:
                        //七鱼消息 进入七鱼界面
                        Unicorn.openServiceActivity(getContext(), "七鱼测试", null);
                        break;
                    case SUPER_TEAM:
                        ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                String digest = null;
                if (attachment instanceof CheatGuideAttachment) {
                    CheatGuideAttachment cheatGuideAttachment = (CheatGuideAttachment)attachment;
                    digest = "[防骗指南]";
                } else if (attachment instanceof CustomTipAttachment) {
                    CustomTipAttachment customTipAttachment = (CustomTipAttachment)attachment;
                    digest = customTipAttachment.getTip();
                } else if (attachment instanceof PostCardAttachment) {
                    PostCardAttachment taskAttachment = (PostCardAttachment)attachment;
                    digest = "[正在岗位沟通]";
                } else if (attachment instanceof EntAutoReplyAttachment){
                    digest = ((EntAutoReplyAttachment) attachment).getData().getMessage();
                } else if (attachment instanceof ExchangeContactInformationAttachment){
                    digest = ((ExchangeContactInformationAttachment) attachment).getData().getMessage();
                } else if (attachment instanceof AutoQAAttachment){

                    digest = ((AutoQAAttachment) attachment).getData().getQuestion();
                } else if (attachment instanceof GuessAskAttachment){
                    digest = "[猜你想问]";
                } else if (attachment instanceof RegisterTaskSettlementCardAttachment){
                    digest = "[结算信息]";
                } else if (attachment instanceof RegisterTaskCardAttachment){
                    digest = "[注册任务]";
                }
                return digest;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Looks up the latest message by its uuid with a blocking local query on the
                // calling thread. It returns the "content" entry of the message's remote
                // extension, or null when the message isn't found or has no extension.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String)content.get("content");
                    }
                }
                return null;
            }

            @Override
            public void onDelClick(RecentContact recentContact, View view, int position) {
                // Deletion and pinning are handed back to the child, which owns the list and its
                // adapter.
                recentContactsFragment.delMsg(recentContact, view, position);
            }

            @Override
            public void onStickTop(RecentContact recentContact, View view, int position) {
                recentContactsFragment.stickTopMsg(recentContact);
            }
        });
    }

    private void showWeChatNoticeTip() {
        // Only runs for type-one users. The time is saved under a per-user key, userId plus a
        // fixed suffix, so accounts on one device don't share it.
        if (IMFacade.isTypeOne()) {
            // 次日强弹绑定微信提示
            Long lastShowTime = (Long)SharedPrefsUtil
                .getPreference(getContext(),
                    UserPrefs.getUserId(context) + "last_show_wechat_guide_bind_time",
                    0L);
            // The default of 0L covers the case where nothing has been saved yet for this user.
            if (DateUtil.isDayBefore(lastShowTime, System.currentTimeMillis())) {
                ARouter.getInstance().build("/IM/IMWeChatNoticeTipActivity").navigation();
            }
            // The timestamp is overwritten on every call, whether or not the tip was shown. The
            // comparison above therefore always measures from the previous resume, not from the
            // last time the tip was shown.
            SharedPrefsUtil
                .putPreference(getContext(),
                    UserPrefs.getUserId(context) + "last_show_wechat_guide_bind_time",
                    System.currentTimeMillis());
        }
    }

    private void registerObservers(boolean register) {
        // True subscribes and false unsubscribes the same three observer instances, so the calls
        // from initData and onDestroy pair up. Any SDK exception is printed and swallowed so
        // lifecycle callbacks keep running.
        try {
            NIMClient
                .getService(AuthServiceObserver.class)
                .observeOtherClients(otherClientsObserver, register);
            NIMClient
                .getService(AuthServiceObserver.class)
                .observeOnlineStatus(onlineStatusObserver, register);
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void loginIm(final boolean isLoginAction) {
        // On success the list is refreshed only when isLoginAction is true; the only caller here
        // passes true.
        ChatFacade.login(ImSdkManager.getLoginInfo(),
            new RequestCallback() {
                @Override
                public void onSuccess(final Object param) {
                    if (isLoginAction) {
                        if (recentContactsFragment != null) {
                            recentContactsFragment.refreshRecentContacts();
                        }
                    }
                }

                @Override
                public void onFailed(final int code) {
                    // Failure codes are shown as a toast through uiHandler.
                    final String message = "IM登录失败 code:" + code;
                    ToastUtil.postToast(context, message, uiHandler);
                }

                @Override
                public void onException(final Throwable exception) {
                    final String message = "IM登录异常" + exception.toString();
                    // A thrown exception sends the user to the login screen instead of showing a
                    // toast.
                    ARouter.getInstance().build("/Main/LoginActivity").navigation();
                }
            });
    }

    /**
     * Every fragment replaces whatever sits in its container, whether or not one is already there.
     * The returned list holds the same instances, in the same order. This fragment must be
     * attached, or getChildFragmentManager() throws.
     */
    public List<TFragment> replaceFragments(List<TFragment> fragments) {
        // Sized to the input so each index i can be filled in order.
        List<TFragment> currents = new ArrayList(fragments.size());
        FragmentManager fm = getChildFragmentManager();
        boolean needCommit = false;
        FragmentTransaction transaction = fm.beginTransaction();

        for (int i = 0; i < fragments.size(); ++i) {
            TFragment fragment = fragments.get(i);
            int viewId = fragment.getContainerId();
            TFragment current = (TFragment)fm.findFragmentById(viewId);
            // This is set on every pass, so a commit happens for any non-empty list and an empty
            // list commits nothing.
            needCommit = true;
            transaction.replace(viewId, fragment);
            currents.add(i, fragment);
        }

        if (needCommit) {
            try {
                // commitAllowingStateLoss lets the replace go through even after instance state is
                // saved. Any exception is swallowed, and the list is returned either way.
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }

        return currents;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cheatGuideEventBus(final CheatGuideEvent cheatGuideEvent) {
        CheatGuideAttachment attachment = new CheatGuideAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(cheatGuideEvent.getAccount(), SessionTypeEnum.P2P, "防骗指南啊", attachment);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // 注册登录状态监听
        IMHelper.getLoginState()
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindAutoDispose())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean login) throws Throwable {
                    // Logged in: initialize the session and user config, log in to IM, then show
                    // search. Logged out: zero both unread counters and hide search. Either way
                    // the child is told which page to show.
                    if (login) {
                        ImInitializer.initSession();
                        ImInitializer.initUserConfig();
                        loginIm(true);
                        llSearchMsg.setVisibility(View.VISIBLE);
                    } else {
                        SessionManager.getInstance().setNoticeUnreadCount(0);
                        SessionManager.getInstance().setChatUnreadCount(0);
                        //隐藏搜索框
                        llSearchMsg.setVisibility(View.GONE);
                    }
                    //显示未登录页面
                    if (recentContactsFragment != null) {
                        recentContactsFragment.showNotLoginPage(login);
                    }
                }
            });
        // 搜索框监听
        RxTextView.textChanges(editSearchMsg)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindAutoDispose())
            .subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Throwable {
                    //有文字内容 显示清除按钮
                    ivClearSearchMsg.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);

                }
            });

        RxTextView.textChanges(editSearchMsg)
            .debounce(500, TimeUnit.MILLISECONDS)// 500ms内无文字改变才观察
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindAutoDispose())
            .subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Throwable {
                    String searchKey = charSequence.toString();
                    if (recentContactsFragment != null) {
                        recentContactsFragment.searchAllSession(searchKey);
                    }
                }
            });
        ivClearSearchMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through both streams: the clear button hides at once, and
                // an empty-key search follows 500 ms later.
                editSearchMsg.setText("");
            }
        });
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into the EventBus delivery that cheatGuideEventBus
        // relies on.
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initData.
        registerObservers(false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the chatting account to none, undoing the "all" that onResume
        // set.
        try {
            NIMClient
                .getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The account "all" with session type None marks every session as being viewed while
            // this list is visible.
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The banner is shown only when the check is enabled and notifications are off; if the
        // check is disabled, its visibility is left unchanged.
        if (IMFacade.shouldCheckNotificationPermission()) {
            if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                clSysNotice.setVisibility(View.GONE);
            } else {
                clSysNotice.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every resume, so the daily tip check repeats each time the screen returns.
        showWeChatNoticeTip();
    }

    @OnClick({R2.id.iv_sys_notice_close, R2.id.cl_sys_notice})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Closing hides the banner only until the next onResume re-checks the permission; tapping
        // the banner itself opens notification settings.
        if (id == R.id.iv_sys_notice_close) {
            clSysNotice.setVisibility(View.GONE);
        } else if (id == R.id.cl_sys_notice) {
            IMFacade.openNotificationSettings(getActivity());
        }
    }

    @Override
    public void initData() {
        getArguments();
        // Observers are registered before the child exists; their callbacks null-check it.
        registerObservers(true);
        SessionManager.getInstance().initUnreadCount();
        // The search bar starts hidden when StatusChecker.isNotRestricted returns true and visible
        // otherwise; the login-state stream can change this later.
        llSearchMsg.setVisibility(StatusChecker.isNotRestricted(context) ? View.GONE : View.VISIBLE);
        initRecentContacts();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // 创建一个mPresenter
        presenter = new IMMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhipin_im_message;
    }

    /**
     * Wraps one fragment in a list so it goes through the same replace-and-commit path, and
     * returns that same instance.
     */
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> list = new ArrayList(1);
        list.add(fragment);
        return this.replaceFragments(list).get(0);
    }

    @Override
    public void showResumeInfo(IMResumeInfoV200 imResumeInfoV200) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onLoginChecked(boolean isLogin) {
    }
}
