package com.altato.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.widget.ListView;

import com.altato.JumpCommands;
import com.altato.PushManager;
import com.altato.UserPrefs;
import com.altato.fragments.HomeListsTest;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The first start goes through the agreement and the guide to the main screen; a second start skips both;
 * a ?cmd= link in the launch intent opens its screen. */
// the first start must find nothing the app keeps in memory from another start
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Test
    public void firstStartAgreesThenTheHomeTabListsTheServersJobs() throws Exception {
        MainAppActivityNew main = StandIn.firstStart();
        assertTrue(UserPrefs.getFirstOpenApp(main).length() > 0);
        // accepting the agreement started the IM SDK the first open had held back
        assertTrue(PushManager.isInitialized());
        ListView list = main.findViewById(R.id.lv_data);
        StandIn.await(() -> {
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(10));
            return HomeListsTest.titles(list).contains("初中数学家教");
        });
        // The app's default city is Beijing: its job is listed, Shanghai's are not.
        assertFalse(HomeListsTest.titles(list).contains("周末超市促销员"));
        List<String> shown = StandIn.visibleTexts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京") && shown.contains("首页"));
        // signed out, the home screen asks nothing that needs a login: no second login screen opens
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(String.valueOf(more), more);
        // the analytics SDK finds its companion library: no toast asks for it
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    @Test
    public void secondStartSkipsTheAgreementAndTheGuide() {
        Context app = RuntimeEnvironment.getApplication();
        UserPrefs.setFirstOpenApp(app, "1");
        UserPrefs.setLastVersionNo(app, "999999");
        MainLoadingActivity loading = Robolectric.buildActivity(MainLoadingActivity.class).setup().get();
        assertNull(loading.getSupportFragmentManager().findFragmentByTag("dialog_agreement"));
        shadowOf(loading.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandIn.next(MainAppActivityNew.class);
    }

    @Test
    public void thirdStartFromACmdLinkOpensTheJobDetail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserPrefs.setFirstOpenApp(app, "1");
        UserPrefs.setLastVersionNo(app, "999999");
        Intent launch = new Intent(app, MainLoadingActivity.class)
                .setData(Uri.parse("?cmd=" + JumpCommands.CMD_JOB_DETAIL + "&jobid=job-9001"));
        MainLoadingActivity loading = Robolectric.buildActivity(MainLoadingActivity.class, launch).setup().get();
        shadowOf(loading.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PJobDetailActivity detail = Robolectric.buildActivity(PJobDetailActivity.class, StandIn.next(PJobDetailActivity.class)).setup().get();
        StandIn.await(() -> detail.jobDetail != null
                && PJobDetailActivityTest.texts(detail.getWindow().getDecorView(), R.id.txtTitle).contains("周末超市促销员|"));
    }
}
