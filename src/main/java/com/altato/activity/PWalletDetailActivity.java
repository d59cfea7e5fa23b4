/*
 * Lists the payroll records inside one wallet entry, chosen by the detail_list_id extra, with
 * paging and a way to correct a record's name and phone. loadData fetches page 1 and replaces
 * payrolls, while loadMore fetches the next page and appends. Both send their request in the
 * onFinish step of an executeReq LifecycleCallback and redraw through refreshAdapter in onStop.
 * The timestamp from the latest non-empty page 1 goes with every later request, the next refresh
 * included. Tapping a record opens a dialog whose new name and phone go to updateEmployeeInfo,
 * which checks them, sends the change and reloads page 1.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.PayrollAdapter;
import com.altato.enterprise.dialog.AccountConfirmDialog;
import com.altato.lib.LineLoading;
import com.altato.StudentListDetail;
import com.altato.PayrollCheckRecord;
import com.altato.ResultListener;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.Callback;
import com.altato.ActionCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 钱包明细页
 */
public class PWalletDetailActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private LineTop topBar;
    /**
     * Entry whose records are listed; 0 when the extra is missing.
     */
    private long detailListId;
    private String title;
    /**
     * Set only from a non-empty page-1 response; starts at 0.
     */
    private long timestamp;
    /**
     * Reset to 1 by loadData, raised by loadMore and lowered again when a load-more response is
     * not successful.
     */
    private int pageNum = 1;
    private PayrollAdapter adapter;
    /**
     * Replaced only when page 1 has records, so an empty page 1 leaves the earlier list in place;
     * loadMore appends to it.
     */
    private List<PayrollCheckRecord> payrolls;
    private MyRefreshLayout refreshLayout;
    private LineLoading loadingView;
    /**
     * True when opened with isFormPayWage; then both back paths open the wallet page before
     * finishing.
     */
    private boolean fromPayWage;


    /**
     * Posts to handler. The first call builds the adapter and attaches the item callback, and
     * later calls only swap its list.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new PayrollAdapter(mContext, payrolls);
                    listView.setAdapter(adapter);
                    adapter.setItemCallback(itemCallback);
                } else {
                    adapter.setItems(payrolls);
                }
            }
        });
    }

    /**
     * The dialog is filled with the record's name and phone. Its result passes sender as the new
     * name and data as the new phone, in that order, to updateEmployeeInfo.
     */
    Callback itemCallback = new Callback() {
        @Override
        public void callback(Object data) {
            final PayrollCheckRecord record = (PayrollCheckRecord) data;
            if (record == null) {
                return;
            }
            new AccountConfirmDialog(mContext, new ResultListener() {
                @Override
                public void handleResult(Object sender, Object data) {
                    updateEmployeeInfo(record, sender.toString(), data.toString());
                }
            }, record.payroll_check_name, record.telphone, "姓名或手机号填写有误，可重新修改，原先的工资不会被冒领，系统会将工资转移至修改后的人员账号中。", handler);
        }
    };

    /**
     * Checks run in this order on a background task, and each failure stops with an async toast:
     * empty name, a name shorter than 2 characters (e.g. one character), empty phone, then a phone
     * that is not 11 characters long or fails isPhoneNumber.
     */
    private void updateEmployeeInfo(final PayrollCheckRecord record,
                                    final String name, final String phone) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (record == null) {
                        return;
                    }
                    if (StringUtil.isEmpty(name)) {
                        ToastUtils.showLongToastAsync(mContext, "姓名不能为空", handler);
                        return;
                    }
                    if (name.length() < 2) {
                        ToastUtils.showLongToastAsync(mContext, "请输入2-12位姓名 ", handler);
                        return;
                    }
                    if (StringUtil.isEmpty(phone)) {
                        ToastUtils.showLongToastAsync(mContext, "手机号码 不能为空", handler);
                        return;
                    }
                    if (phone.length() != 11 || !AppUtils.isPhoneNumber(phone)) {
                        ToastUtils.showShortToastAsync(mContext, " 请填写11位正确手机号码", handler);
                        return;
                    }

                    // Shown only after every check passes, so rejected input never shows the
                    // dialog.
                    showLoadDialog(" 修改中...");
                    JSONObject jsonObject = new JSONObject();
                    // item_id picks the record; the new phone and true name replace what it held.
                    jsonObject.put("item_id", record.item_id);
                    jsonObject.put("telphone", phone);
                    jsonObject.put("true_name", name);
                    BaseResponse response = (ServicePaymentInfo) executeReq(
                            "shijianke_entChangeSalaryUnConfirmStu", jsonObject, ServicePaymentInfo.class);
                    closeLoadDialog();
                    if (!response.isSucc()) {
                        ToastUtils.showShortToastAsync(mContext, response.getAppErrDesc(), handler);
                        return;
                    }

                    ToastUtils.showLongToastAsync(mContext, "修改成功", handler);
                    // On success page 1 reloads through handler, without the loading view or
                    // delay.
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            loadData(false, false);
                        }
                    });
                } catch (Exception ex) {
                }
            }
        });
    }

    private void initView() {
        topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle(title);
        topBar.setRtxtGone();
        // onStart does nothing; onStop leaves the page the same way onBackPressed does.
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                if (fromPayWage) {
                    startActivity(new Intent(mContext, PWalletActivity.class));
                }
                finish();
            }
        });

        listView = findViewById(R.id.lsv_wallet_detail);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Load-more stays off until a full page arrives.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks further swipes while this reload runs.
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
                // The retry click shows the loading view and waits 500 ms before reloading.
                loadData(true, true);
            }
        });
    }

    /**
     * Always starts again from page 1 but keeps the stored timestamp. showLoading switches the
     * loading view to its loading state first, and delay waits 500 ms inside onFinish before the
     * request.
     */
    public void loadData(final boolean showLoading, final boolean delay) {
        this.pageNum = 1;
        if (showLoading) {
            loadingView.setShowLoadding();
        }
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                if (delay) {
                    Thread.sleep(500);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("detail_list_id", detailListId);
                Paging.putPagingParams(jsonObject, pageNum, ServiceLimits.pageSize,
                        timestamp);
                StudentListDetail response = executeReq(
                        "shijianke_queryAcctDetailItem_v3", jsonObject,
                        StudentListDetail.class);
                // A failed response shows the server message with retry and leaves the enable
                // state of load-more unchanged.
                if (!response.isSucc()) {
                    loadingView.setError(handler, response.getAppErrDesc(), true);
                    return;
                }

                // An empty page 1 shows the empty-records message without retry and keeps the old
                // timestamp and payrolls.
                if (response.stu_list == null || response.stu_list.size() < 1) {
                    loadingView.setError(handler, "暂无交易记录", false);
                } else {
                    timestamp = response.query_param.timestamp;
                    payrolls = response.stu_list;
                    loadingView.setError(handler, null);
                }

                // Load-more is enabled only when the page is exactly pageSize long.
                if (response.stu_list != null
                        && response.stu_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onError(String errMsg) throws Exception {
                showMsg(errMsg);
            }

            @Override
            public void onStop() throws Exception {
                refreshAdapter();
                refreshLayout.finishRefresh(handler);
            }
        });
    }

    /**
     * Raises the page before the request. Example: after page 1, this asks for page 2; a response
     * that is not successful sets it back to 1 so the next scroll asks for page 2 again.
     */
    public void loadMore() {
        pageNum = pageNum + 1;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("detail_list_id", detailListId);
                Paging.putPagingParams(jsonObject, pageNum, ServiceLimits.pageSize,
                        timestamp);
                StudentListDetail response = executeReq(
                        "shijianke_queryAcctDetailItem_v3", jsonObject,
                        StudentListDetail.class);
                if (!response.isSucc()) {
                    pageNum = pageNum - 1;
                    showMsg(response.getAppErrDesc());
                    return;
                }
                if (response.stu_list != null
                        && response.stu_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
                // Records are appended to the list from page 1; an empty page adds nothing.
                if (response.stu_list != null && response.stu_list.size() > 0) {
                    payrolls.addAll(response.stu_list);
                }
            }

            @Override
            public void onError(String errMsg) throws Exception {
                showMsg(errMsg);
            }

            @Override
            public void onStop() throws Exception {
                // Ends the load-more spinner, then redraws with the grown list.
                refreshLayout.setLoading(handler, false);
                refreshAdapter();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same exit as the top bar's onStop.
        if (fromPayWage) {
            startActivity(new Intent(mContext, PWalletActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        // Read before initView, which uses title for the top bar.
        detailListId = getIntent().getLongExtra("detail_list_id", 0);
        fromPayWage = getIntent().getBooleanExtra("isFormPayWage", false);
        title = getIntent().getStringExtra("pTitle");
        initView();
        // The first load shows the loading view and has no delay.
        loadData(true, false);
    }

    @Override
    protected void refreshMet() {

    }
}
