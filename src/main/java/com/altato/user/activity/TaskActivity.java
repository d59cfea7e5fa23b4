/*
 * Shows a pull-to-refresh list of tasks, fetched page by page with the
 * "shijianke_queryZhaiTaskList" request filtered by the user's index city, under a header with the
 * user's applying-task count and salary sum. loadTasks resets to page 1, replaces taskList and
 * saves the server's timestamp. loadNextPage then moves to the next page, appends to taskList, and
 * rolls the page back if the request fails. Both loaders finish in onStop by calling
 * updateTaskAdapter, which posts the list to the adapter. Load-more is switched on only when a
 * page comes back exactly ServiceLimits.pageSize long.
 */
package com.altato.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.ZhaiTaskJobReadRecordUtil;
import com.altato.activity.BaseActivity;
import com.altato.ResumeDetail;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.lib.business.LineIndexzhaiTop;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.TaskListAdapter;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.TaskInfo2;
import com.altato.user.entity.ZhaiTaskResponse;
import com.altato.ActionCallback;
import com.altato.ServerAddress;
import com.altato.LoginHelper;

import java.util.List;

import org.json.JSONObject;

public class TaskActivity extends BaseActivity
{
    private MyRefreshLayout refreshLayout;
    private ListView listView;
    private LineIndexzhaiTop headerView;
    /**
     * Shared by both loaders: loadTasks replaces it and loadNextPage appends to it, and the
     * adapter is given it on each update.
     */
    private List<TaskInfo2> taskList;
    private TaskListAdapter taskAdapter;
    /**
     * Taken from the first-page reply and sent with every later page request alongside the page
     * index.
     */
    private long queryTimestamp;
    private LineLoading loadingView;
    /**
     * One-based page counter; loadTasks sets it back to 1 and loadNextPage moves it forward.
     */
    private int pageIndex = 1;

