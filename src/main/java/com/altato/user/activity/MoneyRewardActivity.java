/*
 * Loads the reward rows for one account money detail on worker threads and shows them through a
 * RewardAdapter. loadData and loadMore share pageNum and rewardResponse with each other and with
 * refreshAdapter, which posts to handler so the adapter is only touched on the UI thread. loadMore
 * depends on an earlier successful loadData, because it reads the query timestamp from
 * rewardResponse and appends its rows to that response's list. Both request paths end in finally
 * blocks that refresh the adapter and stop the refresh or load-more indicator.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ActivistRewardResponse;
import com.altato.ApiRequest2;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.RewardItem;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.RewardAdapter;
import com.altato.lib.LineLoading;

import java.util.List;

import org.json.JSONObject;

/**
 * Shows the reward entries for one account money detail, one page of ServiceLimits.pageSize rows at
 * a time, with pull-to-refresh reloading from page 1 and load-more appending the next page.
 */
public class MoneyRewardActivity extends BaseActivity {

    MyRefreshLayout refreshLayout;
    ListView listView;
    LineLoading loadingView;
    /**
     * Read from the launch intent, defaulting to 0 when the extra is missing; loadData always
     * sends it, while loadMore leaves it out when it is 0.
     */
    long detailId;
    /**
     * Page most recently requested: loadData resets it to 1, and loadMore increments it before its
     * request and decrements it again if that request fails.
     */
    int pageNum = 1;
    /**
     * Response of the last full reload; its stu_list grows as loadMore appends pages, and it is
     * cleared after a failed reload or on destroy.
     */
    ActivistRewardResponse rewardResponse;
    RewardAdapter adapter;

    /**
     * Called from worker threads, so the adapter work is posted to handler; the first call builds
     * the adapter, and later calls pass the current list, or null after a failure, to
     * updateRewards.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                List<RewardItem> rewardItemList = rewardResponse != null ? rewardResponse.stu_list : null;
                if (adapter == null) {
                    adapter = new RewardAdapter(mContext, rewardItemList);
                    listView.setAdapter(adapter);
                } else {
                    adapter.updateRewards(rewardItemList);
                }
            }
        });
    }

    /**
     * showLoadding shows the full-screen loading view first, and isDelay waits 500 ms before
     * sending the request.
     */
    private void loadData(final boolean showLoadding, final boolean isDelay) {
        // Reset before the thread starts, so a reload always asks for page 1 whatever page
        // load-more had reached.
        pageNum = 1;
        if (showLoadding) {
            loadingView.setShowLoadding();
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (isDelay) {
                        Thread.sleep(500);
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONObject queryObj = new JSONObject();
                    queryObj.put("page_size", ServiceLimits.pageSize);
                    queryObj.put("page_num", pageNum);

                    jsonObject.put("query_param", queryObj);
                    jsonObject.put("account_money_detail_id", detailId);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ActivistRewardResponse response = apiRequest.requestSync(mContext, "shijianke_queryAcctSocialActivistReward", jsonObject, ActivistRewardResponse.class, handler);

                    // Returning here still runs the finally block, so the list is refreshed and
                    // the pull indicator stops even when a relogin is needed.
                    if (apiRequest.isNeedRelogin())
                        return;

                    AppUtils.cancelListTouch(handler, listView);

                    if (response != null) {
                        rewardResponse = response;
                        if (rewardResponse.stu_list == null || rewardResponse.stu_list.size() < 1) {
                            showError("暂时还没有赏金详情哦", false);
                        } else {
                            showError(null, false);
                        }

                        // Only a full page enables load-more. For example, with pageSize 20, a page
                        // of 20 rows allows another fetch and a page of 13 ends paging.
                        if (rewardResponse.stu_list != null && rewardResponse.stu_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        return;
                    }
                    // Failed reload: the list is emptied, the request's error is shown with retry
                    // enabled, and load-more is turned off.
                    rewardResponse = null;
                    showError(apiRequest.getErrMsg(), true);
                    refreshLayout.setIsOkLoading(false);

                } catch (Exception ex) {
                    // On an exception rewardResponse keeps its earlier value, so the list goes on
                    // showing the previous data.
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                } finally {
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    private void goBack() {
        finish();
    }

    private void loadMore() {
        pageNum++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (detailId != 0)
                        jsonObject.put("account_money_detail_id", detailId);

                    JSONObject queryObj = new JSONObject();
                    // Sends the timestamp returned with the last reload's response together with
                    // the next page number.
                    queryObj.put("timestamp", rewardResponse.query_param.timestamp);
                    queryObj.put("page_size", ServiceLimits.pageSize);
                    queryObj.put("page_num", pageNum);
                    jsonObject.put("query_param", queryObj);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ActivistRewardResponse nextPage = apiRequest.requestSync(mContext, "shijianke_queryAcctSocialActivistReward", jsonObject, ActivistRewardResponse.class, handler);
                    if (nextPage != null) {

                        AppUtils.cancelListTouch(handler, listView);

                        if (nextPage.stu_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }

                        // Appends into the reload's own list, so the refreshAdapter call in
                        // finally shows every page; for example, two full pages of 20 give 40
                        // rows.
                        if (nextPage.stu_list.size() > 0)
                            rewardResponse.stu_list.addAll(nextPage.stu_list);

                        return;
                    }
                    ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // for example, a failed request for page 3 leaves pageNum at 2, so the retry
                    // requests 3.
                    pageNum--;
                } catch (Exception ex) {
                    System.out.println("" + ex.getMessage());
                    pageNum--;
                } finally {
                    // Runs on every path, so the load-more indicator always stops, whether or not
                    // a page arrived.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        }).start();
    }

    private void showError(String errMsg, boolean isShow) {
        loadingView.setError(handler, errMsg, isShow);
    }

    private void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("赏金详情");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a first response returns a full page.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled while the pull-triggered reload runs, and loadData calls
                // finishRefresh in its finally block.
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
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // A retry from the error view shows the loading view and waits 500 ms before
                // requesting.
                loadData(true, true);
            }
        });
        loadData(true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);

        detailId = getIntent().getLongExtra("account_money_detail_id", 0);

        init();
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the loaded rows when the activity is destroyed.
        rewardResponse = null;
    }


}
