/*
 * Assembles the SDKOptions used to initialize the NetEase NIM SDK. buildSDKOptions first merges
 * the status bar notification settings with the copy saved in PushManager. It then sets fixed
 * feature switches, applies server addresses and the app key from MessageLibraryConfig when
 * present, and finally builds the vendor push settings from the given PushConfig. One static
 * MessageNotifierCustomization is shared by every options object built here, and getCachePath and
 * getThumbnailSize are standalone helpers.
 */
package com.altato;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cc.ralvonia.messagelibrary.MessageLibraryConfig;
import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.activity.IMTransferActivity;

import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.albevan.nim.uikit.common.util.sys.ScreenUtil;

import java.io.IOException;

class NimSdkConfig {
    /**
     * Returning null from the content, ticker and category hooks keeps the SDK's defaults; only
     * the revoke tip is customized, built by RevokeMessageHelper from the message and the revoking
     * account.
     */
    private static MessageNotifierCustomization notifierCustomization =
            new MessageNotifierCustomization() {

                @Override
                public String makeNotifyContent(String nick, IMMessage message) {
                    return null; // 采用SDK默认文案
                }

                @Override
                public String makeTicker(String nick, IMMessage message) {
                    return null; // 采用SDK默认文案
                }

                @Override
                public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
                    return RevokeMessageHelper.getRevokeMessageText(item, revokeAccount);
                }

