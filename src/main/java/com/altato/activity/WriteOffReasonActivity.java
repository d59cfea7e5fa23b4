/*
 * Runs the last step of account deletion: it loads the deletion reasons from the server, lists
 * them, and lets the user pick one. The submit button stays inactive until a reason is chosen,
 * then a confirmation dialog leads to the delete request. After a successful delete it logs out,
 * starts a new session, flags the main pages for refresh and returns to the main screen as a fresh
 * task.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.ServerApi;
import com.altato.fragments.ImMsgListFragment;
import com.altato.fragments.UserMainFragment;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.altato.user.adapter.WriteOffReasonAdapter;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ReasonList;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 注销原因页面
 */
public class WriteOffReasonActivity extends BaseActivity implements View.OnClickListener {
    private LineTop topBar;
    private ListView reasonList;
    private TextView submitButton;

    private WriteOffReasonAdapter reasonAdapter;
    /**
     * Replaced by the server's list in loadReasons; the chosen position indexes into it when the
     * delete request is built.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * Makes sure the submit button is restyled only once, on the first item tap.
     */
    private boolean reasonSelected = false;

    @Override
    protected void refreshMet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_reason);
        initView();

    }

    private void initView() {
        topBar = findViewById(R.id.line_top);
        reasonList = findViewById(R.id.lv_data);
        submitButton = findViewById(R.id.tv_action);

        submitButton.setOnClickListener(this);

        topBar.setTopStyle("注销账号");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {//返回按纽事件
                finish();
            }

            @Override
            public void onStart() {
            }
        });
        loadReasons();
    }

    /**
     * Posted through handler so the list is touched on the handler's thread; the adapter is
     * created on the first call and only given the new list afterwards.
     */
    private void setupReasonList() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (reasonAdapter == null) {
                    reasonAdapter = new WriteOffReasonAdapter(reasons);
                    reasonList.setAdapter(reasonAdapter);
                } else {
                    reasonAdapter.setReasons(reasons);
                }

                reasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        reasonAdapter.setSelectedPosition(position);
                        if (!reasonSelected) {
                            reasonSelected = true;
                            // The submit button only changes to the active blue style and white
                            // text once a reason has been chosen.
                            submitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blue2blue_corner_small_selector));
                            submitButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        }
                    }
                });
            }
        });
    }

    private void loadReasons() {
        showLoadDialog("加载中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject reqParam = new JSONObject();
                ReasonList reasonResponse = executeReq("shijianke_destroyAccountReasonService", reqParam, ReasonList.class);
                // The loading dialog is closed before the result is checked, so it goes away on
                // success and on server errors alike; onError closes it too.
                closeLoadDialog();

                if (reasonResponse.isSucc()) {
                    reasons.clear();
                    // The response list replaces the field object, so the adapter is given this
                    // new list by setupReasonList.
                    reasons = reasonResponse.reason;
                    setupReasonList();
                } else {
                    ToastUtils.showShortToastAsync(mContext, reasonResponse.getAppErrDesc(), handler);
                }
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String err) throws Exception {
                closeLoadDialog();
                ToastUtils.showShortToastAsync(mContext, err, handler);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // Covers both reasons not yet loaded (no adapter) and no item tapped (null
                // position); either one only shows a toast.
                if (reasonAdapter == null || reasonAdapter.getSelectedPosition() == null) {
                    ToastUtils.showShortToastAsync(mContext, "请选择原因", handler);
                } else {
                    showConfirmDialog();
                }
                break;
            default:
                break;

        }
    }

    /**
     * The dialog's labels are "think again" and "confirm"; the delete request is wired to the
     * cancel listener.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(mContext, "再考虑一下", "确定",
                String.format("注销后您的账户信息将被清空且无法恢复，确定要注销账号吗？"), "提示")
                .setCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        requestDestroyAccount();
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WriteOffReasonActivity.class));
    }

    /**
     * Logs out and starts a new server session before flagging each cached page for refresh, so
     * the main screen and its tabs reload without the deleted account; CLEAR_TOP with NEW_TASK
     * clears the older screens from the stack.
     */
    private void returnToMain() {
        LoginHelper.logout(mContext);
        ServerApi.initSession(mContext, handler);
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setPageRefresh(UserMainFuliFragment.class);
        setPageRefresh(UserMainFragment.class);
        setPageRefresh(ImMsgListFragment.class);
        setPageRefresh(UserMeFragment.class);
        setPageRefresh(MainAppActivityNew.class);
        startActivity(intent);
        finish();
    }

    private void requestDestroyAccount() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject reqParam = new JSONObject();
                // Sends the text of the chosen reason, not its index; the Integer from
                // getSelectedPosition is unboxed to index the list.
                reqParam.put("reason", reasons.get(reasonAdapter.getSelectedPosition()));
                ServicePaymentInfo baseResponse = executeReq("shijianke_userDestroyAccount", reqParam, ServicePaymentInfo.class);
                if (baseResponse.isSucc()) {
                    returnToMain();
                } else {
                    ToastUtils.showShortToastAsync(mContext, baseResponse.getAppErrDesc(), handler);
                }
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String err) throws Exception {
                ToastUtils.showShortToastAsync(mContext, err, handler);
            }
        });

    }
}
