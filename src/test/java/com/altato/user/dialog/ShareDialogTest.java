/*
 * Drives the share sheet from a web page's JavaScript bridge. An appShare call with no image is
 * refused with a toast, while a full call opens a ShareDialog whose three targets are inflated
 * from its grid adapter. Each share's outcome is read from the notification posted under
 * NOTICE_ID. The messaging app's package is absent at first, so that share reports cancelled; it
 * is then installed through the package manager shadow, and the next share succeeds.
 */
package com.altato.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.altato.AppUtils;
import com.altato.activity.UWebActivity;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * The notification id the share results are posted under; notice reads that slot.
     */
    private static final int NOTICE_ID = 165191050;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    private static String notice(Context ctx) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification n = shadowOf(nm).getNotification(NOTICE_ID);
        // Null when nothing has been posted under the id, so a wait for a given text keeps polling
        // until the result arrives.
        return n == null ? null : shadowOf(n).getContentText().toString();
    }

    /**
     * Inflates each grid item and returns the label whose text equals name; callers click the
     * label's parent view rather than the label.
     */
    private static TextView target(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView t = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_content);
            if (name.equals(t.getText().toString())) {
                return t;
            }
        }
        throw new AssertionError("no target " + name);
    }

    /** A page's share call opens the share sheet (WeChat, Moments, SMS); SMS and WeChat shares report back. */
    @Test
    public void pageShareOpensSheetAndSharesBySmsAndWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.signIn(app, "13800000001", "pass1234");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // openWebPage only starts an activity from the plain Activity, so its intent is taken from
        // the shadow and used to build the web page.
        AppUtils.openWebPage(from, StandIn.server().baseUrl() + "/m/task/t3.html");
        UWebActivity web = Robolectric.buildActivity(UWebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.webBrowser);
        // The bridge is looked up only after a URL has loaded, under the name JKAPP it is
        // registered with.
        StandIn.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        UWebActivity.JKAPPClass bridge = (UWebActivity.JKAPPClass) shadowOf(view).getJavascriptInterface("JKAPP");

        // The empty image URL is what makes this call fail; the other three arguments are the same
        // as in the later, accepted calls.
        bridge.appShare("", "周末促销员", "http://127.0.0.1/m/job/1.html", "日结150元");
        StandIn.await(() -> "分享失败，参数不正确".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        bridge.appShare("http://127.0.0.1/files/public/logo.png", "周末促销员", "http://127.0.0.1/m/job/1.html", "日结150元");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        GridView grid = sheet.findViewById(R.id.gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_content)).getText().toString());
        }
        // Exactly three targets are expected; the failure message shows the names when 短信 is
        // missing.
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.contains("短信"));

        ((android.view.View) target(grid, "短信").getParent()).performClick();
        StandIn.await(() -> "分享成功".equals(notice(app)));
        assertTrue(!sheet.isShowing());

        // WeChat is not installed: the share comes back cancelled.
        bridge.appShare("http://127.0.0.1/files/public/logo.png", "周末促销员", "http://127.0.0.1/m/job/1.html", "日结150元");
        // Each appShare opens a new sheet, so the latest dialog is read again before a target is
        // picked.
        GridView grid2 = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        ((android.view.View) target(grid2, app.getString(R.string.share2wechat)).getParent()).performClick();
        StandIn.await(() -> "分享已取消".equals(notice(app)));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a PackageInfo with that package name makes the app see it as installed, and
        // this time the Moments target reports success.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        bridge.appShare("http://127.0.0.1/files/public/logo.png", "周末促销员", "http://127.0.0.1/m/job/1.html", "日结150元");
        GridView grid3 = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        ((android.view.View) target(grid3, app.getString(R.string.share2wechat_moments)).getParent()).performClick();
        StandIn.await(() -> "分享成功".equals(notice(app)));
    }
}
