// Stand-in for NetEase NIM SDK: start-up options. Only serverConfig (where the stand-in IM server is) and
// userInfoProvider are read; the rest are kept as given.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
    public MessageNotifierCustomization messageNotifierCustomization;
    public boolean sessionReadAck;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public ServerAddresses serverConfig;
    public MixPushConfig mixPushConfig;
    public String loginCustomTag;
    public boolean useXLog;
    public boolean animatedImageThumbnailEnabled;
    public boolean notifyStickTopSession;
    public boolean disableAwake;
}
