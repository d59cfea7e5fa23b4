/*
 * Shows the punch-clock records for one request id and lets the user punch in on a chosen record
 * using a one-shot device location. onCreate reads the request id and expiry flag, wires
 * pull-to-refresh to loadData and scroll load-more to loadMore, then loads the first page. Both
 * loaders fetch on worker threads, copy isExpired onto every item and hand the list to
 * refreshAdapter, which builds or updates the adapter on the handler thread. When the adapter
 * reports an item through itemCallback, it is stored in selectedRecord and location permission is
 * requested. startLocation then runs a single fix with a 12-second timeout, and onLocationChanged
 * passes the coordinates to submitPunch. On success submitPunch sets result 68 and reloads the
 * list.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.DialogUtil;
import com.altato.ServerApi;
import com.altato.ApiRequest2;
import com.altato.lib.LineLoading;
import com.altato.AppUtils;
import com.altato.PermissionCallback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.PunchClockAdapter;
import com.altato.user.entity.PunchClockEntity;
import com.altato.user.entity.PunchClockListEntity;
import com.altato.user.entity.ResultData;
import com.altato.Callback;
import com.altato.ActionCallback;

import java.util.List;

import org.json.JSONObject;

public class UserPunchClockActivity extends BaseActivity
        implements View.OnClickListener, AMapLocationListener {

    LineTop topBar;
    ListView listView;
    PunchClockAdapter adapter;
    MyRefreshLayout refreshLayout;
    LineLoading loadingView;
    /**
     * selectedRecord is the record the next punch is submitted for. It is set before location
     * starts, and submitPunch returns without doing anything while it is null.
     */
    PunchClockEntity selectedRecord;
    /**
     * isExpired is read from the intent (false by default) and copied onto every loaded item by
     * markExpired.
     */
    boolean isExpired;

    protected String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    @Override
    protected void refreshMet() {

    }

    /**
     * requestId is sent with every list query. It is narrowed to int for the punch call and is 0
     * when the intent lacks the extra.
     */
    long requestId = 0;
    /**
     * pageNum is shared by both loaders: loadData resets it to 1, and loadMore increments it
     * before requesting.
     */
    int pageNum = 1;


    /**
     * Location starts only from hasPermission; a denied permission leaves selectedRecord set but
     * does nothing else.
     */
    Callback itemCallback = new Callback() {
        @Override
        public void callback(Object data) {
            selectedRecord = (PunchClockEntity) data;

            // Asks for the location permission when it is missing; locates once it is granted.
            performCodeWithPermission("为了不影响您的正常使用，请您去设置中开启 允许程序使用定位 权限",
                    new PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            startLocation();
                        }

                        @Override
                        public void noPermission() {

                        }
                    }, locationPermissions
            );

        }
    };

    /**
     * punchData holds the whole list shown so far. loadMore appends its pages to punchData's list
     * and sends its query_param.timestamp with each later page.
     */
    PunchClockListEntity punchData;

    /**
     * loadData always restarts from page 1 and replaces punchData. isRefresh shows the loading
     * view first, and needWait adds a 500 ms pause before the request.
     */
    private void loadData(boolean isRefresh, final boolean needWait) {
        if (isRefresh) loadingView.setShowLoadding();
        pageNum = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (needWait) Thread.sleep(500);
                    ApiRequest2 api = new ApiRequest2();
                    JSONObject param = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    param.put("query_param",queryParam );
                    param.put("punch_the_clock_request_id", requestId);
                    PunchClockListEntity result = api.requestSync(UserPunchClockActivity.this.mContext,
                            "shijianke_entQueryStuPunchTheClockRecord",
                            param, PunchClockListEntity.class, handler);
                    AppUtils.cancelListTouch(handler, listView);
                    if (result != null) {
                        punchData = result;
                        markExpired(punchData.punch_the_clock_list);

                        if (punchData.punch_the_clock_list != null && punchData.punch_the_clock_list.size() >= 1) {
                            showError(null, false);
                        } else {
                            showError("暂时还没有兼客哦~", false);
                        }
                        // Load-more stays on only when a page comes back exactly full. With
                        // pageSize items remaining, one further empty page is requested before it
                        // turns off.
                        if (punchData.punch_the_clock_list != null
                                && punchData.punch_the_clock_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                    } else {
                        // On failure the list is cleared, the error is shown with a retry option
                        // and load-more is switched off.
                        punchData = null;
                        showError(api.getErrMsg(), true);

                        refreshLayout.setIsOkLoading(false);
                    }
                } catch (Exception ex) {
                    // An exception only shows a toast; punchData keeps its previous value.
                    ToastUtils.showShortToastAsync(
                            UserPunchClockActivity.this.mContext,
                            ex.getMessage(),
                            handler);
                } finally {
                    // The finally block runs on every path, so the adapter is refreshed and the
                    // refresh indicator ends even when the request throws.
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    /**
     * The posted task reads punchData when it runs on the handler thread, not when it is posted.
     * The adapter is created and wired to itemCallback only on the first call; later calls only
     * swap its items, which may be null.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                List<PunchClockEntity> items = null;
                if (punchData != null && punchData.punch_the_clock_list != null) {
                    items = punchData.punch_the_clock_list;
                }
                if (adapter == null) {
                    adapter = new PunchClockAdapter(mContext, items);
                    adapter.setCallback(itemCallback);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setItems(items);
                }
            }
        });
    }

    /**
     * pageNum advances before the request and is rolled back when the result is null or the request
     * throws, so the same page is asked for next time.
     */
    private void loadMore() {
        pageNum++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest2 api = new ApiRequest2();
                    JSONObject param = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    // The timestamp is taken from the first page's response and sent with every
                    // later page.
                    queryParam.put("timestamp", punchData.query_param.timestamp);
                    param.put("query_param",queryParam );
                    param.put("punch_the_clock_request_id", requestId);
                    PunchClockListEntity result = api.requestSync(UserPunchClockActivity.this.mContext,
                            "shijianke_entQueryStuPunchTheClockRecord",
                            param, PunchClockListEntity.class, handler);
                    if (result != null) {
                        AppUtils.cancelListTouch(handler, listView);
                        if (result.punch_the_clock_list != null
                                && result.punch_the_clock_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        // Only a non-empty page needs its items marked. A null page skips both the
                        // marking and the append.
                        if (result.punch_the_clock_list != null && result.punch_the_clock_list.size() > 0) {
                            markExpired(result.punch_the_clock_list);
                        }

                        final List<PunchClockEntity> newItems = result.punch_the_clock_list;
                        if (newItems != null) {
                            // The append and the adapter update run together on the handler
                            // thread, so the adapter receives the same list object that was just
                            // extended.
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    punchData.punch_the_clock_list.addAll(newItems);
                                    if (adapter != null) {
                                        adapter.setItems(punchData.punch_the_clock_list);
                                    }
                                }
                            });
                        }

                    } else {
                        ToastUtils.showShortToastAsync(
                                mContext,
                                api.getErrMsg(),
                                handler);
                        pageNum--;
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(
                            UserPunchClockActivity.this.mContext,
                            ex.getMessage(),
                            handler);
                    pageNum--;
                } finally {
                    // The load-more spinner is cleared on every path, including failures where
                    // pageNum was rolled back.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        }).start();
    }

    /**
     * Every item gets the activity-wide flag, overwriting whatever the server sent. A null or
     * empty list is left alone.
     */
    private void markExpired(List<PunchClockEntity> tempList) {
        if (tempList != null && tempList.size() >= 1) {
            for (PunchClockEntity apply : tempList) {
                apply.isExpired = isExpired;
            }
        }
    }

    private void showError(String err, boolean isShowRetry) {
        loadingView.setError(handler, err, isShowRetry);
    }

    /**
     * isRemoveTime also closes the loading dialog; the timeout and the start failure pass true.
     * The client is released and both fields are nulled, so the next startLocation builds a new
     * client. When no client exists, this does nothing to it, which lets onDestroy call it
     * unconditionally.
     */
    private void stopLocation(boolean isRemoveTime) {
        if (isRemoveTime) {
            DialogUtil.dismissLoadingDialog(handler);
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private AMapLocationClient locationClient = null;
    // 定位参数
    private AMapLocationClientOption locationOption = null;

    /**
     * locationTimeout runs 12000 ms after location starts if no usable fix has cancelled it. It
     * stops location and closes the dialog without punching.
     */
    Runnable locationTimeout = new Runnable() {
        @Override
        public void run() {
            stopLocation(true);
        }
    };

    /**
     * The request is a single battery-saving fix that includes an address, because the city name
     * is later taken from it. A cached location is allowed, and the client does not wait for the
     * newest fix. The loading dialog stays open until the timeout, a failure or submitPunch closes
     * it.
     */
    private void startLocation() {
        DialogUtil.showLoadingDialog(mContext, false, "打卡中...");
        try {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            locationClient.setLocationListener(this);
            locationOption.setNeedAddress(true);
            locationOption.setLocationCacheEnable(true);
            locationOption.setOnceLocationLatest(false);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
            handler.postTaskDelayed(locationTimeout, 12000);
        } catch (Exception ex) {
            ex.printStackTrace();
            stopLocation(true);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is accepted only when it is non-null and has a non-blank city code. Any other
        // callback is ignored, and the timeout then ends the attempt.
        if (amapLocation != null && AppUtils.isNotBlank(amapLocation.getCityCode())) {
            handler.removeCallbacks(locationTimeout);
            // Passing false keeps the loading dialog open; submitPunch closes it after the server
            // replies.
            stopLocation(false);
            String locationAddress = amapLocation.getAddress();
            // The city name is taken from the address string, not from the city code checked
            // above.
            String city = AppUtils.extractCityName(locationAddress);
            submitPunch("" + amapLocation.getLatitude(), "" + amapLocation.getLongitude(), city);
        }
    }

    /**
     * Coordinates arrive as strings built with string concatenation. The punch call runs on a
     * worker thread, and the dialog is closed before the result is checked.
     */
    private void submitPunch(final String lat, final String lng,
                             final String curCity) {
        if (selectedRecord == null) return;
        startThread(new Runnable() {
            @Override
            public void run() {
                ResultData res = ServerApi.punchTheClock(mContext, handler,
                        selectedRecord.apply_job_id,
                        (int) requestId,
                        lat, lng, curCity);
                closeLoadDialog();
                if (!res.isSucc) {
                    ToastUtils.showLongToastAsync(mContext, res.err, handler);
                } else {
                    DialogUtil.showResultDialog(mContext, false, "打卡成功", handler);
                    // Result code 68 marks a successful punch for the caller. The list is then
                    // reloaded without the loading view.
                    setResult(68);
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            loadData(false, false);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_apply_resume);
        init();
        loadData(true, false);
    }

    public void init() {
        topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle("签到记录");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        // requestId and isExpired must be read here, before the first loadData call in onCreate.
        requestId = getIntent().getLongExtra("punch_the_clock_request_id", 0);
        isExpired = getIntent().getBooleanExtra("pIsExpired", false);
        listView = findViewById(R.id.lvData);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until loadData sees a full first page.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled before the reload starts; loadData ends with
                // finishRefresh on every path.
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
                // A retry shows the loading view and waits 500 ms before requesting again.
                loadData(true, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is read but not used.
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a location client that may still be running, without touching the dialog.
        stopLocation(false);
    }
}
