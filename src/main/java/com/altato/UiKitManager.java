/*
 * Acts as the static registry and entry point for the chat UI kit. It holds the application
 * context, the options and its providers and helpers in static fields, and exposes setters,
 * getters and shortcuts that launch screens. initSdk must run first: it stores the context and
 * options, sets up storage, logging and the image loader, and fills missing providers with
 * defaults. Login goes through login2 or onAccountLogin, which record the account, start
 * SessionSync and build the image cache; logout tears those down. Several getters create their
 * helper lazily from appContext on first call and keep it from then on.
 */
package com.altato;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.albevan.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.activity.TeamMessageActivity;
import com.albevan.nim.uikit.business.session.emoji.StickerManager;
import com.albevan.nim.uikit.business.session.module.MsgForwardFilter;
import com.albevan.nim.uikit.business.session.module.MsgRevokeFilter;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.albevan.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.albevan.nim.uikit.business.team.activity.NormalTeamInfoActivity;
import com.albevan.nim.uikit.common.util.log.LogUtil;
import com.albevan.nim.uikit.common.util.storage.StorageType;
import com.albevan.nim.uikit.common.util.storage.StorageUtil;
import com.albevan.nim.uikit.common.util.sys.ScreenUtil;
import com.albevan.nim.uikit.support.glide.ImageLoaderKit;

/**
 * UIKit能力提供类
 */
public final class UiKitManager {
    // context
    private static Context appContext;
    /**
     * Set to true when sync starts through onAccountLogin or through the non-secondary path of the
     * main-process observer in initSdk, and also by onInitFinished.
     */
    private static boolean mainProcessReady;


    // Uinkit参数设置
    private static AppPathConfig options;

    // 通讯录相关 provider、helper
    private static ContactProvider contactProvider;
    private static ContactHelper contactHelper;

    /**
     * Filled with a DefaultNavigator during initSdk only when deferInit is off and the field is
     * still null.
     */
    private static ActionHandler notificationProvider;

    private static DisplayFormatter accountProvider;
    private static AudioProvider audioProvider;
    private static UserProfileProvider userInfoProvider;
    /**
     * Kept separate from userInfoProvider: getUserInfoBridge creates this one lazily, and initSdk
     * never sets it.
     */
    private static UserInfoProvider userInfoBridge;


    private static FriendEventNotifier stickerPicHelper;

    // 会话相关 options
    private static InputPanelExtension sessionOptions;
    private static InputPanelExtension teamSessionOptions;
    private static UserCardProvider userCardProvider;


    private static LocationService recentProvider;

    private static LoginObserver cacheProvider;
    private static TeamInfoProvider teamInfoProvider;
    private static SessionProvider sessionProvider;

    // 图片加载缓存相关 provider
    private static ImageLoaderKit imageLoader;

    // 消息相关 provider
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    private static RobotProvider robotProvider;

    // misc
    private static String currentAccount;
    /**
     * onInitFinished invokes this only when it is non-null.
     */
    private static InitFinishCallback loginFinishCallback;



    /**
     * Builds the helper from appContext on first call and then keeps it. Call this after initSdk
     * or setAppContext; otherwise the cached helper is built with a null context.
     */
    public static ContactHelper getContactHelper() {
        if (contactHelper == null) {
            contactHelper = new ContactHelper(appContext);
        }
        return contactHelper;
    }

    /**
     * Returns null before initSdk. Afterwards it holds the caller's provider or
     * DefaultUserProfileProvider, unless deferInit skipped that step.
     */
    public static UserProfileProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * 初始化UIKit模块
     *
     * @param context  上下文
     * @param options  配置项
     *
     */
    public static void init2(Context context, AppPathConfig options) {
        // Passes null providers, so initSdk installs the defaults when deferInit is off.
        initSdk(context, options, null, null);
    }


