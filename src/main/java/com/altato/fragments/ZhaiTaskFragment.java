/*
 * Shows a paged list of tasks under two list headers: a LineIndexzhaiTop with the user's applying
 * count and salary sum, and a LineLoading view for progress, errors and retry.
 * loadData(showLoading) first updates the header from the resume detail, then requests page 1 for
 * the stored city and keeps the returned timestamp. loadNextPage asks for the next page with that
 * timestamp and appends it to taskList. Both loads end in onStop, which hands taskList to
 * TaskListAdapter through refreshAdapter. Tapping a task opens its web page and records it as
 * read, both in the row and in local storage.
 */
package com.altato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.ZhaiTaskJobReadRecordUtil;
import com.altato.AppUtils;
import com.altato.FileUriHelper;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.LoginHelper;
import com.altato.ResumeDetail;
import com.altato.ServerAddress;
import com.altato.ServerApi;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.activity.BaseFragment;
import com.altato.lib.LineLoading;
import com.altato.lib.business.LineIndexzhaiTop;
import com.altato.user.adapter.TaskListAdapter;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.TaskInfo2;
import com.altato.user.entity.ZhaiTaskResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ZhaiTaskFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stored from each first-page response and passed to Paging on every request; a reload sends
     * the previous value, which is 0 before any first page has loaded.
     */
    private long timestamp;

    private ListView listView;
    private MyRefreshLayout refreshLayout;

    private TaskListAdapter adapter;
    /**
     * Replaced by each first page, grown by next pages and set to null when a first page fails.
     */
    private List<TaskInfo2> taskList;
    private LineIndexzhaiTop headerView;
    /**
     * 1-based page counter: reset in loadData, raised in loadNextPage and lowered again when that
     * request fails.
     */
    private int pageNum = 1;

    private LineLoading loading;

    /**
     * Creates and attaches the adapter on first use, and afterwards only passes it the current
     * taskList.
     */
    private void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new TaskListAdapter(activityContext, taskList);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setTasks(taskList);
                }
            }
        });
    }

    private void initViews() {
        // The top-bar right icon opens the help center page through onClick.
        rootView.findViewById(R.id.imgRightByLineTop).setOnClickListener(this);

        headerView = new LineIndexzhaiTop(activityContext);

        listView =  rootView.findViewById(R.id.lvData);
        // The header is added before the loading view, so it sits above it in the list.
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logged-out users get the login dialog instead of the task page.
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }

                // The task comes from the row's tag rather than the position, so the two header
                // rows need no offset; header rows have no tag and return here.
                TaskInfo2 taskInfo = (TaskInfo2) view.getTag(R.id.tag_1);
                if (taskInfo == null) {
                    return;
                }
                // For a task_uuid of "abc", the URL is the server URL followed by
                // "m/task/abc.html".
                String strUrl = ServerAddress.getServerUrl() + "m/task/" + taskInfo.task_uuid + ".html";
                AppUtils.openWebPage(activityContext, strUrl);
                // The flag updates the row right away, and insertData stores the task_id so the
                // read mark persists.
                taskInfo.isReadJob = true;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                ZhaiTaskJobReadRecordUtil.insertData(activityContext, taskInfo.task_id);
            }
        });

        refreshLayout =  rootView.findViewById(R.id.refreshData);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe is disabled during the reload, which runs without the LineLoading spinner.
                refreshLayout.setEnabled(false);
                loadData(false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        loading = new LineLoading(activityContext);
        // The loading view fills the screen minus 54 dp; on a 1920 px screen at density 3, that is
        // about 1920 − 162 = 1758 px.
        loading.setMainHeight(AppUtils.getScreenHeight(activityContext) - AppUtils.dpToPx(activityContext, 54.0F));
        loading.setPadingTop(activityContext, 30);
        listView.addHeaderView(loading);
        // Tapping the loading view retries the first page with the spinner.
        loading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true);
            }
        });

        // The first load starts here, once every view and listener is in place.
        loadData(true);
    }

    private void loadNextPage() {
        pageNum++;

        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject param = new JSONObject();
                // Paging fields are built from the raised pageNum, the page size and the timestamp
                // of the first page.
                Paging.putPagingParams(param, pageNum, ServiceLimits.pageSize, timestamp);

                JSONObject queryCdt = new JSONObject();
                // The stored city id string is sent as it is, without parsing.
                queryCdt.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                param.put("query_condition", queryCdt);

                ZhaiTaskResponse responseResult = requestJson("shijianke_queryZhaiTaskList", param, ZhaiTaskResponse.class);
                // A failed page rolls pageNum back, so the next load-more asks for the same page
                // again.
                if (!responseResult.isSucc()) {
                    showMsg(responseResult.getAppErrDesc());
                    pageNum--;
                    return;
                }

                //满页说明还有下一页
                if (responseResult.zhai_task_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }

                // Empty pages leave taskList as it is.
                if (responseResult.zhai_task_list.size() > 0) {
                    AppUtils.markReadTasks(activityContext, responseResult.zhai_task_list);
                    // Grown as a copy off the UI thread; onStop hands it to the adapter.
                    List<TaskInfo2> grown = new ArrayList<>(taskList);
                    grown.addAll(responseResult.zhai_task_list);
                    taskList = grown;
                }
            }

            @Override
            public void onError(String e) throws Exception {
                // A thrown error is handled like a server failure: the page number is rolled back
                // and the message is shown.
                pageNum--;
                showMsg(e);
            }

            @Override
            public void onStop() throws Exception {
                // Stops the load-more indicator and pushes the current list to the adapter.
                refreshLayout.setLoading(handler, false);
                refreshAdapter();
            }
        });
    }

    /**
     * showLoading shows the LineLoading spinner in onStart; a pull-to-refresh passes false.
     */
    public void loadData(final boolean showLoading) {
        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                if (showLoading) {
                    loading.setShowLoadding();
                }
            }

            @Override
            public void onFinish() throws Exception {
                // With the network down, the header shows zeros and no resume request is made.
                if (isNetworkDown) {
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            headerView.setData(handler, 0, 0);
                        }
                    });
                } else {
                    // The header is updated only when the resume request succeeds with a non-null
                    // detail; otherwise it keeps its previous values.
                    ResultData rd = ServerApi.getResumeDetail(activityContext, handler);
                    if (rd.isSucc) {
                        final ResumeDetail rmd = (ResumeDetail) rd.oData;

                        postTask(new Runnable() {
                            @Override
                            public void run() {
                                if (rmd != null) {
                                    headerView.setData(handler, rmd.task_applying_count, rmd.task_salary_sum);
                                }
                            }
                        });
                    }
                }

                // Reset before the request so the first page is always requested as page 1.
                pageNum = 1;
                JSONObject param = new JSONObject();
                Paging.putPagingParams(param, pageNum, ServiceLimits.pageSize, timestamp);

                JSONObject queryCdt = new JSONObject();
                queryCdt.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                param.put("query_condition", queryCdt);

                ZhaiTaskResponse responseResult = requestJson("shijianke_queryZhaiTaskList", param, ZhaiTaskResponse.class);
                // On failure taskList is cleared, so the refreshAdapter call in onStop hands the
                // adapter null, and load-more is turned off.
                if (!responseResult.isSucc()) {
                    taskList = null;
                    refreshLayout.setIsOkLoading(false);
                    showError(responseResult.getAppErrDesc(), true);
                    return;
                }

                taskList = responseResult.zhai_task_list;
                // Taken from the response, so the next pages use the timestamp of this page.
                timestamp=responseResult.query_param.timestamp;

                // An empty list shows a message with false as the second argument; a non-empty
                // list marks read tasks and clears the message.
                if (taskList == null || taskList.size() < 1) {
                    showError("暂时没有任务", false);
                } else {
                    AppUtils.markReadTasks(activityContext, taskList);
                    showError(null, false);
                }

                // A full page of pageSize items turns load-more on; a short or missing list turns
                // it off.
                if (responseResult.zhai_task_list != null &&
                        responseResult.zhai_task_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
            }

            // Request errors only show a message; onStop still refreshes the adapter and ends the
            // refresh.
            @Override
            public void onError(String e) throws Exception {
                showMsg(e);
            }

            // Runs for both outcomes of a first page: the adapter gets taskList, then the refresh
            // spinner is finished.
            @Override
            public void onStop() throws Exception {
                refreshAdapter();
                refreshLayout.finishRefresh(handler);
            }
        });
    }

    /**
     * A null msg clears the loading view's error; check is passed to setError unchanged.
     */
    private void showError(String msg, boolean check) {
        loading.setError(handler, msg, check);
    }

    /**
     * The base class hook reloads the first page without the spinner.
     */
    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        rootView = inflater.inflate(R.layout.fragment_zhaitask, null);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initViews runs only here, after onCreateView has set rootView and after
        // super.onActivityCreated.
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Only the top-bar icon is registered for clicks; it opens the help center page with type
        // 2.
        if (v.getId() == R.id.imgRightByLineTop) {
            FileUriHelper.openWebPage(activityContext, "/m/toHelpCenterPage?type=2");
        }
    }
}
