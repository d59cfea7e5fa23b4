/*
 * Loads the followed enterprises page by page and lets the user toggle following on each row.
 * loadFocusEnts fetches page one, replaces entList and saves the server timestamp from the
 * response. loadMoreEnts then asks for later pages with that timestamp and appends them to the
 * same list, which the adapter shares. Requests run on background threads, and view changes are
 * posted through handler. Returning from an enterprise's detail screen reloads page one.
 */
package com.altato.enterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.EnterpriseListResponse;
import com.altato.EnterpriseProfile;
import com.altato.lib.LineLoading;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.ActionCallback;
import com.altato.user.adapter.FocusEnterpriseAdapter;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.Callback;

import java.util.List;

import org.json.JSONObject;

/**
 * Shows the enterprises the student follows, one page of ServiceLimits.pageSize entries at a time.
 * It supports pull-to-refresh, load-more and follow toggling per row.
 */
public class StuFocusEntListActivity extends BaseActivity implements View.OnClickListener {

    MyRefreshLayout refreshLayout;
    ListView listView;
    /**
     * Shared with the adapter: replaced by each first-page load and grown in place by load-more on
     * the UI thread.
     */
    List<EnterpriseProfile> entList;
    /**
     * One-based page index; reset to 1 on every reload and advanced by load-more.
     */
    int pageNum = 1;
    /**
     * List footer, shown when the last page held fewer than pageSize entries.
     */
    private View footerView;
    /**
     * Timestamp from the first-page response, sent with every load-more request. It is left
     * unchanged when the response has no query_param.
     */
    long timestamp;
    LineLoading loadingView;
    FocusEnterpriseAdapter adapter;

