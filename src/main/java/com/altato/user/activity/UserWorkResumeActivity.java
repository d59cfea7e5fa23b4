/*
 * Shows a student's work history as a paged list loaded from the server, filtered by the resume id
 * and history type read from the launching intent. init wires the top bar, pull-to-refresh,
 * load-more and the retry click on the loading view, then starts the first load. loadData resets
 * to page 1 on a worker thread and replaces workHistoryResult. loadMore requests the next page
 * with the first page's query timestamp and appends the rows to that result. Both end in
 * updateList, which posts the current list to the adapter through handler, so page and
 * workHistoryResult are shared between the UI callbacks and these worker threads.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceLimits;
import com.altato.WorkExperience2;
import com.altato.WorkHistoryResponse;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.WorkResumeAdapter;

import java.util.List;

import org.json.JSONObject;

public class UserWorkResumeActivity extends BaseActivity implements View.OnClickListener {
    MyRefreshLayout refreshLayout;
    ListView listView;
    WorkHistoryResponse workHistoryResult;
    LineLoading loadingView;
    WorkResumeAdapter workAdapter;
    /**
     * Number of the last requested page, starting at 1; loadData resets it, and loadMore raises it
     * before its request and lowers it again when that request fails or throws, so a retry asks
     * for the same page.
     */
    int page = 1;
    /**
     * While this stays 0, the "resume_id" key is left out of every request.
     */
    long resumeId = 0;

    /**
     * Besides filtering the request, this picks the top-bar title and the empty-list message; with
     * 0 the "stu_work_history_type" key is not sent at all.
     */
    int workHistoryType = 0;//0全部， 1已完工，2已放鸽子

    /**
     * Runs on the worker threads but touches the adapter only inside the task posted to handler.
     * The first call creates the adapter and attaches it to listView, and later calls swap its
     * items. A null workHistoryResult passes a null list, which empties the rows.
     */
    private void updateList() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                List<WorkExperience2> resultInfos = null;
                if (workHistoryResult != null)
                    resultInfos = workHistoryResult.work_history_list;

                if (workAdapter == null) {
                    workAdapter = new WorkResumeAdapter(mContext, resultInfos);
                    listView.setAdapter(workAdapter);
                } else {
                    workAdapter.setItems(resultInfos);
                }
            }
        });
    }

    /**
     * isShowDialog shows the loading state before the request; isNoData waits 500 ms before
     * sending, and the retry click passes true for both. page is reset here on the calling thread,
     * before the worker starts.
     */
    private void loadData(final boolean isShowDialog, final boolean isNoData) {
        page = 1;
        if (isShowDialog)
            loadingView.setShowLoadding();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isNoData)
                        Thread.sleep(500);

                    JSONObject jsonObj = new JSONObject();
                    JSONObject searchKeyObj = new JSONObject();
                    searchKeyObj.put("page_size", ServiceLimits.pageSize);
                    searchKeyObj.put("page_num", page);
                    jsonObj.put("query_param", searchKeyObj);
                    if (workHistoryType != 0)
                        jsonObj.put("stu_work_history_type", workHistoryType);
                    if (resumeId != 0) jsonObj.put("resume_id", resumeId);

                    ApiRequest2 r = new ApiRequest2();
                    // When the request reports that a new login is needed, none of the result
                    // handling below runs; only the finally block updates the list and ends the
                    // refresh.
                    WorkHistoryResponse fr = r.requestSync(mContext, "shijianke_stuQueryWorkExperice_v2", jsonObj, WorkHistoryResponse.class, handler);
                    if (!r.isNeedRelogin()) {
                        AppUtils.cancelListTouch(handler, listView);
                        if (fr != null) {
                            workHistoryResult = fr;
                            // A non-empty list clears the error view by passing a null message; an
                            // empty list shows a message chosen by workHistoryType.
                            if (workHistoryResult.work_history_list != null && workHistoryResult.work_history_list.size() >= 1) {
                                showError(null, false);
                            } else {
                                if (workHistoryType == 1)
                                    showError("您还没有完工的工作", false);

                                // Type 2 gets an image with two text lines at 100 by 100, type 0
                                // gets plain text, and type 1 is handled by the check just above;
                                // any other type shows nothing here.
                                if (workHistoryType == 2)
                                    loadingView.setImgAndError(handler, "厉害了，没有放鸽子记录", "再接再厉，继续保持！", R.drawable.user_search_no_data, 100, 100, false);
                                else if (workHistoryType == 0)
                                    showError("您还没有报名过职位", false);
                            }

                            // Exactly pageSize items means another page may exist, so load-more is
                            // enabled. A shorter page disables it.
                            if (workHistoryResult.work_history_list != null
                                    && workHistoryResult.work_history_list.size()
                                    == ServiceLimits.pageSize) {
                                refreshLayout.setIsOkLoading(true);
                            } else {
                                refreshLayout.setIsOkLoading(false);
                            }
                        } else {
                            // Clearing the result makes the updateList call in finally empty the
                            // rows, the error is shown with its icon, and load-more is turned off.
                            workHistoryResult = null;
                            showError(r.getErrMsg(), true);
                            refreshLayout.setIsOkLoading(false);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a JSON error or an interrupted sleep, ends as a
                    // toast; workHistoryResult keeps its previous value.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // The finally block runs on success, on a failed request and on an exception,
                    // so the list is always refreshed and the pull spinner always stops.
                    updateList();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    /**
     * Needs workHistoryResult from an earlier successful loadData, because it sends that
     * response's query_param.timestamp and appends new rows to that response's list.
     */
    private void loadMore() {
        page++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject();
                    if (resumeId != 0)
                        jsonObj.put("resume_id", resumeId);
                    JSONObject searchKeyObj = new JSONObject();
                    searchKeyObj.put("timestamp", workHistoryResult.query_param.timestamp);
                    searchKeyObj.put("page_size", ServiceLimits.pageSize);
                    searchKeyObj.put("page_num", page);
                    jsonObj.put("query_param", searchKeyObj);
                    if (workHistoryType != 0)
                        jsonObj.put("stu_work_history_type", workHistoryType);
                    ApiRequest2 r = new ApiRequest2();
                    Object object = r.requestSync(mContext, "shijianke_stuQueryWorkExperice_v2", jsonObj, WorkHistoryResponse.class, handler);
                    if (object != null) {
                        final WorkHistoryResponse fr = (WorkHistoryResponse) object;
                        AppUtils.cancelListTouch(handler, listView);
                        // Only a full page turns load-more on: if pageSize were 20, a reply of 20
                        // rows keeps it on and a reply of 7 turns it off.
                        if (fr.work_history_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        if (fr.work_history_list.size() > 0) {
                            // The append is posted through handler before updateList posts its own
                            // task in finally, so the adapter receives the list that already holds
                            // the new rows.
                            final List<WorkExperience2> target = workHistoryResult.work_history_list;
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    target.addAll(fr.work_history_list);
                                }
                            });
                        }
                    } else {
                        // The page number is rolled back so that the next load-more asks for the
                        // same page again.
                        ToastUtils.showShortToastAsync(mContext, r.getErrMsg(), handler);
                        page--;
                    }
                } catch (Exception ex) {
                    System.out.println("" + ex.getMessage());
                    page--;
                } finally {
                    // The load-more indicator is cleared and the list refreshed after success,
                    // failure or exception alike.
                    refreshLayout.setLoading(handler, false);
                    updateList();
                }
            }
        }).start();
    }

    private void showError(String message, boolean showErrIcon) {
        loadingView.setError(handler, message, showErrIcon);
    }

    /**
     * Sets the title from workHistoryType, then binds the views and listeners before the first
     * load. A pull disables the layout and reloads page 1 without the loading view.
     */
    private void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        if (workHistoryType == 1)
            lineTop.setTopStyle("完工记录");
        if (workHistoryType == 2)
            lineTop.setTopStyle("放鸽子记录");
        else if (workHistoryType == 0)
            lineTop.setTopStyle("记录");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        refreshLayout =  findViewById(R.id.refreshLayout);
        // Load-more stays off until a full first page turns it on.
        refreshLayout.setIsOkLoading( false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setEnabled(false);
                loadData(false, false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        listView = findViewById(R.id.lvData);
        loadingView = findViewById(R.id.lineLoading);
        // A tap on the loading or error view reloads with the loading state shown and the 500 ms
        // delay.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });

        // Must come after listView, loadingView and refreshLayout are found, because loadData and
        // updateList use all three.
        loadData(true, false);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);

        // Both extras are read before init, which uses workHistoryType for the title and passes
        // both values into every request.
        resumeId = getIntent().getLongExtra("resume_id", 0);
        workHistoryType = getIntent().getIntExtra("stu_work_history_type", 0);

        init();
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onClick(View view) {
    }
}
