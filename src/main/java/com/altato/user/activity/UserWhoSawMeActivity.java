/*
 * Shows the enterprises that viewed the student's profile, with pull-to-refresh, paged loading,
 * follow and unfollow toggles, and shortcut buttons. onCreate calls init to bind views and
 * listeners, then loadData fetches page 1 on a background thread and replaces entList. loadMore
 * fetches the next page, sending the timestamp saved from page 1, and appends the results to
 * entList. Both loaders finish by calling refreshAdapter, which posts to the UI handler to create
 * the adapter or hand it the current list. pageNum, timestamp and entList are shared by both
 * loaders, and focusListener is handed to the adapter so row actions flip follow state and call
 * the server.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.EnterpriseListResponse;
import com.altato.EnterpriseProfile;
import com.altato.HomeTabType;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceLimits;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.ResumeActivityNew;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.WhoSawMeAdapter2;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONObject;

public class UserWhoSawMeActivity extends BaseActivity implements View.OnClickListener {
    private MyRefreshLayout refreshLayout;//刷新
    private ListView listView;//列表
    /**
     * Current rows: replaced as a whole by loadData and grown in place by loadMore.
     */
    private List<EnterpriseProfile> entList;
    private WhoSawMeAdapter2 adapter;
    /**
     * Stays 0 until a first-page response carries a query_param, and is sent back with every later
     * loadMore request.
     */
    private long timestamp = 0;
    /**
     * 1-based page index: reset to 1 by loadData, raised before each loadMore, and lowered again
     * when that load fails.
     */
    private int pageNum = 1;
    /**
     * Appended under the list in init and starts hidden; the loaders show it once a short page
     * marks the end of the data.
     */
    private View footerView;
    private LineLoading loadingView;
    private LineTop topBar;
    private ScrollView noDataView;
    private String extraText;


    /**
     * Called from background tasks, so the work is posted to the handler to touch the ListView on
     * the UI thread. The first call builds the adapter with focusListener and attaches it, and
     * later calls only pass in the current entList.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {


            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new WhoSawMeAdapter2(mContext, entList, focusListener);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setList(entList);
                }
            }
        });
    }

    /**
     * isShowLoading shows the full-screen loading state first, and isNeedDelay adds a 500 ms sleep
     * before the request, which only the retry click uses. pageNum is reset before the thread
     * starts, so this request always asks for page 1.
     */
    private void loadData(boolean isShowLoading, final boolean isNeedDelay) {
        if (isShowLoading) {
            loadingView.setShowLoadding();
        }
        pageNum = 1;
        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (isNeedDelay)
                        Thread.sleep(500);
                    // The request body is {"query_param":{"page_size":…,"page_num":1}}; unlike
                    // loadMore it carries no timestamp.
                    JSONObject object = new JSONObject();
                    JSONObject queryParams = new JSONObject();
                    queryParams.put("page_size", ServiceLimits.pageSize);// pagesize
                    queryParams.put("page_num", pageNum);// currentpage
                    object.put("query_param", queryParams);
                    EnterpriseListResponse resp = executeReq("shijianke_stuQueryEntViewList", object, EnterpriseListResponse.class);
                    if (resp.isSucc()) {
                        entList = resp.ent_list;
                        PageQuery paqu = resp.query_param;
                        // If the server omits query_param, the previous timestamp is kept.
                        if (paqu != null) {
                            timestamp = paqu.timestamp;
                        }
                        // A null or empty first page puts the no-data message into loadingView,
                        // while a non-empty page clears the error state.
                        if (entList == null || entList.size() < 1) {
                            loadingView.setImgAndError(handler, "暂时没有关注任何人", "", 0, 100, 100, false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    footerView.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            showError(null, false);
                        }
                        // Only a page of exactly ServiceLimits.pageSize items can have more behind
                        // it, so only then is load-more enabled and the footer hidden. A shorter
                        // or null page is treated as the end and shows the footer.
                        if (entList == null || entList.size() != ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            refreshLayout.setIsOkLoading(true);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    footerView.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        // The server's error text is shown with retry enabled, so tapping the
                        // loading view runs loadData(true, true).
                        showError(resp.getAppErrDesc(), true);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                footerView.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Exceptions, such as network or JSON failures, only raise a toast, but the
                    // finally block still runs. The adapter therefore receives whatever entList
                    // holds, and the refresh indicator is stopped either way.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    /**
     * pageNum is raised on the calling thread before the task starts. For example, after page 1 it
     * becomes 2 and page 2 is requested; on a server error or exception it drops back to 1, so the
     * next load-more asks for page 2 again.
     */
    private void loadMore() {
        pageNum++;
        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject object = new JSONObject();
                    JSONObject queryParams = new JSONObject();
                    queryParams.put("page_size", ServiceLimits.pageSize);// pagesize
                    queryParams.put("page_num", pageNum);// currentpage
                    // Sends the timestamp captured from the first page along with the page number.
                    queryParams.put("timestamp", timestamp);
                    object.put("query_param", queryParams);
                    EnterpriseListResponse resp = executeReq("shijianke_stuQueryEntViewList", object, EnterpriseListResponse.class);
                    if (resp.isSucc()) {
                        final List<EnterpriseProfile> list = resp.ent_list;
                        // Uses the same full-page rule as loadData: only exactly pageSize items
                        // keep load-more enabled.
                        if (list == null || list.size() != ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            refreshLayout.setIsOkLoading(true);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    footerView.setVisibility(View.GONE);
                                }
                            });
                        }
                        // A null or empty page appends nothing. Otherwise the append and
                        // notifyDataSetChanged are posted to the handler, so entList is changed
                        // only on the UI thread, and this post is queued before refreshAdapter's
                        // post in the finally block.
                        if (resp.ent_list != null && resp.ent_list.size() > 0) {
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    entList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
                        pageNum--;
                    }

                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    pageNum--;
                } finally {
                    // Clears the load-more indicator on success, failure and exception alike.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Posts an empty body to shijianke_refreshResume, showing a wait dialog in onStart and closing
     * it in onStop. The server's error text is shown on failure, and a success toast on success.
     * The method is synchronized on the activity.
     */
    private synchronized void refreshResume() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("请稍候…");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject reqObj = new JSONObject();
                BaseResponse resp = executeReq("shijianke_refreshResume", reqObj, ServicePaymentInfo.class);
                if (!resp.isSucc()) {
                    showMsg(resp.getAppErrDesc());
                    return;
                }
                ToastUtils.showShortToastAsync(mContext, "刷新成功", handler);
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }
        });
    }

    @Override
    protected void refreshMet() {
    }

    /**
     * Passes the handler so loadingView can be updated from the loaders' background threads.
     */
    private void showError(String error, boolean ifReRefresh) {
        loadingView.setError(handler, error, ifReRefresh);
    }

    // toggles the follow state locally, then syncs it with the server
    Callback focusListener = new Callback() {

        @Override
        public void callback(Object obj) {
            // The cast assumes the adapter passes an EnterpriseProfile, and a null profile is
            // ignored.
            EnterpriseProfile profile = (EnterpriseProfile) obj;
            if (profile == null)
                return;
            // A status of 1 counts as followed and is cleared to 0 before the unfollow request;
            // any other value is set to 1 before the follow request. The local change comes first,
            // so notifyDataSetChanged redraws the row at once.
            if (profile.student_focus_status == 1) {
                profile.student_focus_status = 0;
                cancelFocus(profile);
            } else {
                profile.student_focus_status = 1;
                focusEnt(profile);
            }
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * Sends the profile's ent_account_id to shijianke_cancelFocusEnt inside a wait dialog. Server
     * errors are shown as messages, and the success message is posted to the UI thread.
     */
    private void cancelFocus(final EnterpriseProfile profile) {
        if (profile == null)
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
                JSONObject reqObj = new JSONObject();
                reqObj.put("ent_account_id", profile.ent_account_id);
                BaseResponse resp = executeReq("shijianke_cancelFocusEnt", reqObj, ServicePaymentInfo.class);
                if (!resp.isSucc()) {
                    showMsg(resp.getAppErrDesc());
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
     * Same shape as cancelFocus but calls shijianke_stuFocusEnt. It has no null check of its own;
     * its only caller, focusListener, returns early on null.
     */
    private void focusEnt(final EnterpriseProfile profile) {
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
                JSONObject reqObj = new JSONObject();
                reqObj.put("ent_account_id", profile.ent_account_id);
                BaseResponse resp = executeReq("shijianke_stuFocusEnt", reqObj, ServicePaymentInfo.class);
                if (!resp.isSucc()) {
                    showMsg(resp.getAppErrDesc());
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
     * Must run after setContentView because every view is looked up here. The top bar's onStart
     * opens a web page with extraText, and onStop finishes the activity.
     */
    public void init() {
        topBar = findViewById(R.id.lib_top);
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                AppUtils.openWebPage(mContext, extraText);
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        // Inflated without a parent and added to the list at the end of init, before
        // refreshAdapter ever sets an adapter.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_lv_gray, null);
        listView = findViewById(R.id.lvData);
        refreshLayout = findViewById(R.id.refreshLayout);
        loadingView = findViewById(R.id.lineLoading);
        noDataView = findViewById(R.id.sv_no_data);
        // The no-data state is shown through loadingView, so this scroll view stays hidden.
        noDataView.setVisibility(View.GONE);
        findViewById(R.id.img_refresh_resume).setOnClickListener(this);
        findViewById(R.id.rl_apply).setOnClickListener(this);
        findViewById(R.id.rl_toComplete).setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's data is read from the view's tag instead of the position. The footer
                // has no tag set in this class, so tapping it hits the null return.
                EnterpriseProfile profile = (EnterpriseProfile) view.getTag(R.id.tag_data);
                if (profile == null)
                    return;
                CompanyDetailActivity.launch(mContext, profile.ent_id, "", false, false);
            }
        });
        // Load-more stays off until a first page arrives with exactly pageSize items.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh layout is disabled while the reload runs, and the reload is made
                // without the full-screen loading view.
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
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retrying from the error view shows loading and waits 500 ms before the request.
                loadData(true, true);
            }
        });
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
            // Both refresh ids run the same resume refresh, but only img_refresh_resume gets this
            // listener in init.
            case R.id.img_refresh_resume:
                refreshResume();
                break;
            case R.id.rl_apply:
                //前去申请
                Intent intent = new Intent(mContext, MainAppActivityNew.class);
                // CLEAR_TOP with the tab code brings the main activity forward on the user home
                // tab instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("BottomClickEnum", HomeTabType.UserIndex.getCode());
                startActivity(intent);
                break;
            case R.id.rl_toComplete:
                //简历完善
                startActivity(new Intent(mContext, ResumeActivityNew.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_saw_me);
        init();
        // init has to come first because loadData uses loadingView, refreshLayout and footerView.
        loadData(true, false);
    }

}
