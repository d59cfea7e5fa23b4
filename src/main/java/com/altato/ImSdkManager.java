/*
 * Wires the NIM client into the app. init keeps the application context, tracks activities through
 * lifecycle callbacks and configures NIMClient. initInMainProcess later restores the blocked and
 * notifications-disabled flags from ImPrefs, starts push, the UI kit and a message filter, and
 * registers two online-status observers. The static imBlocked and notificationsDisabled flags are
 * shared by the message filter, the custom-notification observer and enableMixPush, and each
 * setter persists its flag as "1" or "0". appContext is set only by init, and createAppConfig,
 * setImBlocked and insertSystemMessage read it, so init is expected to run before
 * initInMainProcess.
 */
package com.altato;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.nim.imEvent.DemoOnlineStateContentProvider;
import cc.ralvonia.messagelibrary.nim.imEvent.DemoPushContentProvider;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.common.util.sys.ScreenUtil;
import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.albevan.nim.uikit.ralvonia.common.util.IMExitApplication;
import com.albevan.nim.uikit.ralvonia.common.util.SharedPrefsUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImSdkManager {

    /**
     * True while incoming IM messages are dropped by the filter in initPush; on login it also
     * decides whether mix push is enabled, since that gets the opposite value.
     */
    private static boolean imBlocked;
    /**
     * When true, the custom-notification observer parses the content but stores nothing.
     */
    private static boolean notificationsDisabled;
    /**
     * Application context set by init; null until init runs with a non-null application.
     */
    private static Context appContext;
    private static boolean loggedIn;

    /**
     * Puts the storage root under the NimSdkConfig cache path plus "/app"; for example, a cache
     * path of /x gives /x/app.
     */
    private static AppPathConfig createAppConfig() {
        String externalDir = NimSdkConfig.getCachePath(appContext);
        AppPathConfig config = new AppPathConfig();
        config.storageRootPath = externalDir + "/app";
        return config;
    }

    // No schema changes between database versions 1 and 2.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // The empty body lets Room move from version 1 to 2 without touching any tables.
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    /**
     * SDK start in the main process: push, the UI kit and the observers, then logout on a kick.
     */
    public static void initInMainProcess(Application application) {
        // initPush restores the flags and initializes the SDK before observeKickOut registers its
        // status observer.
        initPush(application);
        observeKickOut();
    }

    public static void setLoggedIn(boolean loggedIn) {
        ImSdkManager.loggedIn = loggedIn;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SDKOptions buildSdkOptions(Context context, PushConfig config) {
        return NimSdkConfig.buildSDKOptions(context, config);
    }

    /**
     * Returns credentials only when both the account and the token from ImInitializer are
     * non-empty, and returns null otherwise. observeKickOut treats null as a missing login. As a
     * side effect, the lowercased account is stored through AppGlobals.setToken.
     */
    public static LoginInfo getLoginInfo() {
        String username = ImInitializer.getAccount();
        String token = ImInitializer.getToken();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(token)) {
            AppGlobals.setToken(username.toLowerCase());
            return new LoginInfo(username, token);
        }
        return null;
    }

    /**
     * Returns with no effect when application is null. Otherwise the callbacks keep
     * IMExitApplication's activity list in step with created and destroyed activities. All other
     * lifecycle events are ignored.
     */
    public static void init(Application application, int initMode, SDKOptions options, boolean isRegister) {
        if (application == null) {
            return;
        }
        ImSdkManager.appContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                IMExitApplication.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                IMExitApplication.getInstance().removeActivity(activity);
            }
        });
        // The login argument is null when isRegister is false or when no complete credentials are
        // stored.
        NIMClient.config(ImSdkManager.appContext, isRegister ? ImSdkManager.getLoginInfo() : null, options);
        ScreenUtil.init(ImSdkManager.appContext);
    }

    public static void initPush(Application application) {
        // Only a stored "1" turns a flag on; any other stored value, or none at all, counts as
        // false. setImBlocked also sends a tracking event and saves the value again.
        setImBlocked("1".equals(ImPrefs.getImBlocked(application)));
        setNotificationsDisabled("1".equals(ImPrefs.getNotificationsDisabled(application)));
        // Both callbacks return false, so the handler claims neither notification clicks nor
        // notification clearing.
        NIMPushClient.registerMixPushMessageHandler(new MixPushMessageHandler() {
            @Override
            public boolean onNotificationClicked(Context context, Map<String, String> map) {
                return false;
            }

            @Override
            public boolean cleanMixPushNotifications(int i) {
                return false;
            }
        });
        ActivityMgr.INST.init(application);
        // Honor push is initialized only on devices where the client reports support.
        if (HonorPushClient.getInstance().checkSupportHonorPush(application)) {
            HonorPushClient.getInstance().init(application, true);
        }
        // initSDK runs after the push setup and before the UI kit, the message filter and the
        // observers that use SDK services.
        NIMClient.initSDK();
        initUiKit();
        PushManager.setInitialized(true);
        // Decides per message whether to drop it. It returns true only while imBlocked holds;
        // text, tip and all other message types pass through.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // While blocked, messages are dropped until the three-round condition lifts the block.
                if (imBlocked) {
                    // Both the stored "1" under "isHasThreeRound" and IMFacade.hasThreeRound() are
                    // needed. The block is then cleared in memory only, without saving "0", so the
                    // next initPush restores it from ImPrefs.
                    if ("1".equals(ImPrefs.getString(application, "isHasThreeRound")) && IMFacade.hasThreeRound()) {
                        imBlocked = false;
                        return false;
                    }
                    return true;
                }
                if (message.getMsgType() == MsgTypeEnum.text) {
                    return false;
                }
                if (message.getMsgType() == MsgTypeEnum.tip) {
                }
                return false;
            }
        });
        // Registered with true. On each transition to LOGINED it starts custom-notification
        // observing, notifies SessionManager and sets mix push to the opposite of imBlocked; other
        // statuses are ignored.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                if (statusCode != StatusCode.LOGINED) {
                    return;
                }
                observeCustomNotifications(true);
                SessionManager.getInstance().onLoggedIn();
                enableMixPush(!imBlocked);
            }
        }, true);
    }

    /**
     * Sets up ChatFacade with the storage config. The kit's storage-permission prompt is routed to
     * a CommonDialog whose two buttons forward to the supplied listener when one is given.
     */
    private static void initUiKit() {
        ChatFacade.initWithSettings(ImSdkManager.appContext, createAppConfig());
        IMFacade.setStoragePermissionDialogHandler((fm, title, content, startBtnText, endBtnText, listener) -> {
            CommonDialog dialog = CommonDialog.newInstance(title, content, startBtnText, endBtnText);
            dialog.setOnClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                    if (listener != null) {
                        listener.onStartBtnDefaultCancelClick();
                    }
                }

                @Override
                public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                    if (listener != null) {
                        listener.onEndBtnDefaultConfirmClick();
                    }
                }
            });
            // "UIKitDialog" is the fragment tag used in the given manager.
            dialog.show(fm, "UIKitDialog");
        });
        ChannelInitializer.init();
        ChatFacade.registerSessionObserver(new DemoPushContentProvider());
        ChatFacade.registerTeamMemberObserver(new DemoOnlineStateContentProvider());
    }

    /**
     * Parses each notification's content as JSON and stores its "myattach" value. Content that is
     * not JSON is logged and dropped. A missing field gives an empty string, which
     * insertSystemMessage ignores.
     */
    static Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            try {
                JSONObject object = new JSONObject(customNotification.getContent());
                String myAttach = object.optString("myattach");
                if (notificationsDisabled) {
                    return;
                }

                insertSystemMessage(myAttach, customNotification.getTime());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Skips empty input. Otherwise it maps the JSON to a SystemNotificationMessage and stamps the
     * time, login type and user id, the same keys SystemNotificationDataSource queries with. The
     * row is inserted on the io scheduler without waiting for the result.
     */
    private static void insertSystemMessage(String s, long time) {
        if (TextUtils.isEmpty(s)) {
            return;
        }

        SystemNotificationMessage message = new GsonHelper<SystemNotificationMessage>().fromJson2(s, SystemNotificationMessage.class);
        message.setTime(time);
        message.setAccountLoginType(IMFacade.getAccountLoginType());
        message.setUserID(IMFacade.getUserId(ImSdkManager.getAppContext()));

        IMDatabase.getInstance(appContext).getSystemNotificationMessageDao()
                .insert(message)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Reads the "lastIsDirectExitApp" preference; observeKickOut consumes it for one status event
     * and then clears it.
     */
    public static boolean isDirectExitApp(Context context) {
        return SharedPrefsUtil.getBooleanPreference(context, "lastIsDirectExitApp");
    }

    /**
     * true registers the shared observer and false unregisters it; both calls use the same
     * instance, so the pair matches.
     */
    public static void observeCustomNotifications(boolean isRegister) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, isRegister);
    }

    /**
     * Sends a tracking event with the old and new channel ids, then updates the in-memory flag,
     * saves it and forwards it to IMFacade. Mix push is toggled at once only when already logged
     * in; otherwise the LOGINED observer in initPush applies it.
     */
    public static void setImBlocked(boolean b) {
        Map<String, String> maps = new HashMap<>();
        maps.put("click", b ? "IM消息屏蔽" : "IM消息不屏蔽");
        maps.put("errDescribe", "旧ChannelId：" + ImPrefs.getOldChannelId(appContext) + "新ChannelId：" + ImPrefs.getNewChannelId(appContext));
        EventTracker.trackEvent(ImSdkManager.getAppContext(), maps, String.valueOf(6), "P2PMessageActivity");
        ImSdkManager.imBlocked = b;
        ImPrefs.setImBlocked(appContext, b ? "1" : "0");
        IMFacade.setMessageBlocked(b);
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            enableMixPush(!b);
        }
    }

    public static void setNotificationsDisabled(boolean disabled) {
        notificationsDisabled = disabled;
        ImPrefs.setNotificationsDisabled(appContext, disabled ? "1" : "0");
    }

    public static void setDirectExitApp(Context context, boolean b) {
        SharedPrefsUtil.putPreference(context, "lastIsDirectExitApp", b);
    }

    /**
     * Asks the SDK to enable or disable mix push and mirrors the same value locally through
     * toggleNotification on success. An exception is only logged.
     */
    private static void enableMixPush(final boolean enable) {
        NIMClient.getService(MixPushService.class).enable(enable).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                toggleNotification(enable);
            }

            @Override
            public void onFailed(int i) {
                // Failure code 2 still applies the local notification setting.
                if (i == 2)
                    toggleNotification(enable);
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private static void applyPushEnabled(boolean enable) {
        PushManager.setNotificationEnabled(enable);
    }

    /**
     * Updates PushManager first, then the SDK notification toggle. An exception from either is
     * logged and not rethrown, so a failure in the first step skips the second.
     */
    private static void toggleNotification(boolean enable) {
        try{
            applyPushEnabled(enable);
            NIMClient.toggleNotification(enable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When the direct-exit flag is set, the next status event clears it and is otherwise ignored.
     * For example, status UNLOGIN with stored credentials returns without logout, while KICKOUT
     * logs out through IMHelper and IMFacade.
     */
    public static void observeKickOut() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                if (ImSdkManager.isDirectExitApp(ImSdkManager.appContext)) {
                    ImSdkManager.setDirectExitApp(ImSdkManager.appContext, false);
                    return;
                }

                // Stay logged in unless kicked out or no usable login remains.
                if (statusCode != StatusCode.KICKOUT && statusCode != StatusCode.KICK_BY_OTHER_CLIENT
                        && (ImSdkManager.getLoginInfo() != null || !LoginHelper.needLogin(appContext))) {
                    return;
                }
                IMHelper.logout();
                IMFacade.logout();
            }
        }, true);
    }
}
