/*
 * Shows a paged list of enterprises whose name matches a search string passed in the launching
 * intent, filtered by the user's index city. initView wires the title bar, pull-to-refresh,
 * load-more, item clicks and the loading view, then starts the first load. loadData fetches page 1
 * on a background thread and replaces entList. loadMore asks for the next page with the timestamp
 * that loadData stored and appends the result. Both share pageNum, timestamp and entList and post
 * UI work through handler, and updateAdapter builds the adapter on first use and refreshes it
 * after each request.
 */
package com.altato.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.EnterpriseListResponse;
import com.altato.EnterpriseProfile;
import com.altato.ApiRequest2;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.AppUtils;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.EnterpriseAdapter;
import com.altato.ActionCallback;

import java.util.List;

import org.json.JSONObject;

public class UserSearchMoreEntActivity extends BaseActivity {
    private MyRefreshLayout refreshLayout;
    private List<EnterpriseProfile> entList;
    private ListView listView;
    private LineLoading lineLoading;
    /**
     * Taken from the first-page response and sent with every later page request, so loadMore
     * relies on an earlier loadData having succeeded.
     */
    private Long timestamp;
    private EnterpriseAdapter adapter;
    /**
     * One-based page index shared by both loaders. loadData resets it to 1, and loadMore raises it
     * before asking and lowers it again on failure. For example, after page 1 a load-more asks for
     * page 2, and if that fails it drops back to 1 so the next try asks for page 2 again.
     */
    private int pageNum = 1;
    /**
     * Replaced in onCreate by the intent extra, sent as enterprise_name in every request, and
     * passed to the adapter on each update.
     */
    private String searchKeyword = "";

