/*
 * Shows a paged list of the enterprise's jobs that are currently recruiting, fetched from
 * "shijianke_getEnterpriseSelfJobList_v2" with query_type 4, plus an ent_id when the intent
 * supplies one. loadJobList fetches page 1 on a background thread and replaces jobListResult.
 * loadMore fetches the page after it, using the current result's timestamp, and appends it to that
 * list. Each load ends with refreshAdapter, which posts to the UI thread to create or update the
 * JobListAdapter. Tapping a row opens PJobDetailActivity for that job.
 */
package com.altato.enterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.JobEntity;
import com.altato.JobListResult;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceLimits;
import com.altato.activity.BaseActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;

import java.util.List;

import org.json.JSONObject;

public class EntJobRecruitingActivity extends BaseActivity implements
        View.OnClickListener {
    ListView listView;
    JobListAdapter adapter;
    MyRefreshLayout refreshLayout;
    JobListResult jobListResult;
    LineLoading lineLoading;
    long entId;//接受指定商家ID的职位

    /**
     * Page cursor shared by both loaders: loadJobList resets it to 1, loadMore increments it, and
     * a failed load-more decrements it.
     */
    int pageNum = 1;

    /**
     * Posted through handler because it is called from the loader threads. The adapter is created
     * once, with the extra flag true, and is only given the new list afterwards. A null
     * jobListResult passes null and empties the list.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {

            @Override
            public void run() {
                List<JobEntity> jobs = null;
                if (jobListResult != null)
                    jobs = jobListResult.job_list;
                if (adapter == null) {
                    adapter = new JobListAdapter(mContext,
                            jobs, true);
                    listView.setAdapter(adapter);
                } else
                    adapter.setJobs(jobs);
            }
        });
    }

    /**
     * showLoading shows the loading line first. isDelay adds a 500 ms wait before the request and
     * is used only by the retry click. Paging restarts at page 1.
     */
    private void loadJobList(final boolean showLoading, final boolean isDelay) {
        pageNum = 1;
        if (showLoading)
            lineLoading.setShowLoadding();
        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (isDelay)
                        Thread.sleep(500);
                    JSONObject rootjson = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    rootjson.put("query_param", queryParam);
                    rootjson.put("query_type", 4);//正在招人
                    if (entId != -1)
                        rootjson.put("ent_id", entId);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    JobListResult result = (JobListResult) apiRequest.requestSync(mContext,
                            "shijianke_getEnterpriseSelfJobList_v2",
                            rootjson, JobListResult.class, handler);
                    // When a relogin is needed the thread returns early, and the finally block
                    // still refreshes the adapter and stops the swipe spinner.
                    if (apiRequest.isNeedRelogin())
                        return;
                    AppUtils.cancelListTouch(handler, listView);
                    if (result != null) {
                        // The new result replaces the old one. An empty or missing list shows the
                        // no-recruiting-jobs text without a retry click; otherwise showError gets
                        // a null message.
                        jobListResult = result;
                        if (jobListResult.job_list == null
                                || jobListResult.job_list.size() < 1) {
                            showError("没有正在招人的职位", false);
                        } else {
                            showError(null, false);
                        }

                        // A page exactly ServiceLimits.pageSize long means more pages may exist, so
                        // load-more is enabled. A shorter or missing list disables it.
                        if (jobListResult.job_list != null
                                && jobListResult.job_list.size() == ServiceLimits.pageSize)
                            refreshLayout.setIsOkLoading(true);
                        else
                            refreshLayout.setIsOkLoading(false);
                    } else {
                        // A failed request clears the list, shows the server's error with a retry
                        // click, and disables load-more.
                        jobListResult = null;
                        showError(apiRequest.getErrMsg(), true);
                        refreshLayout.setIsOkLoading(false);
                    }
                } catch (Exception ex) {
                    // Exceptions from building the JSON or from the sleep only raise a toast;
                    // jobListResult is left unchanged.
                    ToastUtils.showShortToastAsync(mContext,
                            ex.getMessage(), handler);
                } finally {
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
        th.start();
    }

    private void goBack() {
        finish();
    }

    /**
     * pageNum is incremented before the thread starts, and the thread reads it when it builds the
     * request. Example: after page 1 loads, this requests page 2.
     */
    private void loadMore() {
        pageNum++;
        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject rootjson = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    // Sends back the timestamp from the current result's query_param with every
                    // later page. A null jobListResult throws here, and the catch block decrements
                    // pageNum.
                    queryParam
                            .put("timestamp", jobListResult.query_param.timestamp);
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    rootjson.put("query_param", queryParam);
                    rootjson.put("query_type", 4);
                    if (entId != -1)
                        rootjson.put("ent_id", entId);
                    ApiRequest2 apiRequest = new ApiRequest2();
                    JobListResult result = (JobListResult) apiRequest.requestSync(mContext,
                            "shijianke_getEnterpriseSelfJobList_v2",
                            rootjson, JobListResult.class, handler);
                    // A null response toasts the error and decrements pageNum, so the next
                    // load-more asks for the same page again. The return still runs the finally
                    // block.
                    if (result == null) {
                        ToastUtils.showShortToastAsync(mContext,
                                apiRequest.getErrMsg(), handler);
                        pageNum--;
                        return;
                    }
                    AppUtils.cancelListTouch(handler, listView);

                    // A page of exactly pageSize items keeps load-more enabled; a shorter page
                    // turns it off.
                    if (result.job_list.size() == ServiceLimits.pageSize) {
                        refreshLayout.setIsOkLoading(true);
                    } else {
                        refreshLayout.setIsOkLoading(false);
                    }

                    // The new jobs are added straight into the existing job_list, and the finally
                    // block then redraws the adapter from that list.
                    if (result.job_list.size() > 0)
                        jobListResult.job_list.addAll(result.job_list);
                } catch (Exception ex) {
                    // On an exception the message is printed and the page number is restored, just
                    // as for a failed response.
                    System.out.println("" + ex.getMessage());
                    pageNum--;
                } finally {
                    // Stops the load-more indicator and redraws the list on every path.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
        th.start();
    }

    /**
     * Passes the message and the retry-click flag to lineLoading through handler, so it can be
     * called from the loader threads.
     */
    private void showError(String message, boolean isShowClick) {
        lineLoading.setError(handler, message, isShowClick);
    }

    /**
     * refreshLayout, listView and lineLoading are all assigned before the final loadJobList call,
     * because that call and its thread use all three.
     */
    private void init() {
        LineTop topView = findViewById(R.id.lib_top);
        topView.setTopStyle("正在招人");
        topView.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A swipe reload disables the layout and reloads without the loading line or the
                // delay.
                refreshLayout.setEnabled(false);
                loadJobList(false, false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                loadMore();
            }
        });
        listView = findViewById(R.id.lvData);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The cast expects every row view's tag to be a JobListAdapter.JobHolder. Its
				// job's job_id is passed as the "jobId" extra.
				JobListAdapter.JobHolder holder = (JobListAdapter.JobHolder) view.getTag();
				Intent intent = new Intent(mContext, PJobDetailActivity.class);
				intent.putExtra("jobId", holder.job.job_id);
				startActivity(intent);
			}
		});

        lineLoading = findViewById(R.id.lineLoading);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // A retry shows the loading line and waits 500 ms before fetching page 1 again.
                loadJobList(true, true);
            }
        });

        loadJobList(true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);
        // The default of -1 means no ent_id filter is sent.
        entId = getIntent().getLongExtra("ent_id", -1);
        init();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loaded list when the activity is destroyed.
        jobListResult = null;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
