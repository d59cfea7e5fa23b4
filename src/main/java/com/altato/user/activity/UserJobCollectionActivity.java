/*
 * Lists the jobs the user has collected, with pull-to-refresh, load-more paging and removal by
 * long press. refreshJobs and loadNextPage post the same query to shijianke_getCollectedJobList:
 * optional coordinates plus paging fields. refreshJobs restarts at page one and replaces jobList
 * and queryTimestamp; loadNextPage appends to jobList and reuses that timestamp. Both call
 * updateAdapter in onStop, which creates JobListAdapter once and later hands it the current list.
 * Each successful reply enables load-more only when it holds exactly ServiceLimits.pageSize jobs.
 * cancelCollection removes one job on the server, then refreshes from page one.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.JobEntity;
import com.altato.JobListResult;
import com.altato.LineLoadingClickListener;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.ActionCallback;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.CommonResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 用户收藏列表界面。
 */
public class UserJobCollectionActivity extends BaseActivity implements View.OnClickListener {
    ListView listView;

    LineLoading loadingView;
    MyRefreshLayout refreshLayout;

    /**
     * Replaced by refreshJobs (set to null after a failed refresh) and appended to by
     * loadNextPage; updateAdapter passes it to the adapter.
     */
    List<JobEntity> jobList;
    JobListAdapter adapter;

    /**
     * Starts at 0. It is set from each successful refresh reply and sent with every following page
     * request, so all pages of one refresh carry the same value.
     */
    long queryTimestamp;
    /**
     * One-based. loadNextPage increments it before sending and decrements it on a server failure or
     * an error, so the next load-more asks for the same page again.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_job_collection_activity);
        init();
    }

    @Override
    protected void refreshMet() {
        refreshJobs(false, false);
    }

    /**
     * 刷新职位列表。
     */
    private void refreshJobs(final boolean showLoading, final boolean needWait) {
        // A refresh always restarts at page one, even after load-more has advanced pageIndex.
        pageIndex = 1;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                if (showLoading) {
                    loadingView.setShowLoadding();
                }
            }

