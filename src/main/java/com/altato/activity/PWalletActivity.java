/*
 * Shows the user's wallet: the balance, an optional advance amount and a paged list of account
 * records, with entry points to withdrawal, a help page and customer service. onCreate first shows
 * the cached balance, then starts two loads at the same time. loadDetails fetches a page of
 * records and the current balance on a plain thread and posts view changes to handler.
 * loadResumeDetail fetches the identity-verification status that the withdraw button checks.
 * Swipe-refresh, the retry click and refreshMet reload page 1, and scrolling to the end loads the
 * next page; details, queryParam and balance are written on background threads and read on the UI
 * thread.
 */
package com.altato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ResumeDetail;
import com.altato.DialogUtil;
import com.altato.enterprise.dialog.SetPayPwdDialog;
import com.altato.PageOpener;
import com.altato.DataCallback;
import com.altato.ApiRequest2;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.AcctDetailResponse;
import com.altato.FileUriHelper;
import com.altato.AcctDetailItem;
import com.altato.AppUtils;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.MoneyRewardActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.PageQuery;
import com.altato.ActionCallback;
import com.altato.AuthStatus;
import com.altato.ItemAdapter2;

import java.util.List;

import org.json.JSONObject;

/**
 * 钱包页
 */
@Route(path = "/other/MyWalletActivity")
public class PWalletActivity extends BaseActivity implements View.OnClickListener {
    private Activity activity;
    private ListView listView;
    /**
     * Records shown in the list: replaced by a page-1 load and appended to by a load-more.
     */
    public List<AcctDetailItem> details;
    private ItemAdapter2 adapter;
    private ResumeDetail resumeDetail;
    /**
     * Account amount in hundredths, divided by 100.0 for display; a value of 0 blocks withdrawal
     * in onClick.
     */
    private int balance;
    private TextView balanceText;
    private TextView advanceText;
    private MyRefreshLayout refreshLayout;
    private LineLoading loadingView;

    /**
     * Paging state sent with every detail request. It is created on first use and then replaced by
     * the query_param each successful response returns, so fields echoed by the server, such as
     * timestamp and page_num, feed the next request.
     */
    private PageQuery queryParam;

    int pageNo = 1;

    /**
     * Drops the timestamp carried over from the last response so the pull-to-refresh request goes
     * out without it, then reloads page 1 with no delay.
     */
    private void resetQuery() {
        if (queryParam != null) {
            queryParam.timestamp = null;
        }
        loadDetails(false, false);
    }

