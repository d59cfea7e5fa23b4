/*
 * Checks the job list query against the data held by StandIn's server. The helper `query` sends a
 * condition plus paging parameters through ApiRequest2 and returns the job titles in response
 * order. The tests compare those title lists, so both the order and the content matter. StandIn is
 * started once before the class and stopped after it, so both tests query the same server.
 */
package com.altato.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;

import com.altato.ApiRequest2;
import com.altato.JobEntity;
import com.altato.UserPrefs;
import com.altato.user.entity.HomeJobListResponse;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.Paging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The job list query the home, jobs tab, search and topic screens share (queryJobListFromApp): each condition
 * narrows the open jobs, and pages follow the page size.
 */
@RunWith(RobolectricTestRunner.class)
public class JobListQueryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * `page` counts from 1: page 1 and page 2 with size 3 cover the first six matches. Each call
     * returns a new list of titles taken from `self_job_list`.
     */
    private static List<String> query(JSONObject condition, int page, int size) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The login type is set on every call, so each query runs with the same stored value
        // whatever an earlier test left in the prefs.
        UserPrefs.setLoginType(ctx, "0");
        JSONObject body = new JSONObject();
        body.put("query_condition", condition);
        Paging.putPagingParams(body, page, size, 0);
        MainThreadPoster poster = new MainThreadPoster(Looper.getMainLooper());
        // requestSync blocks, so it runs on its own executor thread while the poster stays bound
        // to the main looper. get waits at most 30 seconds; a TimeoutException fails the test
        // instead of hanging it.
        HomeJobListResponse resp = Executors.newSingleThreadExecutor().submit(() -> new ApiRequest2()
                .<HomeJobListResponse>requestSync(ctx, "shijianke_queryJobListFromApp", body, HomeJobListResponse.class, poster))
                .get(30, TimeUnit.SECONDS);
        List<String> titles = new ArrayList<>();
        for (JobEntity job : resp.self_job_list) {
            titles.add(job.job_title);
        }
        return titles;
    }

    @Test
    public void conditionsNarrowTheOpenJobs() throws Exception {
        // Each narrowing case copies `city` through toString before adding keys, so `city` itself
        // keeps only `city_id` for the next case.
        JSONObject city = new JSONObject().put("city_id", 222);
        List<String> all = query(city, 1, 30);
        // Shanghai's open jobs: neither Beijing's nor the closed one.
        assertEquals(true, all.containsAll(List.of("高中英语家教", "线上问卷录入", "周末超市促销员", "餐厅服务员（晚班）")));
        // Both excluded titles must be absent: one belongs to the other city, and the other is the
        // closed job.
        assertEquals(false, all.contains("初中数学家教") || all.contains("商场促销（已结束）"));
        assertEquals(List.of("高中英语家教", "餐厅服务员（晚班）"),
                query(new JSONObject(city.toString()).put("address_area_id", 2222), 1, 30));
        assertEquals(List.of("高中英语家教", "周末超市促销员"),
                query(new JSONObject(city.toString()).put("settlement_way", 1).put("job_classify_type", 2), 1, 30));
        // A first-level class takes in its second-level classes.
        assertEquals(List.of("周末超市促销员"),
                query(new JSONObject(city.toString()).put("job_type_id", new JSONArray("[1]")).put("job_classify_type", 2), 1, 30));
        // 高中英语家教 also contains 家教 but is filtered out by city, so the title keyword is combined
        // with `city_id`, not applied on its own.
        assertEquals(List.of("初中数学家教"), query(new JSONObject().put("city_id", 211).put("job_title", "家教"), 1, 30));
    }

    @Test
    public void pagesFollowThePageSize() throws Exception {
        // `sort_type` 2 fixes the order that the paging comparison depends on.
        JSONObject city = new JSONObject().put("city_id", 222).put("sort_type", 2);
        List<String> all = query(city, 1, 30);
        List<String> pages = new ArrayList<>(query(city, 1, 3));
        assertEquals(3, pages.size());
        pages.addAll(query(city, 2, 3));
        // The 30-row list must equal page 1 followed by page 2, so paging keeps the same order and
        // skips no job. Together with an empty page 3, this means the city has at most six
        // matches.
        assertEquals(all, pages);
        // Newest first: the online task starts last.
        assertEquals("线上问卷录入", all.get(0));
        assertEquals(List.of(), query(city, 3, 3));
    }
}