    /**
     * Called by the adapter with the tapped row's EnterpriseProfile. The status flips between 1
     * and 0 and the list is redrawn before the request finishes. The new value stays even if the
     * request reports an error.
     */
    Callback followCallback = new Callback() {
        @Override
        public void callback(Object data) {
            EnterpriseProfile ep = (EnterpriseProfile) data;
            if (ep == null)
                return;
            if (ep.app_student_focus_status == 1) {
                ep.app_student_focus_status = 0;
                followEnt(ep);
            } else {
                ep.app_student_focus_status = 1;
                unfollowEnt(ep);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Posts to the UI thread. The adapter is built once with followCallback, and later calls hand
     * it the current entList.
     */
    private void updateAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new FocusEnterpriseAdapter(mContext, entList, followCallback);
                    listView.setAdapter(adapter);
                } else {
                    adapter.updateItems(entList);
                }
            }
        });
    }

    /**
     * showLoad shows the full-screen loading view first. delay waits 500 ms on the background
     * thread before the request, which the retry tap uses. Page one is requested without a
     * timestamp.
     */
    private void loadFocusEnts(boolean showLoad, final boolean delay) {
        pageNum = 1;
        if (showLoad)
            loadingView.setShowLoadding();
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay)
                        Thread.sleep(500);
                    JSONObject postData = new JSONObject();
                    JSONObject submitRld = new JSONObject();
                    submitRld.put("page_size", ServiceLimits.pageSize);
                    submitRld.put("page_num", pageNum);
                    postData.put("query_param", submitRld);
                    final EnterpriseListResponse enterpriseListResponse =
                            (EnterpriseListResponse) executeReq("shijianke_getFocusEntList", postData, EnterpriseListResponse.class);
                    // Response handling is posted to the UI thread because it changes views and
                    // entList.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure, the error is shown with retry, load-more is turned off
                            // and the footer is hidden; entList keeps its previous content.
                            if (!enterpriseListResponse.isSucc()) {
                                showLoadError(enterpriseListResponse.getAppErrDesc(), true);
                                refreshLayout.setIsOkLoading(false);
                                footerView.setVisibility(View.GONE);
                                return;
                            }
                            // The list is replaced outright, so a reload drops any pages appended
                            // earlier.
                            entList = enterpriseListResponse.ent_list;
                            if (enterpriseListResponse.query_param != null)
                                timestamp = enterpriseListResponse.query_param.timestamp;
                            if (entList != null && entList.size() >= 1) {
                                showLoadError(null, false);
                            } else {
                                loadingView.setImgAndError(handler, "暂时没有关注任何人", "",
                                        0, 100, 100, false);
                                footerView.setVisibility(View.GONE);
                            }

                            // Only a full page, for example pageSize of 20 with 20 returned, allows
                            // load-more. A shorter page turns load-more off and shows the footer
                            // as the end of the list.
                            if (entList != null && entList.size() == ServiceLimits.pageSize) {
                                refreshLayout.setIsOkLoading(true);
                                footerView.setVisibility(View.GONE);
                            } else {
                                refreshLayout.setIsOkLoading(false);
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    updateAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    private void loadMoreEnts() {
        // The page number is advanced before the request. It is rolled back when the server
        // reports failure or the request throws, so the next load-more asks for the same page
        // again.
        pageNum += 1;
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject postData = new JSONObject();
                    JSONObject submitRld = new JSONObject();
                    // The timestamp saved from the first page goes with each later page request.
                    submitRld.put("timestamp", timestamp);
                    submitRld.put("page_size", ServiceLimits.pageSize);
                    submitRld.put("page_num", pageNum);
                    postData.put("query_param", submitRld);
                    final EnterpriseListResponse enterpriseListResponse =
                            (EnterpriseListResponse) executeReq("shijianke_getFocusEntList", postData,
                                    EnterpriseListResponse.class);
                    if (!enterpriseListResponse.isSucc()) {
                        ToastUtils.showShortToastAsync(mContext, enterpriseListResponse.getAppErrDesc(), handler);
                        pageNum -= 1;
                        return;
                    }
                    // Same rule as the first load: exactly pageSize entries keep load-more on, and
                    // fewer show the footer. A null ent_list throws here and lands in the catch,
                    // which rolls pageNum back.
                    if (enterpriseListResponse.ent_list.size() == ServiceLimits.pageSize) {
                        refreshLayout.setIsOkLoading(true);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                footerView.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        refreshLayout.setIsOkLoading(false);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    // New entries are appended to the list from the first page, so entList must
                    // already be loaded. The adapter holds that list, so it grows on the UI thread
                    // and the adapter is told at once.
                    if (enterpriseListResponse.ent_list.size() > 0) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                entList.addAll(enterpriseListResponse.ent_list);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage() + "");
                    pageNum -= 1;
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Stops the load-more indicator on every path, including the early return
                    // after a failed response.
                    refreshLayout.setLoading(handler, false);
                    updateAdapter();
                }
            }
        });
    }

    private void showLoadError(String error, boolean hasNextPage) {
        loadingView.setError(handler, error, hasNextPage);
    }

    private void init() {

        LineTop lineTop = findViewById(R.id.lib_top);
        // onStop closes the screen and onStart opens an explanation dialog about following.
        lineTop.setTopStyle("我的关注");
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
                new MessageDialog(mContext, "确定", "关注雇主，可即时接收其发布的职位推送消息");
            }
        });
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_lv_gray, null);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setIsOkLoading(false);
        // A pull reloads page one without the loading view or the delay, and the layout is
        // disabled as the reload starts.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setEnabled(false);
                loadFocusEnts(false, false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMoreEnts();
            }
        });

        listView = findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each row view carries its EnterpriseProfile under tag_1; rows without one, such
                // as the footer, are ignored.
                final EnterpriseProfile data = (EnterpriseProfile) view.getTag(R.id.tag_1);
                if (data == null)
                    return;
                // Registers a callback for the detail screen that reloads page one, so follow
                // changes made there show up here.
                setActivityInterface(CompanyDetailActivity.class, new Callback() {
                    @Override
                    public void callback(Object object) {
                        loadFocusEnts(false, false);
                    }
                }, true);
                CompanyDetailActivity.launch(mContext, (int) data.enterprise_id,
                        data.account_id, false, false);
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        // Retry from the error view reloads with the loading view and the 500 ms delay.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadFocusEnts(true, true);
            }
        });

        // The footer is added before any adapter is set, which older Android versions require for
        // addFooterView. It stays hidden until the first load decides its state.
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        loadFocusEnts(true, false);
    }

    /**
     * Sends the cancel request for this account through a LifecycleCallback. onStart shows the
     * progress dialog, onStop closes it, onFinish runs the request and onError shows its message.
     * A failed response shows the server's error text, and success posts a confirmation toast to
     * the UI thread.
     */
    private void unfollowEnt(final EnterpriseProfile entData) {

        if (entData == null)
            return;

        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("取消关注中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject postData = new JSONObject();
                postData.put("ent_account_id", entData.account_id);

                BaseResponse servicePaymentInfo =
                        (ServicePaymentInfo) executeReq("shijianke_cancelFocusEnt",
                                postData, ServicePaymentInfo.class);
                if (!servicePaymentInfo.isSucc()) {
                    showMsg(servicePaymentInfo.getAppErrDesc());
                    return;
                }
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("已取消关注");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }
        });
    }

    /**
     * Same flow as unfollowEnt, with the follow request and its own dialog and success texts.
     * There is no null check here, so entData must be non-null.
     */
    private void followEnt(final EnterpriseProfile entData) {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("关注中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject postData = new JSONObject();
                postData.put("ent_account_id", entData.account_id);

                BaseResponse servicePaymentInfo =
                        (ServicePaymentInfo) executeReq("shijianke_stuFocusEnt",
                                postData, ServicePaymentInfo.class);
                if (!servicePaymentInfo.isSucc()) {
                    showMsg(servicePaymentInfo.getAppErrDesc());
                    return;
                }
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("关注成功");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }
        });
    }

    /**
     * Passes results straight to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the view id without acting on it, so no click is handled here.
     */
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_ent);
        init();
    }

    @Override
    protected void refreshMet() {
    }
}