    /**
     * 初始化UIKit模块
     *
     * @param context  上下文
     * @param options  配置项
     * @param userInfo 用户信息提供者
     * @param contact  通讯录信息提供者
     *
     */
    public static void initSdk(Context context, final AppPathConfig options, UserProfileProvider userInfo, ContactProvider contact) {
        // Stores the application context rather than the one passed in, so the static field never
        // holds an Activity.
        UiKitManager.appContext = context.getApplicationContext();
        UiKitManager.options = options;

        // init storage
        StorageUtil.init(context, options.storagePath);
        ScreenUtil.init(context);

        // init stickers
        if (options.stickerEnabled) {
            StickerManager.getInstance().init();
        }

        // Must come after StorageUtil.init, because the log directory is taken from StorageUtil.
        LogUtil.init(StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG), Log.DEBUG);
        // Created here, before any login path, because onAccountLogin and logout call
        // getImageLoader and would get null otherwise.
        UiKitManager.imageLoader = new ImageLoaderKit(context);

        // With deferInit set, this block is skipped; the private setters are only called here, so
        // getUserInfoProvider and getContactProvider then return null.
        if (!options.deferInit) {
            // init uikit cache & user & data provider
            UiKitManager.setUserInfoProvider(userInfo);
            UiKitManager.setContactProvider(contact);
            ensureDefaultTeamProviders();
            ensureSettingsProvider();
            SdkPrefs.getInstance().setEnabled(true);
            SessionSync.setEnabled(true);
        }
        ImCacheManager.init();
        // This branch only runs if setCurrentAccount was called before initSdk; otherwise sync
        // starts later, through login2 or onAccountLogin.
        if (!TextUtils.isEmpty(getCurrentAccount())) {
            NIMClient.getService(SdkLifecycleObserver.class).observeMainProcessInitCompleteResult(new Observer<Boolean>() {
                @Override
                public void onEvent(Boolean aBoolean) {
                    String msg = "observeMainProcessInitCompleteResult onEvent:" + aBoolean;
                    // A false or null result does nothing and keeps the observer registered.
                    if (aBoolean != null && aBoolean) {
                        // Unregisters this observer once init succeeds, so the sync start below
                        // runs at most once per registration.
                        NIMClient.getService(SdkLifecycleObserver.class).observeMainProcessInitCompleteResult(this, false);
                        // With secondaryInit the sync start is deferred and mainProcessReady is
                        // left unchanged.
                        if (options.secondaryInit) {
                            SessionSync.startSyncDeferred();
                        } else {
                            SessionSync.startSync();
                            mainProcessReady = true;
                        }
                    }
                }
            }, true);
            // Runs right after the observer is registered, not when it fires.
            UiKitManager.getImageLoader().buildImageCache();
        }
    }


    private static void setContactProvider(ContactProvider contact) {
        // A null argument falls back to FriendProvider.
        UiKitManager.contactProvider = contact != null ? contact : new FriendProvider();
    }


    private static void ensureSettingsProvider() {
        if (notificationProvider == null) {
            notificationProvider = new DefaultNavigator();
        }
    }

    /**
     * Each slot is filled only when it is null, so providers given to setSessionOptions or
     * setTeamInfoProvider before initSdk are kept.
     */
    private static void ensureDefaultTeamProviders() {
        if (sessionOptions == null) {
            sessionOptions = new DefaultStickerExtension();
        }

        if (teamSessionOptions == null) {
            teamSessionOptions = new TeamInputPanelExtension();
        }

        if (teamInfoProvider == null) {
            teamInfoProvider = new DefaultTeamInfoProvider();
        }
    }

    private static void setUserInfoProvider(UserProfileProvider userInfo) {
        // A null argument falls back to DefaultUserProfileProvider.
        UiKitManager.userInfoProvider = userInfo != null ? userInfo : new DefaultUserProfileProvider();
    }


    /**
     * login
     */
    public static AbortableFuture<LoginInfo> login2(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The returned future lets the caller abort the login request; the wrapped callback below
        // does the bookkeeping on success.
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(loginInfo);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Records the account and starts sync before the caller's onSuccess runs, so the
                // kit is already logged in when the caller is notified.
                onAccountLogin(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions pass straight through with no change to state.
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return loginRequest;
    }


    /**
     * Can also be called directly when login happened outside login2; it needs initSdk first
     * because it uses getImageLoader.
     */
    public static void onAccountLogin(String account) {
        setCurrentAccount(account);
        SessionSync.startSync();
        mainProcessReady = true;
        UiKitManager.getImageLoader().buildImageCache();
    }

    /**
     * 登出
     */
    public static void logout() {
        // Reverses onAccountLogin and also resets the cache and preferences. currentAccount is not
        // cleared, so getCurrentAccount still returns the last account afterwards.
        SessionSync.stopSync();
        ImCacheManager.release();
        UiKitManager.getImageLoader().clear();
        SdkPrefs.getInstance().reset();
    }

    /**
     * 初始化完成通知
     */
    public static void onInitFinished() {
        // The flag is set before the callback, and the callback runs only if one is set.
        mainProcessReady = true;
        if (loginFinishCallback != null) {
            loginFinishCallback.onFinish();
        }
    }

    public static void registerMsgViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // MsgViewHolderFactory links this attachment class to the view holder used to show
        // messages that carry it.
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }


    public static void setCurrentAccount(String account) {
        currentAccount = account;
    }


    public static void setSessionOptions(InputPanelExtension sessionOptions) {
        UiKitManager.sessionOptions = sessionOptions;
    }


    public static void setAppContext(Context context) {
        // Stores the context as given, unlike initSdk, which keeps the application context. Lazy
        // getters use whatever is stored at their first call.
        appContext = context;
    }


    public static void setCacheProvider(LoginObserver cacheProvider) {
        UiKitManager.cacheProvider = cacheProvider;
    }


    public static void setMsgForwardFilter(MsgForwardFilter msgForwardFilter) {
        UiKitManager.msgForwardFilter = msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter msgRevokeFilter) {
        UiKitManager.msgRevokeFilter = msgRevokeFilter;
    }

    public static void setAccountProvider(DisplayFormatter provider) {
        accountProvider = provider;
    }


    public static void setTeamInfoProvider(TeamInfoProvider provider) {
        teamInfoProvider = provider;
    }


    public static void setSessionProvider(SessionProvider provider) {
        sessionProvider = provider;
    }


    public static void startSession(Context context, String id, SessionTypeEnum sessionType, InputPanelExtension extension, IMMessage anchor) {
        // Only the P2P and Team types open a screen; any other SessionTypeEnum, or null, does
        // nothing.
        if (sessionType == SessionTypeEnum.P2P) {
            P2PMessageActivity.start(context, id, extension, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {
            // Team sessions pass null as TeamMessageActivity's extra fourth argument.
            TeamMessageActivity.start(context, id, extension, null, anchor);
        }
    }

    /**
     * 联系人选择
     *
     * @param activity    父Activity
     * @param option      选项
     * @param requestCode 请求码
     */
    public static void startContactSelect(Context activity, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(activity, option, requestCode);
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSessionWithMessage(context, account, null);
    }

    public static void startP2PSessionWithMessage(Context context, String account, IMMessage anchor) {
        // Uses the shared sessionOptions, which is a DefaultStickerExtension unless it was
        // replaced through setSessionOptions or deferInit skipped the default.
        startSession(context, account, SessionTypeEnum.P2P, sessionOptions, anchor);
    }


    /**
     * 获取UiKit是否有账号提供者
     *
     * @return true, if there is a provider
     */
    public static boolean hasAccountProvider() {
        // True only after setAccountProvider has been given a non-null provider.
        return getAccountProvider() != null;
    }


    /**
     * 打开群信息
     *
     * @param teamId
     */
    public static void startTeamInfo(Context context, String teamId) {
        // Looks the team up through ChatFacade's super-team manager. An unknown id returns
        // silently, and a team type other than Advanced or Normal opens nothing.
        Team t = ChatFacade.getSuperTeamManager().getTeam(teamId);
        if (t == null) {
            return;
        }
        if (t.getType() == TeamTypeEnum.Advanced) {
            AdvancedTeamInfoActivity.start(context, teamId);
        } else if (t.getType() == TeamTypeEnum.Normal) {
            NormalTeamInfoActivity.start(context, teamId);
        }

    }

    public static String getCurrentAccount() {
        return currentAccount;
    }

   
    /**
     * 打开群聊会话
     *
     * @param teamId
     */
    public static void startTeamSession(Context context, String teamId) {
        startTeamSessionWithMessage(context, teamId, null);
    }

    public static CommonHelper getCommonHelper() {
        // Created lazily from appContext on first call, like the other cached helpers.
        if (UiKitManager.commonHelper == null) {
            commonHelper = new CommonHelper(appContext);
        }
        return commonHelper;
    }
   
    public static void startTeamSessionWithMessage(Context context, String teamId, IMMessage anchor) {
        // Uses teamSessionOptions, which initSdk sets to TeamInputPanelExtension when it is still
        // null.
        startSession(context, teamId, SessionTypeEnum.Team, teamSessionOptions, anchor);
    }

    public static AudioProvider getAudioProvider() {
        // Created on first use as a DefaultAudioProvider; this class has no setter for it.
        if (audioProvider == null) {
            audioProvider = new DefaultAudioProvider();
        }
        return audioProvider;
    }


    /**
     * Works like startTeamSessionWithMessage but takes an extension chosen by the caller instead
     * of teamSessionOptions.
     */
    public static void startTeamSessionWith(Context context, String id, InputPanelExtension options, IMMessage anchor) {
        startSession(context, id, SessionTypeEnum.Team, options, anchor);
    }

    public static InputPanelExtension getSessionOptions() {
        return sessionOptions;
    }

    public static InputPanelExtension getTeamSessionOptions() {
        return teamSessionOptions;
    }

    public static FriendEventNotifier getStickerHelper() {
        // Built from appContext on first call and cached from then on.
        if (stickerPicHelper == null) {
            stickerPicHelper = new FriendEventNotifier(appContext);
        }
        return stickerPicHelper;
    }


    public static ActionHandler getNotificationProvider() {
        return notificationProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static LoginObserver getCacheProvider() {
        return cacheProvider;
    }

    public static ImageLoaderKit getImageLoader() {
        return imageLoader;
    }

    public static LocationService getRecentProvider() {
        return recentProvider;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }
    private static DataProvider dataProvider;

    public static DataProvider getDataProvider() {
        if (dataProvider == null) {
            // Built from appContext on first call, so the same context-order rule as
            // getContactHelper applies.
            dataProvider = new DataProvider(appContext);
        }
        return dataProvider;
    }

    public static DisplayFormatter getAccountProvider() {
        return accountProvider;
    }

    public static AppPathConfig getOptions() {
        return options;
    }


    public static TeamInfoProvider getTeamInfoProvider() {
        return teamInfoProvider;
    }

    public static UserInfoProvider getUserInfoBridge() {
        // Unlike the other provider getters, this falls back to DefaultUserInfoProvider lazily on
        // first call rather than in initSdk.
        if (userInfoBridge == null) {
            userInfoBridge = new DefaultUserInfoProvider();
        }
        return userInfoBridge;
    }

    public static SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public static TeamNotifier getNimCacheHelper() {
        // Built lazily from appContext and kept in a field declared just below; static fields are
        // usable anywhere in the class, whatever their order.
        if (UiKitManager.nimCacheHelper == null) {
            nimCacheHelper = new TeamNotifier(appContext);
        }
        return nimCacheHelper;
    }

    private static TeamNotifier nimCacheHelper;

    public static UserCardProvider getUserCardProvider() {
        if (userCardProvider == null) {
            userCardProvider = new DefaultUserCardProvider();
        }
        return userCardProvider;
    }

    public static TeamMemberProvider getTeamMemberProvider() {
        if (teamMemberProvider == null) {
            // Built from appContext on first call and cached from then on.
            teamMemberProvider = new TeamMemberProvider(appContext);
        }
        return teamMemberProvider;
    }

    private static TeamMemberProvider teamMemberProvider;
    private static CommonHelper commonHelper;

    public static RobotProvider getRobotProvider() {
        // No setter exists, so the first call always installs DefaultRobotProvider.
        if (robotProvider == null) {
            robotProvider = new DefaultRobotProvider();
        }
        return robotProvider;
    }
}
