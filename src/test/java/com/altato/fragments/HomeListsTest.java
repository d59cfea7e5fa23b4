/*
 * Starts the app through MainLoadingActivity before each test, signed in as 13800000001 with
 * Shanghai and class 3 stored. The tests then check MainAppActivityNew's home list and city
 * change, a popup ad across a rotation, the jobs tab lists with the list question, an entry's
 * SpecialSortActivity, the ARouter recommendation route, and the intention link when signed out.
 * Lists are read by building each row with getView, after unwrapping the header adapter. titles
 * and findText are public static and are also used by GroupsTest.
 */
package com.altato.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altato.GlobalState;
import com.altato.UserPrefs;
import com.altato.activity.CLoginActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.MainLoadingActivity;
import com.altato.activity.SpecialSortActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The main screen's home tab (ads, entries, 精选 and intention tabs) and jobs tab (online and offline lists
 * with the list question), an entry's job list, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /** A seeker who chose Shanghai and the 家教 class before; the app then starts as from the launcher. */
    @Before
    public void startApp() throws Exception {
        // Reassigned before each test; StandIn's server itself is started once for the class.
        ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        UserPrefs.setUserIndexCityId(ctx, "222");
        UserPrefs.setUserIndexCityName(ctx, "上海");
        JsonArray classes = new JsonArray();
        classes.add(3);
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", 10001);
        // The class list is written straight into the seeker's resume on the server. list_check_1
        // and list_check_2 are removed, so the list question the jobs tab test answers is pending
        // again.
        resume.add("job_classify_id_list", classes);
        resume.remove("list_check_1");
        StandIn.server().state.find("users", "id", 10001).remove("list_check_2");
        Robolectric.buildActivity(MainLoadingActivity.class).setup();
        // Waits until the loading screen has filled currentUserInfo. popupAdSurvivesARotation
        // reads and changes that object without a null check.
        StandIn.await(() -> GlobalState.currentUserInfo != null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        StandIn.await(() -> {
            // Each poll moves the main looper clock on by 10 ms, so delayed UI work runs while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /** The job titles the list shows, as its rows render them. */
    public static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Unwrapping skips the header rows, so index 0 is the first job. When there is no adapter
        // yet, the loop condition returns an empty list, so callers can poll before the load.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    public static View findText(View root, String text) {
        // contentEquals compares any CharSequence, including styled text. The search is
        // depth-first in child order, returns the first match, and returns null when nothing
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheCitysJobs() throws Exception {
        ActivityController<MainAppActivityNew> main = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup();
        MainAppActivityNew activity = main.get();
        ListView list = activity.findViewById(R.id.lv_data);
        // At least 4 titles must load before the order and content are checked.
        await(() -> titles(list).size() >= 4);
        // 精选: Shanghai's open jobs, the chosen class first; Beijing's and the closed one are not there.
        assertEquals("高中英语家教", titles(list).get(0));
        assertTrue(titles(list).containsAll(Arrays.asList("线上问卷录入", "周末超市促销员", "餐厅服务员（晚班）")));
        assertTrue(!titles(list).contains("初中数学家教") && !titles(list).contains("商场促销（已结束）"));
        assertTrue(findText(list, "周末兼职") != null && findText(list, "新人福利") != null);

        // 北京 chosen in the header's city list: 精选 lists 北京's job.
        activity.findViewById(R.id.ll_sel_location).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        com.altato.user.activity.UserSelAreaActivity cities = Robolectric.buildActivity(
                com.altato.user.activity.UserSelAreaActivity.class, pick.intent).setup().get();
        ListView cityList = cities.findViewById(R.id.lvArea);
        await(() -> cityList.getAdapter().getCount() > cityList.getHeaderViewsCount());
        for (int i = cityList.getHeaderViewsCount(); i < cityList.getAdapter().getCount(); i++) {
            if ("北京".equals(((com.altato.user.entity.City) cityList.getItemAtPosition(i)).name)) {
                // The loop clicks every row named 北京, with no break.
                cityList.performItemClick(cityList.getAdapter().getView(i, null, cityList), i, i);
            }
        }
        // The result is delivered while the screen is paused and then resumed, so the 精选 list
        // reloads for the new city.
        main.pause();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        main.resume();
        await(() -> titles(list).contains("初中数学家教") && !titles(list).contains("高中英语家教"));
    }

    /** The home tab's popup ad is still shown with its picture after a rotation recreates the screen. */
    @Test
    public void popupAdSurvivesARotation() throws Exception {
        com.altato.user.entity.AdvertisementEntity ad = new com.altato.user.entity.AdvertisementEntity();
        ad.ad_id = 7;
        ad.popup_limit = 1;
        // The ad image is served by the StandIn server. popup_limit is 1.
        ad.img_url = StandIn.server().baseUrl() + "/files/public/logo.png";
        List<com.altato.user.entity.AdvertisementEntity> before = GlobalState.currentUserInfo.stu_pop_up_ad_list;
        // The ad list is swapped into the shared GlobalState. finally puts the old list back so
        // later tests see it unchanged.
        GlobalState.currentUserInfo.stu_pop_up_ad_list = Arrays.asList(ad);
        try {
            ActivityController<MainAppActivityNew> main = Robolectric.buildActivity(MainAppActivityNew.class,
                    new Intent(ctx, MainAppActivityNew.class)).setup();
            // The ad dialog is a child fragment of the fragment tagged UserIndex, not of the
            // activity.
            await(() -> main.get().getSupportFragmentManager().findFragmentByTag("UserIndex")
                    .getChildFragmentManager().findFragmentByTag("dialog_image_ad") != null);
            // recreate destroys and rebuilds the activity as a rotation does. Afterwards the
            // dialog must exist again with a view that holds img_ad.
            main.recreate();
            await(() -> {
                androidx.fragment.app.Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("UserIndex");
                androidx.fragment.app.Fragment dialog = home.getChildFragmentManager().findFragmentByTag("dialog_image_ad");
                return dialog != null && dialog.getView() != null && dialog.getView().findViewById(R.id.img_ad) != null;
            });
        } finally {
            GlobalState.currentUserInfo.stu_pop_up_ad_list = before;
        }
    }

    @Test
    public void jobsTabListsOnlineAndOfflineJobsAndTheAnswerToItsQuestionIsKept() throws Exception {
        MainAppActivityNew activity = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup().get();
        activity.findViewById(R.id.fl_main_tab_work).performClick();
        // The tab click commits a fragment transaction; idling the looper runs it before the
        // ZhaiTask fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        UserPostListFragment page = (UserPostListFragment) activity.getSupportFragmentManager().findFragmentByTag("ZhaiTask");
        List<UserMainFragment> lists = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            lists.add((UserMainFragment) f);
        }
        // Whichever order getFragments returns, the fragment with jobClassifyType 1 is taken as
        // online and the other as offline.
        UserMainFragment online = lists.get(0).jobClassifyType == 1 ? lists.get(0) : lists.get(1);
        UserMainFragment offline = online == lists.get(0) ? lists.get(1) : lists.get(0);
        await(() -> titles(online.dataListView).size() == 1 && titles(offline.dataListView).size() == 3);
        assertEquals(Arrays.asList("线上问卷录入"), titles(online.dataListView));
        assertTrue(titles(offline.dataListView).containsAll(Arrays.asList("高中英语家教", "周末超市促销员", "餐厅服务员（晚班）")));

        // The last row asks part- or full-time; the answer goes to the server, which then asks the next question.
        ListView list = offline.dataListView;
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Position 2 of the wrapped adapter is the third and last offline row, the one carrying
        // the question.
        View row = adapter.getView(2, null, list);
        TextView answer = row.findViewById(R.id.tv_start);
        assertEquals("兼职", answer.getText().toString());
        answer.performClick();
        await(() -> ShadowToast.showedToast("提交成功！"));
        // The 兼职 answer is stored on the user as list_check_2 = 2.
        assertEquals(2, StandIn.server().state.find("users", "id", 10001).get("list_check_2").getAsInt());
    }

    @Test
    public void anEntryOpensItsJobsByLabel() throws Exception {
        MainAppActivityNew activity = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup().get();
        ListView home = activity.findViewById(R.id.lv_data);
        await(() -> findText(home, "周末兼职") != null);
        ((View) findText(home, "周末兼职").getParent()).performClick();
        // Started intents are drained one by one until SpecialSortActivity appears, skipping any
        // others.
        Intent next = shadowOf((Application) ctx).getNextStartedActivity();
        while (next != null && !SpecialSortActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf((Application) ctx).getNextStartedActivity();
        }
        SpecialSortActivity sort = Robolectric.buildActivity(SpecialSortActivity.class, next).setup().get();
        SlidingTabLayout tabs = sort.findViewById(R.id.tab_sort);
        await(() -> findText(tabs, "全部") != null && findText(tabs, "促销") != null && findText(tabs, "家教") != null);
        // Fragment 0 is taken as the 全部 tab, which must list all 3 jobs.
        SpecialSortListFragment all = (SpecialSortListFragment) sort.getSupportFragmentManager().getFragments().get(0);
        ListView jobs = all.getView().findViewById(R.id.lv_data);
        await(() -> titles(jobs).size() == 3);
        assertTrue(titles(jobs).containsAll(Arrays.asList("周末超市促销员", "餐厅服务员（晚班）", "高中英语家教")));
    }

    /** The route a system notice opens (IMSystemNoticeActivity) lists the same guesses for the city. */
    @Test
    public void recommendationsByRouteListTheCitysJobs() throws Exception {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/other/JobRecommendationActivity").navigation();
        // Idling lets the ARouter navigation start its activity before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Application) ctx).getNextStartedActivity();
        while (next != null && !com.altato.activity.JobRecommendationActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf((Application) ctx).getNextStartedActivity();
        }
        com.altato.activity.JobRecommendationActivity page = Robolectric.buildActivity(
                com.altato.activity.JobRecommendationActivity.class, next).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        await(() -> titles(list).size() >= 4);
        assertTrue(titles(list).containsAll(Arrays.asList("高中英语家教", "线上问卷录入", "周末超市促销员", "餐厅服务员（晚班）")));
        assertTrue(!titles(list).contains("初中数学家教"));
    }

    /** The intention link asks a signed-out user to log in first. */
    @Test
    public void intentionLinkWithoutLoginOpensTheLoginScreen() throws Exception {
        // The login type is stored as "0" before the main screen is built, so the screen starts
        // signed out.
        UserPrefs.setLoginType(ctx, "0");
        MainAppActivityNew activity = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup().get();
        activity.findViewById(R.id.tv_intent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Application) ctx).getNextStartedActivity();
        while (next != null && !CLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf((Application) ctx).getNextStartedActivity();
        }
        // The drain loop stops at null when no login screen was started, so a non-null intent
        // means it was.
        assertTrue(next != null);
    }
}
