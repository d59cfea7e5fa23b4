/*
 * Loads an enterprise's posted jobs into a paged list with pull-to-refresh and load-more. onCreate
 * reads the optional "ent_id" extra, and init wires the top bar, the refresh layout, item clicks
 * and the error view before loading page one. loadJobs and loadNextPage send the same request off
 * the main thread and share pageNum and jobListResponse. loadNextPage appends to the list that
 * loadJobs stored and reuses its query_param timestamp, so it depends on a successful first load.
 * Both finish by calling refreshAdapter, which posts the adapter update through the handler.
 */
package com.altato.enterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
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

/**
 * 发布的职位
 */
public class EntSuccPostJobActivity extends BaseActivity implements View.OnClickListener {

    MyRefreshLayout refreshLayout;
    ListView jobListView;
    JobListAdapter adapter;
    /**
     * Last successful first-page response; its job_list is the list the adapter shows, and later
     * pages are appended to it in place.
     */
    JobListResult jobListResponse;
    /**
     * Page the next request asks for: loadJobs resets it to 1, and loadNextPage increments it and
     * rolls it back when that request fails.
     */
    int pageNum = 1;
    LineLoading loadingView;
    /**
     * Enterprise id from the "ent_id" extra, or -1 when the extra is absent, in which case
     * requests leave ent_id out.
     */
    long entId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);
        entId = getIntent().getLongExtra("ent_id", -1L);
        init();
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the handler so worker threads can call it; creates and attaches the adapter on first
     * use, later only swaps its list, and passes a null list when there is no response.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                List<JobEntity> jobs = null;
                if (jobListResponse != null) {
                    jobs = jobListResponse.job_list;
                }
                if (adapter == null) {
                    adapter = new JobListAdapter(mContext, jobs, true);
                    jobListView.setAdapter(adapter);
                } else {
                    adapter.setJobs(jobs);
                }
            }
        });
    }

    // 加载
    private void loadJobs(final boolean showLoading, final boolean delayFirst) {
        // Always restarts at page one; showLoading shows the full-page spinner and delayFirst
        // waits 500 ms on the worker thread before the request, which only the retry click uses.
        pageNum = 1;

        if (showLoading) {
            loadingView.setShowLoadding();
        }

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delayFirst) {
                        Thread.sleep(500);
                    }

                    // Request body: query_param carries page_size and page_num, query_type is 7,
                    // and ent_id is added only when the extra was given.
                    JSONObject requestObj = new JSONObject();
                    JSONObject obj = new JSONObject();
                    obj.put("page_size", ServiceLimits.pageSize);
                    obj.put("page_num", pageNum);
                    requestObj.put("query_param", obj);
                    requestObj.put("query_type", 7);
                    if (entId != -1) {
                        requestObj.put("ent_id", entId);
                    }
                    JobListResult resp = (JobListResult) executeReq("shijianke_getEnterpriseSelfJobList_v2", requestObj, JobListResult.class);

                    // On success the response replaces the stored one; an empty or missing list
                    // shows the no-records message without a retry button, otherwise null is
                    // passed to the error view.
                    if (resp.isSucc()) {
                        jobListResponse = resp;
                        if (jobListResponse.job_list == null || jobListResponse.job_list.size() < 1) {
                            showListError("没有发布职位的记录", false);
                        } else {
                            showListError(null, false);
                        }
                        // A page exactly pageSize long means more may follow, so load-more stays
                        // on. A shorter or missing list ends paging.
                        if (jobListResponse.job_list != null && jobListResponse.job_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                    } else {
                        // On a service error the stored list is dropped and the message is shown
                        // with a retry button, whose click calls loadJobs(true, true).
                        jobListResponse = null;
                        showListError(resp.getAppErrDesc(), true);
                        refreshLayout.setIsOkLoading(false);
                    }
                } catch (Exception ex) {
                    // An exception, for example from the network or JSON, only shows a toast and
                    // leaves jobListResponse as it was.
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                } finally {
                    // Runs for every outcome, so the list is redrawn and the pull-to-refresh
                    // spinner stops even after an exception.
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    // 退出本页
    private void exitPage() {
        finish();
    }

    /**
     * Increments pageNum before the request, e.g. from 1 to 2; a service error or exception
     * decrements it back to 1 so the next load-more asks for the same page again.
     */
    private void loadNextPage() {
        this.pageNum++;
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject requestObj = new JSONObject();
                    JSONObject obj = new JSONObject();
                    // The timestamp returned with the first page is sent back with every later
                    // page.
                    obj.put("timestamp", jobListResponse.query_param.timestamp);
                    obj.put("page_size", ServiceLimits.pageSize);
                    obj.put("page_num", pageNum);
                    requestObj.put("query_param", obj);
                    requestObj.put("query_type", 7);
                    if (entId != -1) {
                        requestObj.put("ent_id", entId);
                    }
                    JobListResult resp = (JobListResult) executeReq("shijianke_getEnterpriseSelfJobList_v2", requestObj, JobListResult.class);

                    if (resp.isSucc()) {

                        AppUtils.cancelListTouch(handler, jobListView);
                        // Load-more is decided by this page alone, so a short page after full ones
                        // ends paging.
                        if (resp.job_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        if (resp.job_list.size() > 0) {
                            // New jobs go into the stored first-page list, which refreshAdapter
                            // then hands to the adapter.
                            jobListResponse.job_list.addAll(resp.job_list);
                        }
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
                        pageNum--;
                    }
                } catch (Exception ex) {
                    System.out.println("" + ex.getMessage());
                    pageNum--;
                } finally {
                    // Clears the load-more indicator and redraws the list whether or not the page
                    // arrived.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
        th.start();
    }

    /**
     * Passes the handler along so the loading view can be updated from worker threads; loadJobs
     * passes a null message on success.
     */
    private void showListError(final String errMsg, final boolean isShowBtn) {
        loadingView.setError(handler, errMsg, isShowBtn);
    }

    private void init() {
        LineTop topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle("职位");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more starts off and is switched on only after a full first page.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setEnabled(false);
                // Pull-to-refresh reloads page one without the full-page spinner or delay.
                loadJobs(false, false);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        jobListView = findViewById(R.id.lvData);
        jobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                // The row view's tag is cast to JobListAdapter.JobHolder, and its job's id is sent
                // to the detail page as "jobId".
                JobListAdapter.JobHolder holder = (JobListAdapter.JobHolder) view.getTag();
                Intent intent = new Intent(mContext, PJobDetailActivity.class);
                intent.putExtra("jobId", holder.job.job_id);
                startActivity(intent);
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retry from the error view shows the spinner and waits 500 ms before reloading.
                loadJobs(true, true);
            }
        });

        // First load when the page opens: spinner on, no delay.
        loadJobs(true, false);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loaded list when the activity is destroyed.
        jobListResponse = null;
    }
}
