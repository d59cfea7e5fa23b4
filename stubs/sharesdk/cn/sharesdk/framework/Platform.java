// Stand-in for ShareSDK (cn.sharesdk.framework): a share/sign-in platform. No platform service is here,
// so each action's outcome follows a plain rule and reaches the listener on the main thread:
// - share: params with no title, text, link or image -> onError; the platform's client app not
//   installed on this device -> onCancel (nothing opens, the user comes back unshared); else onComplete.
// - showUser (sign-in): onError, since there is no sign-in service.
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Each action reads the listener when it is called and then posts to the main looper, so setting a
 * different listener afterwards does not change where a pending result goes, and with no listener
 * the result is dropped. The SSOSetting flag is stored but never read, and nothing fills
 * PlatformDb, whereas the real SDK uses both for sign-in. ShareParams.isEmpty reads only the
 * title, text, links and image, so comment, site and the wx fields never change any outcome.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    /** clientPackage: the app this platform shares through, or null when none is needed. */
    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        post(() -> {
            if (l == null) {
                return;
            }
            if (params == null || params.isEmpty()) {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else if (!clientInstalled()) {
                l.onCancel(this, ACTION_SHARE);
            } else {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        });
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        post(() -> {
            if (l != null) {
                l.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " sign-in is not available"));
            }
        });
    }

    private boolean clientInstalled() {
        if (clientPackage == null) {
            return true;
        }
        try {
            ActivityThread.currentApplication().getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private Bitmap imageData;
        private String url;
        private String comment;
        private String site;
        private String siteUrl;
        private int shareType;
        private int wxMiniProgramType;
        private String wxUserName;
        private String wxPath;
        private boolean wxWithShareTicket;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxMiniProgramType(int type) {
            this.wxMiniProgramType = type;
        }

        public void setWxUserName(String userName) {
            this.wxUserName = userName;
        }

        public void setWxPath(String path) {
            this.wxPath = path;
        }

        public void setWxWithShareTicket(boolean withShareTicket) {
            this.wxWithShareTicket = withShareTicket;
        }

        boolean isEmpty() {
            return TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && TextUtils.isEmpty(url)
                    && TextUtils.isEmpty(titleUrl) && TextUtils.isEmpty(imageUrl) && imageData == null;
        }
    }
}