                @Override
                public String makeCategory(IMMessage message) {
                    return null;
                }
            };


    /**
     * Each vendor block is copied only when its gating field is non-empty; otherwise those
     * MixPushConfig fields keep their defaults. For example, an empty xm app id leaves the xm key
     * and certificate unset even if PushConfig holds them. The honor and vivo blocks are gated and
     * filled by the certificate name alone.
     */
    private static MixPushConfig buildMixPushConfig(PushConfig pushConfig) {
        MixPushConfig config = new MixPushConfig();

        // 小米推送
        if (!TextUtils.isEmpty(pushConfig.getXmAppId())) {
            config.xmAppId = pushConfig.getXmAppId();
            config.xmAppKey = pushConfig.getXmAppKey();
            config.xmCertificateName = pushConfig.getXmCertificateName();
        }
        // 华为推送
        if (!TextUtils.isEmpty(pushConfig.getHwAppId())) {
            config.hwAppId = pushConfig.getHwAppId();
            config.hwCertificateName = pushConfig.getHwCertificateName();
        }
        // 荣耀推送
        if (!TextUtils.isEmpty(pushConfig.getHonorCertificateName())) {
            config.honorCertificateName = pushConfig.getHonorCertificateName();
        }
        // 魅族推送
        if (!TextUtils.isEmpty(pushConfig.getMzAppId())) {
            config.mzAppId = pushConfig.getMzAppId();
            config.mzAppKey = pushConfig.getMzAppKey();
            config.mzCertificateName = pushConfig.getMzCertificateName();
        }
        // VIVO推送
        if (!TextUtils.isEmpty(pushConfig.getVivoCertificateName())) {
            config.vivoCertificateName = pushConfig.getVivoCertificateName();
        }
        // OPPO推送
        if (!TextUtils.isEmpty(pushConfig.getOppoAppId())) {
            config.oppoAppId = pushConfig.getOppoAppId();
            config.oppoAppKey = pushConfig.getOppoAppKey();
            config.oppoAppSercet = pushConfig.getOppoAppSecret();
            config.oppoCertificateName = pushConfig.getOppoCertificateName();
        }
        return config;
    }


    /**
     * Each override applies only when MessageLibraryConfig yields a value, so a null address set
     * or an empty app key leaves whatever SDKOptions already holds.
     */
    private static void applyServerConfig(SDKOptions options, Context context) {
        ServerAddresses serverAddresses = MessageLibraryConfig.getServerAddresses(context);
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }
        String appKey = MessageLibraryConfig.getAppKey(context);
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }
    }

    /**
     * Besides returning the options, each call saves the merged notification config through
     * PushManager and stores freshly built defaults in AppGlobals, both by way of
     * applyStatusBarConfig.
     */
    static SDKOptions buildSDKOptions(Context context, PushConfig pushConfig) {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加下面字段
        applyStatusBarConfig(context, options);
        String contentStr = "路径:" + options.sdkStorageRootPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = getThumbnailSize();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(AppGlobals.getAppContext());
        // The shared static customization is reused here, not rebuilt per call.
        options.messageNotifierCustomization = notifierCustomization;

        // 所有需要SDK处理的未读数变更通知，都是在这个开关下处理
        options.sessionReadAck = true;

        // 异步初始化SDK
        options.asyncInitSDK = true;

        // 不使用精简IM模式
        options.reducedIM = false;

        // 不检查AndroidManifest.xml配置
        options.checkManifestConfig = false;

        // 启用群消息回执功能
        options.enableTeamMsgAck = true;

        // 撤回消息时考虑未读数
        options.shouldConsiderRevokedMessageUnreadCount = true;
        applyServerConfig(options, context);

        //mix push config
        options.mixPushConfig = buildMixPushConfig(pushConfig);
        options.loginCustomTag = "登录自定义字段";

        options.useXLog = false;

        options.animatedImageThumbnailEnabled = true;

        options.notifyStickTopSession = true;

        options.disableAwake = true;
        return options;
    }

    /**
     * 状态栏提醒
     */
    private static void applyStatusBarConfig(Context context, SDKOptions options) {
        // A saved config keeps its own sound, LED, badge and other settings, but its entrance,
        // folding, fold style and color are always replaced by the fresh defaults; with nothing
        // saved, the fresh config is used whole.
        StatusBarNotificationConfig config = buildStatusBarConfig(context);
        // 读取已保存的StatusBarNotificationConfig设置项
        StatusBarNotificationConfig statusBarNotificationConfig = PushManager.getNotificationConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = config;
        } else {
            statusBarNotificationConfig.notificationEntrance = config.notificationEntrance;
            statusBarNotificationConfig.notificationFolded = config.notificationFolded;
            statusBarNotificationConfig.notificationFoldStyle = config.notificationFoldStyle;
            statusBarNotificationConfig.notificationColor = config.notificationColor;
        }
        // The merged result is written back so the next read from PushManager sees the reset
        // fields.
        PushManager.saveNotificationConfig(statusBarNotificationConfig);
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }

    // 应用初始的StatusBarNotificationConfig
    private static StatusBarNotificationConfig buildStatusBarConfig(Context context) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = IMTransferActivity.class; // 点击通知需要跳转到的界面
        config.notificationColor = context.getResources().getColor(R.color.colorPrimary);
        config.notificationSound = "android.resource://com.albevan.nim.demo/raw/im_msg";
        config.notificationFolded = true;                   // 通知合并显示
        config.notificationFoldStyle = NotificationFoldStyle.ALL;  // 通知合并展开方式
        // 支持开启在免打扰时间段之内接收消息
        config.downTimeEnableNotification = true;
        // 自定义通知默认灯光及频率
        config.ledARGB = 0xff00ff00;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;                            // Badge显示
        // Publishes these defaults globally even when applyStatusBarConfig ends up using a saved
        // config instead.
        AppGlobals.setNotificationConfig(config);
        return config;
    }

    /**
     * Prefers the canonical path of the external cache directory. If that directory is null, its
     * path cannot be resolved (the IOException is printed) or the path is empty, it falls back to
     * the external storage root followed by "/" and the package name, which is taken from the
     * AppGlobals context rather than the argument.
     */
    static String getCachePath(Context context) {
        String cacheRootPath = null;
        try {
            if (context.getExternalCacheDir() != null) {
                cacheRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(cacheRootPath)) {
            cacheRootPath = Environment.getExternalStorageDirectory() + "/" + AppGlobals.getAppContext().getPackageName();
        }
        return cacheRootPath;
    }

    /**
     * Scales the current ScreenUtil.screenWidth by a fixed factor and truncates: a width of 1080
     * gives 556.875, cast to 556, and a width of 0 gives 0.
     */
    public static int getThumbnailSize() {
        return (int) (0.515625 * ScreenUtil.screenWidth);
    }
}