    /**
     * Fetches the resume detail whose id_card_verify_status decides whether withdrawal may start;
     * until it arrives resumeDetail stays null and the withdraw tap is ignored. A failed response
     * puts the server message on the loading view with retry.
     */
    private void loadResumeDetail() {
        showLoadDialog("加载中...");

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject jsonObject = new JSONObject();
                    ResumeDetail res = executeReq("shijianke_getResumeDetail", jsonObject,
                            ResumeDetail.class);
                    // Closed before the result is checked so the dialog goes away on both the
                    // success and the failure branch.
                    closeLoadDialog();
                    if (!res.isSucc()) {
                        loadingView.setError(handler, res.getAppErrDesc(), true);
                        return;
                    }
                    loadingView.setError(handler, null);
                    resumeDetail = res;
                } catch (Exception e) {
                    closeLoadDialog();
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * isLoadMore asks for the next page and appends; otherwise it asks for page 1 and replaces the
     * list. delayLoad waits 500 ms before the request.
     */
    private void loadDetails(boolean isLoadMore, boolean delayLoad) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (delayLoad) {
                        Thread.sleep(500);
                    }
                    JSONObject jsonObject = new JSONObject();
                    if (queryParam == null) {
                        queryParam = new PageQuery();
                        // Page size is ServiceLimits.pageSize. The same limit decides below whether
                        // more pages may exist.
                        queryParam.page_size = ServiceLimits.pageSize;
                    }
                    // Example: after page 2 has loaded, a load-more sends page_num 3; if it fails,
                    // the rollback below sets it back to 2 so the next scroll asks for page 3
                    // again.
                    if (isLoadMore) {
                        queryParam.page_num += 1;
                    } else {
                        queryParam.page_num = 1;
                    }

                    String objJson = Paging.toJson(queryParam);
                    jsonObject.put("query_param", new JSONObject(objJson));
                    ApiRequest2 apiRequest = new ApiRequest2();
                    Object result = apiRequest.requestSync(mContext,
                            "shijianke_queryAcctDetail_v2", jsonObject,
                            AcctDetailResponse.class, handler);
                    // A null result means the request failed; apiRequest then holds the message
                    // shown with retry.
                    if (result == null) {
                        if (isLoadMore) {
                            queryParam.page_num -= 1;
                        }
                        loadingView.setError(handler, apiRequest.getErrMsg(), true);
                        return;
                    }

                    AcctDetailResponse response = (AcctDetailResponse) result;
                    // From here on the paging state is the server's copy, so the next load-more
                    // increments the page number the server returned.
                    queryParam = response.query_param;
                    balance = response.acct_amount;
                    // Cached as a string so initView can show this amount on the next open before
                    // any network reply.
                    UserPrefs.setAcctAmount(mContext, "" + balance);
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            // An acct_amount of 1234 becomes 12.34 before formatting; the advance
                            // line is shown only for a positive amount.
                            balanceText.setText("" + AppUtils.formatTwoDecimals(response.acct_amount / 100.0));
                            if (response.advance_amount > 0) {
                                advanceText.setVisibility(View.VISIBLE);
                                advanceText.setText("预付款：" + AppUtils.formatTwoDecimals(response.advance_amount / 100.0));
                            } else {
                                advanceText.setVisibility(View.GONE);
                            }
                            // Checked on every successful load, load-more included, so the
                            // pay-password dialog opens each time while the flag stays 0.
                            if (response.has_set_bag_pwd == 0) {
                                SetPayPwdDialog.showPayPwd(activity, mContext, handler);
                            }
                        }
                    });
                    List<AcctDetailItem> detailList = response.detail_list;
                    if (detailList != null) {
                        // A full page (size at least pageSize) enables load-more. A shorter page
                        // means the end was reached.
                        if (detailList.size() >= ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }

                        AppUtils.cancelListTouch(handler, listView);
                        // Example: page 1 with 3 records sets details to those 3; a following
                        // load-more with 2 records makes it 5.
                        if (details == null || !isLoadMore) {
                            details = response.detail_list;
                        } else {
                            details.addAll(response.detail_list);
                        }
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                refreshList();
                            }
                        });
                    }

                } catch (Exception e) {
                    loadingView.setError(handler, mContext.getString(R.string.normal_exception), true);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                    if (isLoadMore) {
                        refreshLayout.setLoading(handler, false);
                    } else {
                        refreshLayout.finishRefresh(handler);
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on handler after details was set from a non-null list. The adapter is built once with
     * the click listener, later loads only swap its items, and the withdraw button becomes visible
     * once a list has loaded.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new ItemAdapter2(mContext, details);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(itemClickListener);
        } else {
            adapter.setItems(details);
        }

        if (details.size() != 0) {
            loadingView.setError(handler, null);
        } else {
            loadingView.setError(handler, "暂无交易记录");
        }
        findViewById(R.id.tv_takeout).setVisibility(View.VISIBLE);
    }

    private void closeWallet() {
        finish();
    }

    private void initView() {
        balanceText = findViewById(R.id.tv_wallet_balance);
        // Last cached balance, shown until loadDetails brings the current one.
        balance = UserPrefs.getAcctAmount(activity);
        balanceText.setText("" + AppUtils.formatTwoDecimals(balance / 100.0));
        listView = findViewById(R.id.lsv_wallet);
        advanceText = findViewById(R.id.tv_advance_amount);
        findViewById(R.id.img_info).setOnClickListener(this);
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle(getResources().getString(R.string.wallet_title), getResources().getString(R.string.wallet_customer_service));
        // onStart opens the customer service page with this page's tag, and onStop closes the
        // wallet the same way as the back key.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                PageOpener.openCustomerService(mContext, "jkzp/wallet", "钱包页");
            }

            @Override
            public void onStop() {
                closeWallet();
            }
        });
        findViewById(R.id.tv_takeout).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Load-more stays off until a page comes back full.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks further swipes while this reload runs.
                refreshLayout.setEnabled(false);
                resetQuery();
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadDetails(true, false);
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // The retry click reloads page 1 after the 500 ms delay.
                loadDetails(false, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the verification status only for result code 46; the authentication screen is
        // started with request code 46.
        if (resultCode == 46) {
            loadResumeDetail();
        }
    }

    /**
     * Handles a tap on a record: clears its red dot locally, then opens a screen chosen by
     * money_detail_type.
     */
    DataCallback itemClickListener = new DataCallback() {

        @Override
        public void onData(AcctDetailItem data) {
            // Only the in-memory item changes; the list is redrawn to hide the dot.
            if (data.small_red_point > 0) {
                data.small_red_point = 0;
                adapter.notifyDataSetChanged();
            }

            // Type 4 opens the record's detail list titled as a payment list, and type 6 opens the
            // reward screen; both pass account_money_detail_list_id under different extra keys.
            if (data.money_detail_type == 4) {
                Intent intent = new Intent(mContext, PWalletDetailActivity.class);
                intent.putExtra("detail_list_id", data.account_money_detail_list_id);
                intent.putExtra("pTitle", "支付列表");
                startActivity(intent);
            }

            if (data.money_detail_type == 6) {
                Intent intent = new Intent(mContext, MoneyRewardActivity.class);
                intent.putExtra("account_money_detail_id", data.account_money_detail_list_id);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onBackPressed() {
        closeWallet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_info:
                FileUriHelper.openWebPage(mContext, "/wap/toMoneyBagTipPage");
                break;
            case R.id.tv_takeout:
                // Ignored until loadResumeDetail has succeeded.
                if (resumeDetail == null) {
                    return;
                }
                // Any status other than AuthenticatedOk stops withdrawal; the dialog's cancel
                // listener starts authentication for a result.
                if (AuthStatus.valueOf(resumeDetail.id_card_verify_status) != AuthStatus.AuthenticatedOk) {
                    ConfirmDialog cfd = new ConfirmDialog(mContext, "稍后认证",
                            "立即认证", "先完成实名认证才能提现呦~", "提示");
                    cfd.setCancelListener(new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(mContext, UserAuthenticationActivity.class);
                            startActivityForResult(intent, 46);
                        }
                    });
                    return;
                }


                // A zero balance shows a toast instead of opening withdrawal.
                if (balance == 0) {
                    ToastUtils.showShortToast(activity, "抱歉，账户余额为0无法取现!");
                    return;
                }
                Intent intent = new Intent(mContext, TakeMoneyActivity.class);
                // Passed in whole units under the key "Ballance", e.g. 1234 becomes 12.34f.
                intent.putExtra("Ballance", (float) (balance / 100.0));
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        activity = PWalletActivity.this;
        initView();
        // Both loads run at the same time; withdrawal stays inert until the second one finishes.
        loadDetails(false, false);
        loadResumeDetail();
    }

    @Override
    protected void refreshMet() {
        // Unlike resetQuery, this keeps the timestamp from the last response.
        loadDetails(false, false);
    }
}