    /**
     * Posts to the handler so the ListView is only touched from the UI thread. The first call
     * creates and attaches the adapter, and later calls give it the current entList.
     */
    private void updateAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new EnterpriseAdapter( mContext,entList);
                    listView.setAdapter(adapter);
                } else {
                    adapter.updateItems(entList);
                }
                adapter.setSearchKeyword(searchKeyword);
            }
        });
    }

    /**
     * isShowLoadding puts the loading view into its loading state first, and isDelayed makes the
     * worker wait 500 ms before sending. The call is (true, false) on open, (false, false) on
     * pull-to-refresh and (true, true) on retry.
     */
    private
    void loadData(final boolean isShowLoadding, final boolean isDelayed) {
        // The reset happens on the caller's thread before the worker starts, so this request
        // always asks for page 1.
        pageNum = 1;
        if (isShowLoadding) lineLoading.setShowLoadding();
        final Context context = this.mContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isDelayed) Thread.sleep(500);
                    JSONObject postObj = new JSONObject();
                    JSONObject queParam = new JSONObject();
                    queParam.put("page_size", ServiceLimits.pageSize);
                    queParam.put("page_num", pageNum);
                    postObj.put("query_param", queParam);
                    JSONObject entParam = new JSONObject();
                    entParam.put("enterprise_name", searchKeyword);
                    entParam.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                    postObj.put("query_condition", entParam);
                    ApiRequest2 apiRequest2 = new ApiRequest2();
                    EnterpriseListResponse response =
                            apiRequest2.requestSync(context,
                                    "shijianke_queryEnterpriseList", postObj,
                                    EnterpriseListResponse.class, handler);
                    // Returning here skips the rest of the try block, but the finally block still
                    // updates the adapter and ends the refresh.
                    if (apiRequest2.isNeedRelogin()) return;
                    AppUtils.cancelListTouch(handler, listView);
                    if (response != null) {
                        // Kept so that later loadMore requests can send it.
                        timestamp = response.query_param.timestamp;
                        entList = response.ent_list;
                        // A null or empty list shows a message without the retry flag, while a
                        // non-empty list passes null to clear any error.
                        if (entList == null || entList.size() < 1) {
                            showError("暂时更多雇主", false);
                        } else {
                            showError(null, false);
                        }
                        // Only a full page enables load-more. With a page size of 20, 20 items
                        // turn it on and 13 turn it off.
                        if (entList != null && entList.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                    } else {
                        // A null response shows the request's error text with the retry flag set
                        // and disables load-more.
                        showError(apiRequest2.getErrMsg(), true);
                        refreshLayout.setIsOkLoading(false);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // These run on every path, including exceptions and the relogin return, so the
                    // list and the refresh indicator never stay stale.
                    updateAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    /**
     * Appends the next page to the list that loadData built.
     */
    private void loadMore() {
        final Context context = this.mContext;
        pageNum++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject postObj = new JSONObject();
                    JSONObject queParam = new JSONObject();
                    // Unlike the first-page request, this one carries the stored timestamp.
                    queParam.put("timestamp", timestamp);
                    queParam.put("page_size", ServiceLimits.pageSize);
                    queParam.put("page_num", pageNum);
                    postObj.put("query_param", queParam);
                    JSONObject entParam = new JSONObject();
                    entParam.put("enterprise_name", searchKeyword);
                    entParam.put("city_id", UserPrefs.getUserIndexCityId(context));
                    postObj.put("query_condition", entParam);
                    ApiRequest2 apiRequest2 = new ApiRequest2();
                    EnterpriseListResponse response =
                            apiRequest2.requestSync(context,
                                    "shijianke_queryEnterpriseList", postObj,
                                    EnterpriseListResponse.class, handler);
                    if (response != null) {
                        AppUtils.cancelListTouch(handler, listView);
                        // Same full-page rule as loadData decides whether more pages can be
                        // requested.
                        if (response.ent_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        // New items are added to the list that loadData set, which the adapter
                        // holds, so it grows on the UI thread and the adapter is told at once.
                        if (response.ent_list.size() > 0) {
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    entList.addAll(response.ent_list);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShortToastAsync(mContext, apiRequest2.getErrMsg(), handler);
                        // the page was not loaded, so step back
                        pageNum--;
                    }
                } catch (Exception e) {
                    // On an exception the page is rolled back the same way as on a null response.
                    System.out.println("" + e.getMessage());
                    pageNum--;
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Always clears the loading-more state, then updateAdapter re-hands the list
                    // and keyword to the adapter.
                    refreshLayout.setLoading(handler, false);
                    updateAdapter();
                }
            }
        }).start();
    }

    /**
     * Delegates to the loading view through the handler. A null errStr is how the loaders clear
     * the error.
     */
    private void showError(String errStr, boolean shouRefresh) {
        lineLoading.setError(handler, errStr, shouRefresh);
    }

    private void initView() {
        LineTop topLine = findViewById(R.id.lib_top);
        topLine.setTopStyle("更多雇主");
        topLine.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a first page comes back full.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disables the swipe gesture before reloading, so another pull cannot start a
                // second reload while this one runs.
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's enterprise is read from the view tag rather than by position, and rows
                // without that tag are ignored.
                EnterpriseProfile enterpriseProfile = (EnterpriseProfile) view.getTag(R.id.tag_1);
                if (enterpriseProfile == null) return;
                // The enterprise_id is narrowed to int for the launch call.
                CompanyDetailActivity.launch(mContext, (int) enterpriseProfile.enterprise_id, "", false, false);
            }
        });

        lineLoading = findViewById(R.id.lineLoading);

        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // A retry shows the loading state and waits 500 ms before asking again.
                loadData(true, true);
            }
        });
        // Runs last because the worker and its callbacks use lineLoading, refreshLayout and
        // listView, which must already be found.
        loadData(true, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user_work_resume);
        // If the extra is absent, getStringExtra returns null, which replaces the empty default.
        searchKeyword = getIntent().getStringExtra("searchStr");
        initView();

    }

    @Override
    protected void refreshMet() {

    }
}
