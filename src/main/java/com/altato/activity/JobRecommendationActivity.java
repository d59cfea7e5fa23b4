/*
 * Shows a paged list of recommended jobs with pull-to-refresh and load-more. loadMode records why
 * a load started (0 first load, 1 refresh, 2 next page), and page holds the page requested.
 * loadJobs builds the request from the saved city and location, and its onStop merges the fetched
 * page into jobList according to loadMode. The size of each page decides whether loading more
 * stays enabled, and a failed load-more rolls page back so the same page is requested again.
 */
package com.altato.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.JobEntity;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.entity.HomeJobListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/other/JobRecommendationActivity")
public class JobRecommendationActivity extends BaseActivity {

    MyRefreshLayout refreshLayout;
    ListView listView;

    private LinearLayout noDataLayout;
    /**
     * Page returned by the latest request. onFinish sets it and onStop merges it into jobList; it
     * is empty when the server reports failure.
     */
    List<JobEntity> fetchedJobs;

    List<JobEntity> jobList;

    private JobListAdapter jobAdapter;
    /**
     * 1-based page number. First load and refresh reset it to 1, and load-more increments it
     * before the request.
     */
    int page = 1;
    private int loadMode = 0;

    private void initData() {
        loadMode = 0;
        page = 1;
        loadJobs();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabled while refreshing so another pull cannot start a second request; onStop
                // and onError enable it again.
                refreshLayout.setEnabled(false);
                loadMode = 1;
                page = 1;
                loadJobs();
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMode = 2;
                page++;
                loadJobs();
            }
        });
    }

    private void initView() {
        LineTop rlTop = findViewById(R.id.lib_top);
        rlTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }
        });
        listView = findViewById(R.id.lvData);

        refreshLayout = findViewById(R.id.refreshLayout);
        noDataLayout = findViewById(R.id.ll_no_data);
    }


    /**
     * 加载工作
     */
    private void loadJobs() {
        // The request body holds the user's city, coordinates only when both latitude and
        // longitude are stored, and the paging parameters.
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("加载中...");
            }

            @Override
            public void onFinish() throws Exception {
                String method = "shijianke_guessLikeJob";
                JSONObject jo = new JSONObject();
                jo.put("city_id", UserPrefs.getUserIndexCityId(mContext));

                JSONObject queryCondition = new JSONObject();
                String latitude = UserPrefs.getLatitude(mContext);
                String longitude = UserPrefs.getLongitude(mContext);
                // Without both coordinates, query_condition is sent as an empty object.
                if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude)) {
                    queryCondition.put("coord_use_type", 1);
                    queryCondition.put("coord_latitude", Double.parseDouble(latitude));
                    queryCondition.put("coord_longitude", Double.parseDouble(longitude));
                }
                jo.put("query_condition", queryCondition);
                // The page size is ServiceLimits.pageSize. The same value decides below whether
                // more pages may exist.
                Paging.putPagingParams(jo, page, ServiceLimits.pageSize, 0L);
                HomeJobListResponse jobListResponse = executeReq(method, jo, HomeJobListResponse.class);
                // A failed response is treated as an empty page, so a first load or refresh ends
                // with an empty list and no message; only onError reports errors.
                if (!jobListResponse.isSucc()) {
                    fetchedJobs = new ArrayList<>();

                } else
                    fetchedJobs = jobListResponse.guessLikeJobs;


                // A full page means more may follow; a shorter page turns load-more off.
                if (fetchedJobs.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
                refreshLayout.setLoading(handler, false);

            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);

                if (jobList == null)
                    jobList = new ArrayList<>();
                // Cases 0 and 1 fall through into case 2, so they clear and then add, while
                // load-more only appends.
                switch (loadMode) {
                    case 0:
                    case 1:
                        // 首次加载和下拉刷新先清空
                        jobList.clear();
                    case 2:
                        jobList.addAll(fetchedJobs);
                        break;
                }
                // The adapter is created on the first completed load; later loads only hand it the
                // updated list.
                if (jobAdapter == null) {
                    jobAdapter = new JobListAdapter(mContext, jobList,true);
                    listView.setAdapter(jobAdapter);
                } else {
                    jobAdapter.setJobs(jobList);
                }

                noDataLayout.setVisibility(jobList == null || jobList.size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onError(String msgErr) throws Exception {
                closeLoadDialog();
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                // Undoes the increment from onLoad, so retrying load-more asks for the same page.
                if (loadMode == 2) {
                    page--;
                }
                refreshLayout.setLoading(handler, false);
                showMsg(msgErr);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_recommendation);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void refreshMet() {

    }
}
