/*
 * Tests ShareAdHelper and the views that call it against the StandIn server. The subjects are ads
 * shown by PopContentLayout or passed to handleAdClick, a mini-program share, and an article in
 * ImgTxtLayout. Each tap is checked by the activity it starts, read from the screen's Robolectric
 * shadow. It is also checked by a click row the server writes under a request code and an id,
 * which the click helper looks up. Several tests blank the static GlobalState.currentUserInfo and
 * restore the saved value in finally, since that field outlives the test.
 */
package com.altato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.altato.activity.CLoginActivity;
import com.altato.activity.UWebActivity;
import com.altato.lib.ImgTxtLayout;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.ChatMessage2;
import com.altato.widget.PopContentLayout;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareAdHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Scans every click_logs row for the first one whose code and id both match, returning null
     * when none does. An await on it keeps failing until the server has logged the click.
     */
    private static JsonObject click(String code, int id) {
        for (JsonObject row : StandIn.server().state.rows("click_logs")) {
            if (row.get("code").getAsString().equals(code) && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /**
     * Builds an in-app web ad whose detail URL points at the StandIn server. needLogin is stored
     * as given: the tests pass 1 for an ad that needs a login and 2 for one that does not.
     */
    private static AdvertisementEntity webAd(int id, int needLogin) {
        AdvertisementEntity ad = new AdvertisementEntity();
        ad.ad_id = id;
        ad.ad_name = "新人福利";
        ad.ad_type = AdType.APP_WEB.getCode();
        ad.need_Login = needLogin;
        ad.ad_detail_url = StandIn.server().baseUrl() + "/m/task/welfare.html";
        return ad;
    }

    /** A tapped ad opens its in-app page and the click is logged on the server. */
    @Test
    public void tappedAdOpensItsPageAndIsLogged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.signIn(app, "13800000001", "pass1234");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PopContentLayout pop = new PopContentLayout(screen);
        pop.setData(Collections.singletonList(webAd(41, 2)));
        // The started activity is read right after the click. The log row is awaited, because it
        // reaches the server later.
        pop.findViewById(R.id.item_two).performClick();

        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(UWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(webAd(41, 2).ad_detail_url, web.getStringExtra("url"));
        StandIn.await(() -> click("adClickLogRecord", 41) != null);
    }

    /** An ad that needs a login sends a signed-out user to the login screen first, unlogged. */
    @Test
    public void loginAdAsksSignedOutUserToLogIn() throws Exception {
        UserPrefs.setLoginType(RuntimeEnvironment.getApplication(), "0"); // as logout leaves it
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareAdHelper.handleAdClick(screen, new MainThreadPoster(), webAd(42, 1), 222, 0);
        StandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A fixed pause gives any logging request time to arrive, since the absence of a row
        // cannot be awaited. An ad that sends the user to log in must leave no click row.
        Thread.sleep(300);
        assertNull(click("adClickLogRecord", 42));
    }

    /** A mini-program ad tapped before the app's global info has loaded is logged, without a crash. */
    @Test
    public void miniProgramAdWithoutGlobalInfoIsLogged() throws Exception {
        AppConfig saved = GlobalState.currentUserInfo;
        // Blanking the global info reproduces a tap made before start-up has loaded it; finally
        // puts the saved value back for the other tests.
        GlobalState.currentUserInfo = null;
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            PopContentLayout pop = new PopContentLayout(screen);
            AdvertisementEntity ad = webAd(43, 2);
            ad.ad_type = AdType.WX_MINI_PROGRAM.getCode();
            pop.setData(Collections.singletonList(ad));
            pop.findViewById(R.id.item_two).performClick();
            StandIn.await(() -> click("adClickLogRecord", 43) != null);
        } finally {
            GlobalState.currentUserInfo = saved;
        }
    }

    /** A mini-program ad that needs a login lets the user log in before the app's global info has loaded. */
    @Test
    public void miniProgramAdWithoutGlobalInfoLetsUserLogIn() throws Exception {
        // The user has agreed on the first screen: the SDKs start as MainLoadingActivity starts them.
        UserPrefs.setFirstOpenApp(RuntimeEnvironment.getApplication(), "1");
        MyApplication.getInstance().initSDK();
        UserPrefs.setLoginType(RuntimeEnvironment.getApplication(), "0"); // as logout leaves it
        AppConfig saved = GlobalState.currentUserInfo;
        GlobalState.currentUserInfo = null;
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            AdvertisementEntity ad = webAd(44, 1);
            ad.ad_type = AdType.WX_MINI_PROGRAM.getCode();
            ShareAdHelper.handleAdClick(screen, new MainThreadPoster(), ad, 222, 0);
            StandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            // The login screen is built from the intent the ad click started, so it carries
            // whatever extras handleAdClick put on it. With the phone, password and agreement
            // filled in, tapping login must finish the screen even without global info.
            CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            ((LineEditView) login.findViewById(R.id.edt_phone_username)).getInputView().setText("13800000002");
            ((LineEditView) login.findViewById(R.id.edt_vercode_pwd)).getInputView().setText("secret99");
            ((OnlyCheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
            login.findViewById(R.id.tv_login).performClick();
            // Finishing is awaited rather than checked at once, because the login answer comes
            // back after the click.
            StandIn.await(login::isFinishing);
        } finally {
            GlobalState.currentUserInfo = saved;
        }
    }

    /** A share to the WeChat mini program before the app's global info has loaded reaches its listener, without a crash. */
    @Test
    public void miniProgramShareWithoutGlobalInfoReachesItsListener() throws Exception {
        AppConfig saved = GlobalState.currentUserInfo;
        GlobalState.currentUserInfo = null;
        final List<String> outcomes = new ArrayList<>();
        try {
            // The outcome may be complete, error or cancel. The test only requires that exactly
            // one of them arrives once the main looper has run.
            ShareAdHelper.shareWxMiniProgram("", "城市服务行业一站式招聘平台", "城市服务行业一站式招聘平台", null,
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                            outcomes.add("complete");
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            outcomes.add("error");
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            outcomes.add("cancel");
                        }
                    });
            // Callbacks posted to the main looper run only when it is idled, so the count is read
            // after this.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, outcomes.size());
        } finally {
            GlobalState.currentUserInfo = saved;
        }
    }

    /** Tapping a pushed article opens it and logs the click. */
    @Test
    public void tappedArticleOpensAndIsLogged() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImgTxtLayout layout = new ImgTxtLayout(screen);
        ChatMessage2 msg = new ChatMessage2();
        String page = StandIn.server().baseUrl() + "/m/article/55.html";
        // jsonchar holds a one-item JSON array with the article's id, texts, link and publish
        // time. The link points at the StandIn server, and content_id 55 is the id the click log
        // is looked up by.
        msg.jsonchar = "[{\"content_id\":55,\"title\":\"暑期兼职指南\",\"message\":\"看这里\",\"linkUrl\":\"" + page + "\",\"publish_time\":1797000000000}]";
        layout.setData(new MainThreadPoster(), msg, 300, 150);
        // Tapping lineMsg starts an activity with the article's linkUrl as its url extra and logs
        // the click under graphicPushLogClickRecord with the content id.
        layout.findViewById(R.id.lineMsg).performClick();
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        StandIn.await(() -> click("graphicPushLogClickRecord", 55) != null);
    }
}
