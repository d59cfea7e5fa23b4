/*
 * loadData resets to page 1 and replaces breakPromiseData with the first page. loadMore requests
 * the next page and appends it to that same list. Both run on a new thread each call and hand UI
 * work to the handler, ending with refreshAdapter. Load-more is enabled only when the last
 * response filled a whole page. On leaving, returnToMe reopens the main activity, but only when
 * this screen was opened as a push target.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.ApiRequest2;
import com.altato.PushPageType;
import com.altato.lib.LineLoading;
import com.altato.lib.WorkStandUp;
import com.altato.AppUtils;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.entity.ComplaintRecord;
import com.altato.user.entity.BreakPromiseList;
import com.altato.ActionCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * Lists the user's break-promise records (complaint_type 1) one page of ServiceLimits.pageSize at a
 * time, with pull-to-refresh and load-more.
 */
public class UserStandUpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void refreshMet() {

    }

    public ListView listView;
    private MyRefreshLayout refreshLayout;
    LineLoading loadingView;

    /**
     * Holds the first-page response, to whose list later pages are appended; the adapter reads it
     * directly and treats null as an empty list.
     */
    BreakPromiseList breakPromiseData;
    StandUpAdapter adapter;
    /**
     * One-based page counter, reset by loadData, raised by loadMore before its request and lowered
     * again when that request fails, so a retry asks for the same page.
     */
    int pageNum = 1;

    /**
     * Safe to call from the worker threads because the adapter work is posted to the handler; the
     * adapter is created on the first call and only notified afterwards.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new StandUpAdapter();
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * isShowLoading shows the full loading view, and isDelay waits 500 ms before requesting.
     * Callers use (true, false) on start, (false, false) on pull-to-refresh and (true, true) for a
     * retry from the error view.
     */
    private void loadData(final boolean isShowLoading, final boolean isDelay) {
        pageNum = 1;

        if (isShowLoading) {
            loadingView.setShowLoadding();
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isDelay) {
                        Thread.sleep(500);
                    }

                    JSONObject jsonObject = new JSONObject();
                    // 查询参
                    JSONObject queryParam = new JSONObject();
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    jsonObject.put("query_param", queryParam);

                    // 查询条件
                    JSONObject queryCondition = new JSONObject();
                    queryCondition.put("complaint_type", 1);
                    jsonObject.put("query_condition", queryCondition);

                    ApiRequest2 task = new ApiRequest2();
                    Object obj = task.requestSync(mContext, "shijianke_stuQueryBreakPromiseList", jsonObject,
                            BreakPromiseList.class, handler);


                    // When a re-login is needed, data and error state are left as they are; the
                    // finally block still refreshes the adapter and ends the refresh spinner.
                    if (!task.isNeedRelogin()) {

                        AppUtils.cancelListTouch(handler, listView);

                        if (obj != null) {
                            breakPromiseData = (BreakPromiseList) obj;

                            List<ComplaintRecord> breakPromiseList = breakPromiseData.break_promise_list;

                            if (breakPromiseList != null && breakPromiseList.size() >= 1) {
                                // A null message with no error layout clears the loading view, so
                                // the list shows.
                                showError(null, false);
                            } else {
                                showError("您暂时还没有放别人鸽子哦", false);
                            }

                            List<ComplaintRecord> list = breakPromiseData.break_promise_list;
                            // A full page suggests more exist: if pageSize were 20, 20 records
                            // enable load-more and 13 disable it; an empty or missing list also
                            // disables it.
                            if (list != null && list.size() == ServiceLimits.pageSize) {
                                refreshLayout.setIsOkLoading(true);
                            } else {
                                refreshLayout.setIsOkLoading(false);
                            }
                        } else {
                            // Clearing old data empties the list behind the error layout, and the
                            // error layout's click retries via loadData(true, true).
                            breakPromiseData = null;
                            showError(task.getErrMsg(), true);
                            refreshLayout.setIsOkLoading(false);
                        }
                    }

                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);

                } finally {
                    refreshAdapter();
                    // Runs in finally so the pull-to-refresh indicator stops after success,
                    // failure or an exception.
                    refreshLayout.finishRefresh(handler);
                }
            }
        });

        thread.start();
    }

    private void loadMore() {
        // Raised before the request; both failure paths below undo it.
        pageNum++;
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();

                    // 查询条件
                    JSONObject queryCondition = new JSONObject();
                    queryCondition.put("complaint_type", 1);

                    // 查询参
                    JSONObject queryParam = new JSONObject();
                    // Reuses the timestamp returned with the first page. breakPromiseData is set
                    // whenever load-more has been enabled, because only a successful loadData with
                    // a full page enables it.
                    queryParam.put("timestamp", breakPromiseData.query_param.timestamp);
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);

                    jsonObject.put("query_param", queryParam);
                    jsonObject.put("query_condition", queryCondition);

                    ApiRequest2 task = new ApiRequest2();
                    Object obj = task.requestSync(mContext, "shijianke_stuQueryBreakPromiseList", jsonObject,
                            BreakPromiseList.class, handler);

                    if (obj != null) {
                        final BreakPromiseList data = (BreakPromiseList) obj;
                        AppUtils.cancelListTouch(handler, listView);

                        // Same full-page rule as loadData, applied to the new page alone.
                        if (data.break_promise_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }

                        if (data.break_promise_list.size() > 0) {
                            final List<ComplaintRecord> target = breakPromiseData.break_promise_list;
                            // The append is queued on the handler before refreshAdapter's post in
                            // finally, so the list the adapter reads changes on the handler's
                            // thread.
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    target.addAll(data.break_promise_list);
                                }
                            });
                        }

                    } else {
                        ToastUtils.showShortToastAsync(mContext, task.getErrMsg(), handler);
                        pageNum--;
                    }

                } catch (Exception e) {
                    System.out.println("" + e.getMessage());
                    // Exceptions also restore the counter so the failed page is requested again on
                    // the next load.
                    pageNum--;
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);

                } finally {
                    // Clears the loading-more state in every outcome, before the adapter refresh
                    // is queued.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
        thread.start();
    }

    private void showError(String errorMsg, boolean isShowErrLayout) {
        loadingView.setError(handler, errorMsg, isShowErrLayout);
    }

    private void returnToMe() {
        Intent i;
        // The "PushToActivityId" extra defaults to 0. Only when it maps to UserStandUpActivity is
        // MainAppActivityNew started with isOpenMe and FLAG_ACTIVITY_CLEAR_TOP.
        PushPageType pushpagetype = PushPageType.valueOf(Integer.valueOf(getIntent().getIntExtra("PushToActivityId", 0)));

        if (PushPageType.UserStandUpActivity == pushpagetype) {
            i = new Intent(mContext, MainAppActivityNew.class);
            i.putExtra("isOpenMe", true);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void init() {

        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("放鸽子");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                // 返回
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        listView = findViewById(R.id.lvData);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until the first page proves to be full.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled while a pull-to-refresh reload is running.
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

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });

        // Initial load shows the loading view without the 500 ms delay.
        loadData(true, false);

    }

    @Override
    public void onBackPressed() {
        // Runs before finish so a screen opened as a push target leads to the main activity rather
        // than closing the app's stack.
        returnToMe();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgReturn:
                returnToMe();
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        breakPromiseData = null;
    }

    public class StandUpAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            int count = 0;

            if (breakPromiseData != null && breakPromiseData.break_promise_list != null) {
                count = breakPromiseData.break_promise_list.size();
            }

            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; getItem returns nothing, so callers rely on
            // breakPromiseData directly.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = new WorkStandUp(mContext);
            }

            boolean isShowLine = false;
            // Only the last row of the currently loaded records is drawn with its line flag set;
            // after an append, that flag moves to the new last row.
            if (position == breakPromiseData.break_promise_list.size() - 1) {
                isShowLine = true;
            }

            ((WorkStandUp) view).setData(breakPromiseData.break_promise_list.get(position), isShowLine);
            return view;
        }
    }
}
