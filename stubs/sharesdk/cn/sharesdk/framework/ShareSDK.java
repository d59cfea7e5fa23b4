// Stand-in for ShareSDK (cn.sharesdk.framework): hands out one Platform per name and keeps the settings
// given for each.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Builds each Platform on its first request by name and caches it. The info from
 * setPlatformDevInfo and the activity are stored but never read, whereas the real SDK configures
 * platform keys from that info.
 */
public class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<>();
    private static final HashMap<String, HashMap<String, Object>> devInfo = new HashMap<>();
    private static Activity activity;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (ShortMessage.NAME.equals(name)) {
                platform = new ShortMessage();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void setActivity(Activity activity) {
        ShareSDK.activity = activity;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfo.put(name, info);
    }
}
