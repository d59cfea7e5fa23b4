/*
 * Shows the jobs of one special entry, split into tabs by the labels the server returns. start
 * passes the entry id and title as extras, and onCreate reads them before building the title bar
 * and loading. loadSpecialJobs sends one request with paging and, when stored, the user's
 * coordinates. On success it posts to the UI thread, puts an "全部" label first, and builds one tab
 * per label through MyPageAdapter. The pager and tab strip are set up only after this response
 * arrives.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.user.adapter.MyPageAdapter;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.LabelSelector;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialSortActivity extends BaseActivity {

    private LineTop topBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private long entryId;
    private String entryTitle;
    private String[] tabTitles;
    /**
     * Sent as page_num in the request; it starts at 1.
     */
    private int pageNum = 1;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void initView() {
        topBar = findViewById(R.id.line_top);
        tabLayout = findViewById(R.id.tab_sort);
        viewPager = findViewById(R.id.vp_body);
        topBar.setTopStyle(entryTitle);
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });
    }

    private void loadSpecialJobs() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject request = new JSONObject();
                JSONObject queryParam = new JSONObject();
                try {
                    //入口id
                    request.put("special_entry_id", entryId);
                    //翻页
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);

                    request.put("query_param", queryParam);
                    JSONObject queryCondition = new JSONObject();//坐标
                    String latString = UserPrefs.getLatitude(mContext);
                    String lonString = UserPrefs.getLongitude(mContext);
                    // Coordinates are sent only when both latitude and longitude are stored,
                    // together with coord_use_type 1; otherwise query_condition is sent empty.
                    if (StringUtil.isNotEmpty(latString)
                            && StringUtil.isNotEmpty(lonString)) {
                        queryCondition.put("coord_use_type", 1);
                        double latitude = Double.parseDouble(latString);
                        double longitude = Double.parseDouble(lonString);
                        queryCondition.put("coord_latitude", latitude);
                        queryCondition.put("coord_longitude", longitude);
                    }
                    request.put("query_condition", queryCondition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final HomeJobListResponse response = executeReq("shijianke_querySpecialEntryJobList", request, HomeJobListResponse.class);
                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                    return;
                }
                // A null or empty label list is replaced with an empty list so the insert below
                // works; the page then has just the one "全部" tab.
                if (response.selector == null || response.selector.size() < 1) {
                    //标签空时
                    response.selector = new ArrayList<>();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        LabelSelector labelSelector = new LabelSelector();
                        labelSelector.id = "0";
                        labelSelector.labelTitle = "全部";
                        // The "全部" label with id "0" is inserted first, so three labels from the
                        // server give four tabs with "全部" at index 0.
                        response.selector.add(0, labelSelector);

                        tabTitles = new String[response.selector.size()];
                        for (int i = 0; i < response.selector.size(); i++) {
                            tabTitles[i] = response.selector.get(i).labelTitle;
                        }
                        // The adapter gets the same list as the titles, so tab titles and pages
                        // stay at matching indexes.
                        viewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager(), entryId, response.selector));
                        // Keeps up to five pages on each side of the current one alive, so
                        // switching nearby tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(5);
                        tabLayout.setViewPager(viewPager, tabTitles);
                    }
                });
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onError(String errMsg) throws Exception {
            }

        });

    }

    @Override
    protected void refreshMet() {

    }

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void start(Context context, String title, long entryId) {
        Intent starter = new Intent(context, SpecialSortActivity.class);
        starter.putExtra("extra_entry_id", entryId);
        starter.putExtra("extra_entry_title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnableGesture(false);
        setContentView(R.layout.activity_special_sort);

        // Both extras are read before initView, which puts entryTitle in the top bar.
        entryId = getIntent().getLongExtra("extra_entry_id", 0);
        entryTitle = getIntent().getStringExtra("extra_entry_title");

        initView();
        loadSpecialJobs();
    }
}