            @Override
            public void onStop() throws Exception {
                updateAdapter();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                if (needWait) {
                    // Only the retry from the loading view passes true and waits one second before
                    // the request; init and pull-to-refresh pass false.
                    Thread.sleep(1 * 1000);
                }

                JSONObject object = new JSONObject();
                JSONObject conditionObj = new JSONObject();

                String lat = UserPrefs.getLatitude(mContext);
                String lng = UserPrefs.getLongitude(mContext);
                // Coordinates are sent only when both stored values are non-empty; otherwise
                // query_condition goes out empty. A stored value that is not a number makes
                // Double.parseDouble throw NumberFormatException.
                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng)) {
                    conditionObj.put("coord_use_type", 1);
                    conditionObj.put("coord_latitude", Double.parseDouble(lat));
                    conditionObj.put("coord_longitude", Double.parseDouble(lng));
                }

                object.put("query_condition", conditionObj);

                // ServiceLimits.pageSize serves as the page size here. If it were 20, a reply of 20
                // jobs enables load-more and a reply of 13 disables it.
                Paging.putPagingParams(object, pageIndex, ServiceLimits.pageSize, queryTimestamp);
                JobListResult result = executeReq("shijianke_getCollectedJobList", object, JobListResult.class);
                if (!result.isSucc()) {
                    // A failed refresh drops the old list, shows the server message and disables
                    // load-more; onStop then passes the null list to updateAdapter.
                    jobList = null;
                    showListError(result.getAppErrDesc(), true);
                    refreshLayout.setIsOkLoading(false);
                    return;
                }

                // Kept for the loadNextPage requests that follow this refresh.
                queryTimestamp = result.query_param.timestamp;
                jobList = result.parttime_job_list;

                // An empty or missing list shows the no-collections message and image instead of
                // the generic error view.
                if (jobList == null || jobList.size() < 1) {
                    loadingView.setImgAndError(handler, "暂时没有收藏的职位", "", 0, 100, 100, false);
                } else {
                    showListError(null, false);
                }

                if (result.parttime_job_list != null
                        && result.parttime_job_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onError(String error) throws Exception {
                showMsg(error);
            }
        });
    }

    /**
     * 加载下一页数据。
     */
    private void loadNextPage() {
        // Incremented before the request so Paging gets the page to fetch: after a refresh at page
        // 1, the first load-more asks for page 2.
        pageIndex++;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                refreshLayout.setLoading(handler, false);
                updateAdapter();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject object = new JSONObject();
                JSONObject conditionObj = new JSONObject();

                String lat = UserPrefs.getLatitude(mContext);
                String lng = UserPrefs.getLongitude(mContext);
                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng)) {
                    conditionObj.put("coord_use_type", 1);
                    conditionObj.put("coord_latitude", Double.parseDouble(lat));
                    conditionObj.put("coord_longitude", Double.parseDouble(lng));
                }

                object.put("query_condition", conditionObj);

                Paging.putPagingParams(object, pageIndex, ServiceLimits.pageSize, queryTimestamp);
                JobListResult result = executeReq("shijianke_getCollectedJobList", object, JobListResult.class);
                // A server failure shows its message and steps pageIndex back, and load-more keeps
                // its previous enabled state.
                if (!result.isSucc()) {
                    showMsg(result.getAppErrDesc());
                    pageIndex--;
                    return;
                }

                // Same full-page test as refreshJobs: a reply shorter than ServiceLimits.pageSize
                // marks the end of the list.
                if (result.parttime_job_list != null
                        && result.parttime_job_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }

                if (result.parttime_job_list != null && result.parttime_job_list.size() > 0) {
                    // Appends to the list from the last refresh, which the adapter holds, so it
                    // grows on the UI thread and the adapter is told at once.
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            jobList.addAll(result.parttime_job_list);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onError(String error) throws Exception {
                // Same rollback as a server failure, so the next load-more requests the same page
                // again.
                pageIndex--;
                showMsg(error);
            }
        });
    }

    /**
     * 更新职位adapter。
     */
    private void updateAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                // The adapter is created on the first bind, with ads turned off, and reused
                // afterwards; later calls only hand it the current jobList.
                if (adapter == null) {
                    adapter = new JobListAdapter(mContext, jobList, true);
                    adapter.setShowAd(false);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setJobs(jobList);
                }
            }
        });
    }

    private void showListError(String errMsg, boolean isListEmpty) {
        loadingView.setError(handler, errMsg, isListEmpty);
    }

    private void init() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("我的收藏");
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh disables the layout first, then reloads page one without the
                // loading overlay.
                refreshLayout.setEnabled(false);
                refreshJobs(false, false);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Each load-more moves forward one page through loadNextPage.
                loadNextPage();
            }
        });

        listView = findViewById(R.id.lvData);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The job comes from the JobHolder stored in the row view's tag, not from jobList
                // by position.
                final JobEntity job = ((JobListAdapter.JobHolder) view.getTag()).job;

                ConfirmDialog dialog = new ConfirmDialog(mContext, "确定", "取消", "取消收藏该职位？", "温馨提示");
                dialog.show(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Only the dialog's confirm callback sends the cancel request.
                        cancelCollection(job.job_id);
                    }
                });

                // Returning true consumes the long press, so the list does not also treat it as a
                // normal item click.
                return true;
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retrying from the error view shows the loading animation and waits one second
                // before the request.
                refreshJobs(true, true);
            }
        });

        // The first load shows the loading animation and has no delay.
        refreshJobs(true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Removes one job from the collection on the server while a load dialog is shown, then reloads
     * the whole list.
     */
    private void cancelCollection(final int jobId) {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("取消收藏中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject object = new JSONObject();
                object.put("job_id", jobId);

                CommonResult clr = executeReq("shijianke_cancelCollectedJob", object, CommonResult.class);
                // On failure only the server message is shown and the list stays as it was.
                if (!clr.isSucc()) {
                    showMsg(clr.getAppErrDesc());
                    return;
                }

                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // Started from the posted runnable once the cancel has succeeded;
                        // refreshJobs resets pageIndex, so the list is rebuilt from page one
                        // without the removed job.
                        refreshJobs(false, false);
                        showMsg("成功取消收藏");
                    }
                });
            }

            @Override
            public void onError(String error) throws Exception {
                showMsg(error);
            }
        });
    }
}
