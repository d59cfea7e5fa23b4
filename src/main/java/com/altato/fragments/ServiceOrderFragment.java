/*
 * Shows the user's service applications in two parts: current ones from in_history 0 and ended
 * ones from in_history 1. fetchFirstPage loads the current list in the background. When that list
 * is empty but the server reports ended items, fetchApplyList fetches the first history page at
 * once; otherwise a footer shows the ended count and loads history when tapped. History rows are
 * marked isHistory, the first gets isFirstHistory, and later history pages come from loadNextPage
 * using the saved timestamp. Apply and refuse actions from the adapter go through a confirm dialog
 * to DealApplyTask.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.activity.CLoginActivity;
import com.altato.lib.LineLoading;
import com.altato.Callback;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.ServicePersonalJobDetailActivity;
import com.altato.user.adapter.ServiceOrderAdapter;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ServiceJobApplyInfo;
import com.altato.user.entity.ServicePersonalApplyList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceOrderFragment extends BaseFragment implements View.OnClickListener {
    ListView listView;
    ServiceOrderAdapter adapter;

    MyRefreshLayout refreshLayout;
    LineLoading lineLoading;

    /**
     * Current rows followed by history rows. A current load clears the list, and history loads
     * append to it.
     */
    List<ServiceJobApplyInfo> jobs;
    /**
     * Timestamp from the last successful list response, reused by loadNextPage for later history
     * pages.
     */
    long timestamp;
    /**
     * Used only for history paging. It is reset to 1 by each first history load.
     */
    int pageNum = 1;

    TextView historyText;
    LinearLayout historyLayout;
    View historyFooter;

    /**
     * Count of ended items from the last successful response. It is shown in the footer text and
     * passed to the adapter.
     */
    int historyCount;

    /**
     * The row buttons map to opt types sent to the server: 1 for apply and 2 for refuse.
     */
    ServiceOrderAdapter.OrderActionListener adapterListener = new ServiceOrderAdapter.OrderActionListener() {

        @Override
        public void onApply(ServiceJobApplyInfo applyInfo) {
            confirmDeal(applyInfo, 1);
        }

        @Override
        public void onRefuse(ServiceJobApplyInfo applyInfo) {
            confirmDeal(applyInfo, 2);
        }
    };

    /**
     * Posted to the UI thread. The list view gets its adapter only once; later calls update the
     * history count and the items in place. The history count is set on every call so it follows
     * the latest response.
     */
    private void refreshAdapter() {
        postTask(new Runnable() {

            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new ServiceOrderAdapter(activityContext, jobs, adapterListener);
                    adapter.setHistoryCount(historyCount);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setHistoryCount(historyCount);
                    adapter.setItems(jobs);
                }
            }
        });
    }

    /**
     * isOrigin and delay work as in the platform list. The login button is hidden first, so it
     * shows only while the isNetworkDown branch is active.
     */
    private void fetchFirstPage(final boolean isOrigin, final boolean delay) {
        lineLoading.setLoginBtnHideOrShow(false);
        // In this branch no request is made and the refresh indicator is finished here.
        if (isNetworkDown) {
            lineLoading.setImgAndError(handler, "您还没登录唷", "登录后解锁更多惊喜！", R.drawable.user_not_login_icon, 100, 100, false);
            lineLoading.setLoginBtnHideOrShow(true, new Callback() {

                @Override
                public void callback(Object object) {
                    Intent it = new Intent(activityContext, CLoginActivity.class);
                    it.putExtra("MustLogin", true);
                    startActivity(it);
                }
            });
            refreshLayout.finishRefresh(handler);
            return;
        }

        if (isOrigin)
            lineLoading.setShowLoadding();
        runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay) {
                        Thread.sleep(500);
                    }
                    // Loads the current list. When that list has no rows, history may be fetched
                    // inside the same call.
                    fetchApplyList(false);
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                } finally {
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    /**
     * Loads the first history page through executeRequest instead of runWithCheck. onStop stops
     * the refresh spinner, and request errors are shown as a message.
     */
    private void loadHistoryList() {
        executeRequest(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onStop() throws Exception {
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                fetchApplyList(true);
            }

            @Override
            public void onError(String error) throws Exception {
                showMsg(error);
            }
        });
    }

    /**
     * Flags each row as history for the adapter. A null list is ignored.
     */
    private void markHistory(List<ServiceJobApplyInfo> els) {
        if (els == null)
            return;
        for (ServiceJobApplyInfo el : els) {
            el.isHistory = true;
        }
    }

    /**
     * Only history is paged here. pageNum is raised first and rolled back on a server failure or
     * an exception, and every request sends in_history 1 with the saved timestamp.
     */
    private void loadNextPage() {
        pageNum++;
        runWithCheck(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject req = new JSONObject();

                    Paging.putPagingParams(req, pageNum, ServiceLimits.pageSize, timestamp);
                    req.put("in_history", 1);

                    ServicePersonalApplyList resp = requestJson("shijianke_stuQueryServicePersonalApplyJobList", req,
                            ServicePersonalApplyList.class);

                    if (resp.isSucc()) {
                        // Load-more stays on only after a full page.
                        if (resp.service_personal_apply_list != null &&
                                resp.service_personal_apply_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        if (resp.service_personal_apply_list != null && resp.service_personal_apply_list.size() > 0) {
                            markHistory(resp.service_personal_apply_list);
                            // Grown as a copy off the UI thread; refreshAdapter hands it over.
                            List<ServiceJobApplyInfo> grown = new ArrayList<>(jobs);
                            grown.addAll(resp.service_personal_apply_list);
                            jobs = grown;
                        }
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, resp.getAppErrDesc(), handler);
                        pageNum--;
                    }
                } catch (Exception e) {
                    System.out.println("" + e.getMessage());
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    pageNum--;
                } finally {
                    // Clears the spinner and refreshes the adapter on every outcome.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Builds a confirm dialog whose text depends on optType, and runs dealApply only from its OK
     * button.
     */
    private void confirmDeal(final ServiceJobApplyInfo applyInfo, final int optType) {

        // optType 1 asks to confirm applying; any other value asks to confirm refusing.
        ConfirmDialog dlg = new ConfirmDialog(activityContext, "确定", "取消",
                optType == 1 ? "确定要报名吗" : "确定要拒绝吗");

        dlg.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                dealApply(applyInfo, optType);
            }
        });
    }

    /**
     * Runs on a background thread. With isHistory false it loads current items with no paging
     * params. With isHistory true it resets pageNum to 1 and asks for the first history page.
     */
    private void fetchApplyList(boolean isHistory) throws JSONException {
        JSONObject req = new JSONObject();

        if (isHistory) {
            pageNum = 1;
            Paging.putPagingParams(req, 1, ServiceLimits.pageSize, 0L);//清空历史时间戳
        }

        req.put("in_history", isHistory ? 1 : 0);

        ServicePersonalApplyList resp = requestJson("shijianke_stuQueryServicePersonalApplyJobList", req,
                ServicePersonalApplyList.class);

        // On a server error the list is replaced by the error view and load-more is turned off,
        // while historyCount and timestamp keep their old values.
        if (!resp.isSucc()) {
            showListError(resp.getAppErrDesc(), true);
            refreshLayout.setIsOkLoading(false);
            return;
        }
        historyCount = resp.history_service_personal_apply_list_count;

        if (resp.query_param != null)
            timestamp = resp.query_param.timestamp;

        // The footer is hidden while history is loaded or when nothing has ended. It shows only
        // for a current load with historyCount of 1 or more.
        if (isHistory) {
            toggleHistoryFooter(false);
        } else {
            if (historyCount < 1) {
                toggleHistoryFooter(false);
            } else {
                toggleHistoryFooter(true);
            }
        }

        // jobs is created on first use. A current load clears it, which drops any history rows it
        // held, and a history load appends after the current rows.
        if (jobs == null)
            jobs = new ArrayList<ServiceJobApplyInfo>();
        if (!isHistory)
            jobs.clear();
        if (resp.service_personal_apply_list == null || resp.service_personal_apply_list.size() < 1) {
            //没有当前订单时直接加载历史订单
            if (!isHistory && historyCount > 0) {
                // The recursion goes only one level deep, because the nested call has isHistory
                // true.
                fetchApplyList(true);
                return;
            }
            // Reached when both lists are empty, or when a history load returns nothing.
            lineLoading.setImgAndError(handler, "暂无服务订单", "", R.drawable.user_search_no_data, 100, 100, false);
        } else {
            if (isHistory) {
                markHistory(resp.service_personal_apply_list);
                // Only the first row of the first history page gets isFirstHistory; pages added by
                // loadNextPage never do.
                resp.service_personal_apply_list.get(0).isFirstHistory = true;
            }
            jobs.addAll(resp.service_personal_apply_list);
            showListError(null, false);
        }

        // Current loads never turn load-more on, because loadNextPage fetches only history. A
        // history page turns it on only when it holds exactly pageSize rows.
        if (isHistory) {
            if (resp.service_personal_apply_list != null && resp.service_personal_apply_list.size() == ServiceLimits.pageSize) {
                refreshLayout.setIsOkLoading(true);
            } else {
                refreshLayout.setIsOkLoading(false);
            }
        } else {
            refreshLayout.setIsOkLoading(false);
        }

        refreshAdapter();
    }

    /**
     * Posted to the UI thread. The text reads historyCount when the post runs, not when it was
     * queued.
     */
    private void toggleHistoryFooter(final boolean show) {
        postTask(new Runnable() {

            @Override
            public void run() {
                if (show) {
                    historyLayout.setVisibility(View.VISIBLE);
                    historyText.setText("已结束 (" + historyCount + ")");
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passes the message to LineLoading on the handler. It is called with null after a successful
     * load.
     */
    private void showListError(String str, boolean hideFooter) {
        lineLoading.setError(handler, str, hideFooter);
    }

    /**
     * DealApplyTask shows a loading dialog, sends the decision, and changes the row only after the
     * server accepts it.
     */
    private void dealApply(final ServiceJobApplyInfo applyInfo, final int optType) {
        executeRequest(new DealApplyTask(this, applyInfo, optType));
    }

    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshLayout.setEnabled(false);
                //重新加载第一页就行
                fetchFirstPage(false, true);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        listView = rootView.findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServiceJobApplyInfo item = (ServiceJobApplyInfo) view.getTag(R.id.tag_1);
                if (item == null) return;
                //详情
                startPageWithParams(
                        ServicePersonalJobDetailActivity.class,
                        new Callback() {

                            @Override
                            public void callback(Object object) {
                                //重新加载第一页就行
                                fetchFirstPage(false, false);
                            }
                        }, true);

                // Unlike the platform list, no isPlatformRegistration extra is sent.
                Intent it = new Intent(activityContext, ServicePersonalJobDetailActivity.class);
                it.putExtra("service_personal_job_id", item.service_personal_job_id);
                it.putExtra("service_personal_job_apply_id", item.service_personal_job_apply_id);
                startActivity(it);
            }

        });

        // 底部加载更多历史
        historyFooter = LayoutInflater.from(activityContext).inflate(R.layout.view_history_layout, null);
        historyText = historyFooter.findViewById(R.id.h_txt);
        historyLayout = historyFooter.findViewById(R.id.ll_txt);
        // Tapping the count hides the footer and loads the first history page, which appends after
        // the current rows.
        historyText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleHistoryFooter(false);

                loadHistoryList();
            }
        });
        // The footer starts hidden and is added before fetchFirstPage below can set the adapter.
        toggleHistoryFooter(false);
        listView.addFooterView(historyFooter);


        // lineLoading has to be found before the first fetchFirstPage call, because that method
        // uses it.
        lineLoading = rootView.findViewById(R.id.lineLoading);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {

            @Override
            public void onClick() {
                fetchFirstPage(true, true);
            }
        });

        // The initial load shows the loading view and has no delay.
        fetchFirstPage(true, false);
    }//end initViews

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        enableTopBar();
        super.onActivityCreated(savedInstanceState);
        // initViews reads rootView, which onCreateView has already set.
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        rootView = inflater.inflate(R.layout.user_enroll, null);

        return rootView;
    }

    @Override
    protected void loadData() {
        // Reloads the current list quietly, with no loading view and no delay.
        fetchFirstPage(false, false);
    }

}