    /**
     * Builds the adapter and binds it to listView on the first call, and afterwards only hands it
     * the current list; the work is posted through handler like the other UI changes made from
     * request callbacks.
     */
    private void updateTaskAdapter()
    {
        handler.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                if(taskAdapter == null)
                {
                    taskAdapter = new TaskListAdapter(mContext, taskList);
                    listView.setAdapter(taskAdapter);
                }
                else taskAdapter.setTasks(taskList);
            }
        });
    }

    private void loadNextPage()
    {
        // Raised before the request so the paging params ask for the next page; each failure path
        // lowers it again, e.g. 2 becomes 3, the call fails, it returns to 2, and the next
        // load-more asks for 3 again.
        pageIndex++;
        executeReq(new LifecycleCallback()
        {
            @Override
            public void onError(String appErrDesc) throws Exception
            {
                showMsg(appErrDesc);
                pageIndex--;
            }

            @Override
            public void onFinish() throws Exception
            {
                JSONObject jsonParam = new JSONObject();
                Paging.putPagingParams(jsonParam, pageIndex, ServiceLimits.pageSize, queryTimestamp);
                JSONObject queryCondition = new JSONObject();
                queryCondition.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                jsonParam.put("query_condition", queryCondition);
                ZhaiTaskResponse response = executeReq("shijianke_queryZhaiTaskList", jsonParam, ZhaiTaskResponse.class);
                if(!response.isSucc())
                {
                    showMsg(response.getAppErrDesc());
                    pageIndex--;
                }
                else
                {
                    // ServiceLimits.pageSize is the page size here. A shorter page turns off
                    // further load-more.
                    if(response.zhai_task_list.size() == ServiceLimits.pageSize) refreshLayout.setIsOkLoading(true);
                    else refreshLayout.setIsOkLoading(false);
                    // An empty page appends nothing, and the branch above has already turned
                    // load-more off for it.
                    if(response.zhai_task_list.size() > 0)
                    {
                        // Read flags are set on the new items before they join the shared list.
                        AppUtils.markReadTasks(mContext, response.zhai_task_list);
                        taskList.addAll(response.zhai_task_list);
                    }
                }
            }

            @Override
            public void onStart() throws Exception
            {
            }

            @Override
            public void onStop() throws Exception
            {
                // Runs after both success and failure, so the footer spinner always stops and the
                // adapter always gets the current list.
                refreshLayout.setLoading(handler, false);
                updateTaskAdapter();
            }
        });
    }

    /**
     * loadingView is a list header that doubles as the error and empty state; a null message with
     * isNetwork false is what loadTasks passes after a non-empty result.
     */
    private void showLoadingError(String errMsg, boolean isNetwork){loadingView.setError(handler, errMsg, isNetwork);}

    public static void launch(Context context){
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    private void initView()
    {
        LineTop tempTopView = findViewById(R.id.line_top);
        listView = findViewById(R.id.lvData);
        refreshLayout = findViewById(R.id.refreshData);
        tempTopView.setTopStyle("众包躺赚");
        tempTopView.setTopRightStyle(R.drawable.ic_im_help);
        // onStop, the back action, closes the screen; onStart, the right help icon, opens the
        // help-center page.
        tempTopView.setLOrRClick(new ActionCallback()
        {
            @Override
            public void onStop()
            {
                finish();
            }

            @Override
            public void onStart()
            {
                FileUriHelper.openWebPage(mContext, "/m/toHelpCenterPage?type=2");
            }
        });


        // Two header views sit above the task rows, so the click handler reads each row's data
        // from its view tag instead of from the position.
        headerView = new LineIndexzhaiTop(mContext);
        listView.addHeaderView(headerView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Guests get the login dialog and the tap goes no further.
                if(LoginHelper.needLogin(mContext))
                {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }
                TaskInfo2 taskInfo = (TaskInfo2)view.getTag(R.id.tag_1);
                // Rows without a TaskInfo2 tag are ignored.
                if(taskInfo == null) return;
                // For a task_uuid of abc this gives the server URL followed by m/task/abc.html.
                String url = ServerAddress.getServerUrl() + "m/task/" + taskInfo.task_uuid + ".html";
                AppUtils.openWebPage(mContext, url);
                // Sets the flag in memory and redraws so the row shows as read at once; the insert
                // below stores task_id so markReadTasks can flag it on later loads.
                taskInfo.isReadJob = true;
                if(null != taskAdapter)
                {
                    taskAdapter.notifyDataSetChanged();
                }
                ZhaiTaskJobReadRecordUtil.insertData(mContext,taskInfo.task_id);
            }
        });

        // Load-more stays off until a full first page arrives.
        refreshLayout.setIsOkLoading(false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            public void onRefresh(){
                // Swiping is turned off while the reload runs.
                refreshLayout.setEnabled(false);
                loadTasks(false);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener()
        {
            @Override
            public void onLoad()
            {
                loadNextPage();
            }
        });

        loadingView = new LineLoading(mContext);
        // The loading area fills the screen height minus 54dp.
        loadingView.setMainHeight(AppUtils.getScreenHeight(mContext) - AppUtils.dpToPx(mContext, 54));
        loadingView.setPadingTop(mContext,30);
        listView.addHeaderView(loadingView);

        loadingView.setLineLoadingClick(new LineLoadingClickListener()
        {
            @Override
            public void onClick()
            {
                // A tap on the error state retries with the spinner shown.
                loadTasks(true);
            }
        });

        loadTasks(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initView();
    }

    /**
     * needLoadIng decides only whether onStart shows the loading spinner; the request itself is
     * the same either way.
     */
    public void loadTasks(final boolean needLoadIng)
    {
        executeReq(new LifecycleCallback()
        {
            @Override
            public void onError(String appErrDesc) throws Exception
            {
                showMsg(appErrDesc);
            }

            @Override
            public void onFinish() throws Exception
            {
                // Without a login the header shows zeros and no resume request is made.
                if(isNotLogin)
                {
                    post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            headerView.setData(handler, 0, 0);
                        }
                    });
                }
                else
                {
                    // The resume details are fetched in the same callback before the task list; if
                    // that fails, the header keeps its old values.
                    final ResultData resultData = ServerApi.getResumeDetail(mContext, handler);
                    if(resultData.isSucc)
                    {
                        final ResumeDetail oData = (ResumeDetail)resultData.oData;
                        post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if(oData != null) headerView.setData(handler, oData.task_applying_count, oData.task_salary_sum);
                            }
                        });
                    }
                }

                // Reset so that the next load-more asks for page 2.
                pageIndex = 1;
                JSONObject jsonParam = new JSONObject();
                Paging.putPagingParams(jsonParam, pageIndex, ServiceLimits.pageSize, queryTimestamp);
                JSONObject queryCondition = new JSONObject();
                queryCondition.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                jsonParam.put("query_condition", queryCondition);
                ZhaiTaskResponse response = executeReq("shijianke_queryZhaiTaskList", jsonParam, ZhaiTaskResponse.class);

                if(!response.isSucc())
                {
                    // On failure the list is cleared and load-more turned off, leaving only the
                    // error state.
                    taskList = null;
                    refreshLayout.setIsOkLoading(false);
                    showLoadingError(response.getAppErrDesc(), true);
                }
                else
                {
                    taskList = response.zhai_task_list;
                    // Saved here for later pages; loadNextPage never changes it.
                    queryTimestamp = response.query_param.timestamp;
                    // A null or empty list shows the empty-list message as a non-network error.
                    if(taskList == null || taskList.size() < 1) showLoadingError("暂时没有任务", false);
                    else
                    {
                        AppUtils.markReadTasks(mContext, taskList);
                        showLoadingError(null, false);
                    }

                    // A full page means more tasks may be loaded
                    if(response.zhai_task_list != null && response.zhai_task_list.size() == ServiceLimits.pageSize) refreshLayout.setIsOkLoading(true);
                    else refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onStart() throws Exception
            {
                if(needLoadIng) loadingView.setShowLoadding();
            }

            @Override
            public void onStop() throws Exception
            {
                // Passes the new list to the adapter and ends the pull-to-refresh spinner, whether
                // the load worked or not.
                updateTaskAdapter();
                refreshLayout.finishRefresh(handler);
            }
        });
    }

    @Override
    protected void refreshMet()
    {
        // A refresh requested by the base class reloads page 1 without the full-screen spinner.
        loadTasks(false);
    }
}
