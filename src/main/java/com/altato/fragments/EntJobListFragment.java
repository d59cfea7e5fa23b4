/*
 * Lists the jobs an enterprise has posted, capped at five rows with a footer that opens the full
 * list. onCreateView reads the enterprise id, and onActivityCreated sets up the views and starts
 * the first load. loadJobs fetches in the background, records the outcome in the loading view and
 * always hands the list to refreshAdapter. Retries from the loading view and loadData calls reuse
 * the same path.
 */
package com.altato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.JobEntity;
import com.altato.JobListResult;
import com.altato.LineLoadingClickListener;
import com.altato.activity.BaseFragment;
import com.altato.activity.PJobDetailActivity;
import com.altato.enterprise.activity.EntSuccPostJobActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;

import java.util.List;

import org.json.JSONObject;

/**
 * Description: 职位列表
 */
public class EntJobListFragment extends BaseFragment implements View.OnClickListener {
    ListView listView;
    LineLoading loadingView;
    List<JobEntity> jobList;
    JobListAdapter adapter;
    LinearLayout moreLayout;
    long entId;
    private long lastId;
    /**
     * Neither pageIndex nor lastId is changed in this class, so every request asks for page 1 with
     * lastId 0.
     */
    private int pageIndex = 1;

    /**
     * Posts to the handler so the adapter is created or updated on the handler's thread rather
     * than on the background worker. The first call creates and attaches the adapter, and later
     * calls swap in the new list.
     */
    private void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new JobListAdapter(activityContext, jobList, true);
                    adapter.setShowBottomLine(false);
                    listView.setAdapter(adapter);
                } else
                    adapter.setJobs(jobList);
            }
        });
    }

    /**
     * showLoading puts the loading view into its spinner state before the request. delayed adds a
     * 500 ms pause, which the retry path uses.
     */
    private void loadJobs(final boolean showLoading, final boolean delayed) {
        if (showLoading)
            loadingView.setShowLoadding();
        this.runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delayed)// 重试时稍作延迟
                        Thread.sleep(500);
                    JSONObject jobParams = new JSONObject();
                    jobParams.put("query_type", 7);
                    // Requests up to 50 jobs. ent_id is sent only when an id was passed in,
                    // because -1 marks a missing argument.
                    Paging.putPagingParams(jobParams, pageIndex, 50, lastId);
                    if (entId != -1)
                        jobParams.put("ent_id", entId);
                    JobListResult result = requestJson("shijianke_getEnterpriseSelfJobList_v2", jobParams, JobListResult.class);
                    if (result.isSucc()) {
                        jobList = result.job_list;
                        // A null or empty list ends with a non-error hint. The return still runs
                        // finally, so the adapter is refreshed with that empty list.
                        if (jobList == null || jobList.size() < 1) {
                            showState("暂时没有发布成功的职位", false);
                            return;
                        }

                        // Above 5 jobs only the first 5 rows are shown and the "more" footer
                        // appears. For example, 12 jobs give 5 rows plus the footer, and exactly 5
                        // shows no footer. subList is a view over the response list.
                        if (jobList.size() > 5) {
                            // 只取前5个，并设置查看更多
                            jobList = jobList.subList(0, 5);
                            // The footer's visibility change goes through postTask rather than
                            // being set directly from this background thread.
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    moreLayout.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        // A null hint with isError false marks the success case.
                        showState(null, false);
                    } else {
                        showState(result.getAppErrDesc(), true);
                    }
                } catch (Exception e) {
                    // Failures show a toast and put the loading view in its error state. finally
                    // still refreshes the adapter.
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    showState(e.getMessage(), true);
                } finally {
                    refreshAdapter();
                }
            }
        });
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.lineLoading);
        // The spinner shows before the first request starts. Tapping the loading view retries with
        // the spinner and a short delay.
        loadingView.setShowLoadding();
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadJobs(true, true);
            }
        });

        listView = rootView.findViewById(R.id.lvData);

        View moreView = LayoutInflater.from(activityContext).inflate(R.layout.look_more_layout, null);
        moreLayout = moreView.findViewById(R.id.ll_more);
        moreLayout.setVisibility(View.GONE);
        moreLayout.setOnClickListener(this);
        // The footer is added once here and stays hidden until a response has more than five jobs.
        listView.addFooterView(moreView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row tag holds the adapter's holder, and its job_id is passed to the detail
                // screen.
                JobListAdapter.JobHolder holder = (JobListAdapter.JobHolder) view.getTag();
                Intent intent = new Intent(activityContext, PJobDetailActivity.class);
                intent.putExtra("jobId", holder.job.job_id);
                startActivity(intent);
            }
        });
    }

    private void showState(String hint, boolean isError) {
        loadingView.setError(handler, hint, isError);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadJobs(true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ent_joblist, null);
        Bundle bundle = this.getArguments();
        entId = bundle.getLong("ent_id", -1);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                Intent intent = new Intent(activityContext, EntSuccPostJobActivity.class);
                intent.putExtra("ent_id", entId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void loadData() {
        // A quiet reload with no spinner and no delay, though failures still switch the loading
        // view to its error state.
        this.loadJobs(false, false);
    }

}
