/*
 * Covers job search and employers, starting from the home page, against StandIn's server. Before
 * each test, the seeker signs in, and the index city is set to id 222. The ent_focus table is
 * rebuilt so the seeker follows only enterprise 502. MainLoadingActivity then runs until
 * GlobalState.currentUserInfo is filled. Tests catch the screens they need with started(), drive
 * them by clicks and editor actions, and poll with await, which also moves the main looper's clock
 * forward. Server state is shared by the whole class. Tests that add employers or change the page
 * size put them back in a finally block.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.altato.GlobalState;
import com.altato.UserPrefs;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.MainLoadingActivity;
import com.altato.enterprise.activity.CompanyDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Search (hot words, keyword, employers) and employers (detail, follow), from the home page's search bar
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndEmployersTest {
    /**
     * Set in startApp before each test.
     */
    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Before
    public void startApp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Searches and lists follow this city, so jobs in other cities stay out of the results.
        UserPrefs.setUserIndexCityId(ctx, "222");
        UserPrefs.setUserIndexCityName(ctx, "上海");
        // The seeker follows the Beijing school only, as seeded.
        com.google.gson.JsonArray focus = StandIn.server().state.table("ent_focus");
        while (focus.size() > 0) focus.remove(0);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", 10001);
        row.addProperty("enterprise_id", 502);
        focus.add(row);
        // The loading screen fetches the signed-in user, and later screens need
        // GlobalState.currentUserInfo to be set.
        Robolectric.buildActivity(MainLoadingActivity.class).setup();
        StandIn.await(() -> GlobalState.currentUserInfo != null);
    }

    /**
     * Each check first moves the main looper's clock forward 10 ms, so delayed posts and replies
     * get to run between checks.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /**
     * Pops started intents until one targets the given class. Any others are dropped, and null
     * comes back when none is left.
     */
    static Intent started(Class<?> cls) {
        Intent next;
        do {
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !cls.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    private UserJobSearchTitleActivity openSearch() throws Exception {
        // MainAppActivityNew is built from an explicit intent. Clicking its search bar starts the
        // search screen, which is built from the intent that click started.
        MainAppActivityNew main = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup().get();
        main.findViewById(R.id.rl_search).performClick();
        return Robolectric.buildActivity(UserJobSearchTitleActivity.class, started(UserJobSearchTitleActivity.class))
                .setup().get();
    }

    private static void search(UserJobSearchTitleActivity search, String keyword) {
        EditText input = search.findViewById(R.id.editSearch);
        input.setText(keyword);
        // onEditorAction runs the editor action listener, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordSearchListsTheCitysMatchingJobsAndCountsTheKeyword() throws Exception {
        UserJobSearchTitleActivity search = openSearch();
        View hot = search.findViewById(R.id.flow_hot_content);
        // Hot words must load before searching, so the list is known to come from the search.
        await(() -> StandIn.visibleTexts(hot).containsAll(Arrays.asList("家教", "促销")));

        search(search, "家教");
        ListView list = search.findViewById(R.id.lvUserJobFragment);
        await(() -> com.altato.fragments.HomeListsTest.titles(list).size() == 1);
        // Beijing's 家教 job is not in Shanghai's list.
        assertEquals(Arrays.asList("高中英语家教"), com.altato.fragments.HomeListsTest.titles(list));
        // Each keyword search also records a click for the keyword on the server.
        await(() -> StandIn.server().state.find("keyword_clicks", "key_word", "家教") != null);

        search(search, "司机");
        // The no-result message quotes the keyword that was searched.
        await(() -> StandIn.visibleTexts(search.getWindow().getDecorView()).contains("抱歉，没有搜索到与 \"司机\" 相关的信息"));

        // A later search that finds jobs hides the message with its container.
        search(search, "家教");
        await(() -> com.altato.fragments.HomeListsTest.titles(list).size() == 1);
        // The same message is checked after a search that does find jobs.
        assertTrue(!StandIn.visibleTexts(search.getWindow().getDecorView()).contains("抱歉，没有搜索到与 \"司机\" 相关的信息"));
    }

    /** A search that finds no employer shows no employer row of the search before. */
    @Test
    public void searchWithoutEmployersDropsTheEarlierEmployerRow() throws Exception {
        UserJobSearchTitleActivity search = openSearch();
        View screen = search.getWindow().getDecorView();
        search(search, "星辰");
        // The first search finds an employer row, which the next search must clear.
        await(() -> com.altato.fragments.HomeListsTest.findText(screen, "上海星…") != null);

        search(search, "家教");
        ListView list = search.findViewById(R.id.lvUserJobFragment);
        await(() -> com.altato.fragments.HomeListsTest.titles(list).size() == 1);
        assertTrue(!StandIn.visibleTexts(screen).contains("上海星…"));
    }

    /** A blank keyword only returns to the hot words; nothing is asked of the server. */
    @Test
    public void blankKeywordShowsTheHotWordsAgain() throws Exception {
        UserJobSearchTitleActivity search = openSearch();
        search(search, "   ");
        // Running the queued tasks once is enough here, because no server reply is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.scv_ctg).getVisibility());
        // No click row for the blank keyword shows that nothing reached the server.
        assertNull(StandIn.server().state.find("keyword_clicks", "key_word", "   "));
    }

    @Test
    public void employerFoundBySearchOpensItsPageAndCanBeFollowed() throws Exception {
        UserJobSearchTitleActivity search = openSearch();
        search(search, "星辰");
        // The search's employer row shows the first three characters of the name.
        await(() -> com.altato.fragments.HomeListsTest.findText(search.getWindow().getDecorView(), "上海星…") != null);
        View employer = com.altato.fragments.HomeListsTest.findText(search.getWindow().getDecorView(), "上海星…");
        // The shortened name's text view may not be the clickable view, so the loop climbs to the
        // nearest parent that has a click listener.
        while (!employer.hasOnClickListeners()) {
            employer = (View) employer.getParent();
        }
        employer.performClick();
        Intent open = started(CompanyDetailActivity.class);
        assertNotNull(open);
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        // The detail page shows the full name and the employer's own jobs.
        await(() -> StandIn.visibleTexts(root).containsAll(Arrays.asList("上海星辰商贸有限公司", "高中英语家教", "线上问卷录入")));
        // Its open jobs only: the other employer's job is not there.
        assertTrue(!StandIn.visibleTexts(root).contains("初中数学家教"));
        assertTrue(StandIn.visibleTexts(root).contains("关注"));
        com.altato.fragments.HomeListsTest.findText(root, "关注").performClick();
        await(() -> {
            // The seeker already follows 502, so the loop looks for the new 501 follow among all
            // the seeker's rows.
            for (JsonObject f : StandIn.server().state.findAll("ent_focus", "user_id", 10001)) {
                if (f.get("enterprise_id").getAsInt() == 501) return true;
            }
            return false;
        });
    }

    @Test
    public void topicEntryListsTheTopicsJobsInTheCity() throws Exception {
        // the topic's header image is fetched from its URL
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4 by 4 PNG is built with desktop Java image classes and served from the server's
        // files. Topic 601's header URL is pointed at it, so the header has a real image to
        // decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        StandIn.server().state.files.put("public/topic.png", png.toByteArray());
        StandIn.server().state.find("topics", "id", 601).addProperty("topic_desc_url", StandIn.server().baseUrl() + "/files/public/topic.png");
        MainAppActivityNew main = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class)).setup().get();
        ListView home = main.findViewById(R.id.lv_data);
        await(() -> com.altato.fragments.HomeListsTest.findText(home, "暑期专题") != null);
        ((View) com.altato.fragments.HomeListsTest.findText(home, "暑期专题").getParent()).performClick();
        UserJobSpecialActivity topic = Robolectric.buildActivity(UserJobSpecialActivity.class,
                started(UserJobSpecialActivity.class)).setup().get();
        ListView list = topic.findViewById(R.id.lvUserJobFragment);
        await(() -> com.altato.fragments.HomeListsTest.titles(list).size() == 2);
        // The topic's Beijing job is left out in Shanghai.
        assertTrue(com.altato.fragments.HomeListsTest.titles(list).containsAll(Arrays.asList("周末超市促销员", "高中英语家教")));
        await(() -> StandIn.visibleTexts(topic.getWindow().getDecorView()).contains("暑期专题"));
        // The header's drawable must hold a decoded bitmap, which shows that the image was
        // fetched.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) list.findViewById(R.id.imgView)).getDrawable()).getBitmap());
    }

    @Test
    public void followedEmployersListAndUnfollow() throws Exception {
        com.altato.enterprise.activity.StuFocusEntListActivity page = Robolectric.buildActivity(
                com.altato.enterprise.activity.StuFocusEntListActivity.class,
                new Intent(ctx, com.altato.enterprise.activity.StuFocusEntListActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        // The list shows the seeded 502 follow with its followed label.
        await(() -> StandIn.visibleTexts(root).containsAll(Arrays.asList("北京优学教育", "已关注")));
        com.altato.fragments.HomeListsTest.findText(root, "已关注").performClick();
        await(() -> ShadowToast.showedToast("已取消关注"));
        // The toast alone is not enough; the server must hold no follows for the seeker.
        assertTrue(StandIn.server().state.findAll("ent_focus", "user_id", 10001).isEmpty());
    }

    /** A finger pulling the followed list up past its last row loads the next page under it. */
    @Test
    public void followedEmployersLoadTheNextPage() throws Exception {
        JsonObject third = new JsonObject();
        third.addProperty("id", 503);
        third.addProperty("account_id", 20003);
        third.addProperty("enterprise_name", "杭州晨光文具");
        third.addProperty("true_name", "钱店长");
        third.addProperty("profile_url", "");
        third.addProperty("city_id", 222);
        third.addProperty("verify_status", 3);
        // A third employer in city 222 is added. The follows for 501 and 503 below bring the
        // seeker to three follows. The follow rows need no cleanup, because startApp rebuilds
        // ent_focus before each test.
        StandIn.server().state.table("employers").add(third);
        for (int id : new int[]{501, 503}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", 10001);
            row.addProperty("enterprise_id", id);
            StandIn.server().state.table("ent_focus").add(row);
        }
        int pageSize = com.altato.ServiceLimits.pageSize;
        // A page size of 2 splits the three follows into a first page of two and a second page of
        // one. The old value is restored in finally.
        com.altato.ServiceLimits.pageSize = 2;
        try {
            com.altato.enterprise.activity.StuFocusEntListActivity page = Robolectric.buildActivity(
                    com.altato.enterprise.activity.StuFocusEntListActivity.class,
                    new Intent(ctx, com.altato.enterprise.activity.StuFocusEntListActivity.class)).setup().get();
            ListView list = page.findViewById(R.id.lvData);
            await(() -> list.getAdapter() != null && StandIn.rows(list) == 2);
            // Laying out gives the list real bounds, so its centre can be used for touch
            // coordinates.
            StandIn.layOut(page);
            float x = StandIn.box(list).exactCenterX(), y = StandIn.box(list).exactCenterY();
            float dp = page.getResources().getDisplayMetrics().density;
            long now = android.os.SystemClock.uptimeMillis();
            View root = list.getRootView();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            // The finger moves up by 100 dp in pixels from the centre, for example 200 px at
            // density 2, pulling the list past its last row.
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 100 * dp, 0));
            // The stand-in answers once the screen has drawn a frame, as a reply over the network does.
            synchronized (StandIn.server()) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y - 100 * dp, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // A third row means the next page was requested and appended under the first two.
            await(() -> StandIn.rows(list) == 3);
            // Laying out again makes the new row count as visible.
            await(() -> StandIn.visibleTexts(StandIn.layOut(page)).contains("杭州晨光文具"));
        } finally {
            com.altato.ServiceLimits.pageSize = pageSize;
            StandIn.server().state.table("employers").remove(third);
        }
    }

    /** The subscription's list needs an intention first: without one the page offers to set it. */
    @Test
    public void subscribedJobsFollowTheIntention() throws Exception {
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", 10001);
        // Removing the subscribed city from the server's resume leaves the seeker without an
        // intention.
        resume.remove("subscribe_city_id");
        JobPushPostListActivity push = Robolectric.buildActivity(JobPushPostListActivity.class,
                new Intent(ctx, JobPushPostListActivity.class)).setup().get();
        await(() -> StandIn.visibleTexts(push.getWindow().getDecorView()).contains("去设置"));

        // With a city and one job class set, a fresh page fetches again and must list only the
        // matching job.
        resume.addProperty("subscribe_city_id", 222);
        com.google.gson.JsonArray classes = new com.google.gson.JsonArray();
        classes.add(3);
        resume.add("job_classify_id_list", classes);
        JobPushPostListActivity again = Robolectric.buildActivity(JobPushPostListActivity.class,
                new Intent(ctx, JobPushPostListActivity.class)).setup().get();
        ListView list = again.findViewById(R.id.lvUserJobFragment);
        await(() -> com.altato.fragments.HomeListsTest.titles(list).equals(Arrays.asList("高中英语家教")));
    }

    /** When nothing matches the subscription, "看看其他职位" opens the city's full list. */
    @Test
    public void emptySubscriptionLeadsToTheCitysJobs() throws Exception {
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", 10001);
        // The seeker's subscription is pointed at another city, where no job matches.
        resume.addProperty("subscribe_city_id", 233);
        JobPushPostListActivity push = Robolectric.buildActivity(JobPushPostListActivity.class,
                new Intent(ctx, JobPushPostListActivity.class)).setup().get();
        View root = push.getWindow().getDecorView();
        await(() -> StandIn.visibleTexts(root).contains("看看其他职位"));
        com.altato.fragments.HomeListsTest.findText(root, "看看其他职位").performClick();
        UserAllJobListActivity all = Robolectric.buildActivity(UserAllJobListActivity.class,
                started(UserAllJobListActivity.class)).setup().get();
        ListView list = all.findViewById(R.id.lvData);
        // The full list is awaited until it holds at least the four jobs checked below.
        await(() -> com.altato.fragments.HomeListsTest.titles(list).size() >= 4);
        assertTrue(com.altato.fragments.HomeListsTest.titles(list).containsAll(
                Arrays.asList("高中英语家教", "线上问卷录入", "周末超市促销员", "餐厅服务员（晚班）")));
    }
}
