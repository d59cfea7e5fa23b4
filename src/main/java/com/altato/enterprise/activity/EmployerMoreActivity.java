/*
 * Shows a single page of up to 12 companies that match a "searchStr" intent extra and the user's
 * index city, and lets the user follow or unfollow each one. onCreate starts the request before
 * init builds the list and adapter. Results replace entList and are passed to the adapter inside a
 * posted task. A follow tap changes the row's status flag at once and then calls the server, and
 * restoreFocus puts the old value back if the call fails. Coming back from a company detail screen
 * with RESULT_OK reloads the whole list.
 */
package com.altato.enterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ActionCallback;
import com.altato.Callback;
import com.altato.EnterpriseListResponse;
import com.altato.EnterpriseProfile;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.ResultCallback9;
import com.altato.UserPrefs;
import com.altato.user.adapter.EmployerAdapter;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EmployerMoreActivity extends BaseActivity {
    private View footerView;
    ListView listView;
    EmployerAdapter adapter;
    /**
     * The adapter calls this with the EnterpriseProfile that was tapped. If the user still needs
     * to log in, the login dialog is shown and the status is left as it is. Otherwise the flag is
     * flipped before the request, so the row changes at once. For example, a status of 0 becomes 1
     * and focusEnterprise is sent; if that call fails, restoreFocus sets the status back to 0.
     */
    Callback focusCallback = new Callback() {

        @Override
        public void callback(Object object) {
            if (LoginHelper.needLogin(mContext)) {
                LoginHelper.showLoginDialog(handler, mContext);
                return;
            }
            EnterpriseProfile profile = (EnterpriseProfile) object;
            if (profile == null) return;
            if (profile.student_focus_status == 0) {
                profile.student_focus_status = 1;
                focusEnterprise(profile);
            } else {
                profile.student_focus_status = 0;
                cancelFocus(profile);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * queryEnterprises runs from the lifecycle's onFinish step. onError only shows the message as
     * a toast and keeps the current list; no loading dialog is shown for this load.
     */
    private void loadData() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() throws Exception {
                queryEnterprises();
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    private void init() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle(R.drawable.ic_back, 0, "更多公司");
        // The bar's click callback closes the activity from onStop; its onStart does nothing.
        top.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });

        // The footer is inflated without a parent and added after the adapter is set. It is then
        // set to GONE, so it takes no space in the list.
        footerView = LayoutInflater.from(mContext).inflate(
                R.layout.footer_lv_gray, null);

        listView = findViewById(R.id.lvData);
        // The adapter starts with the empty entList. Later loads give it a new list through
        // updateData instead of filling this one.
        adapter = new EmployerAdapter(mContext, entList, focusCallback);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into entList, which queryEnterprises keeps pointing at the
                // same list the adapter shows. The request code 1001 is not checked in
                // onActivityResult.
                EnterpriseProfile profile = entList.get(position);
                if (profile == null) return;
                CompanyDetailActivity.launchForResult(
                        EmployerMoreActivity.this, (int) profile.enterprise_id,
                        profile.account_id, 1001);
            }
        });
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    //取消关注
    private void cancelFocus(EnterpriseProfile profile) {
        if (profile == null) return;
        // The request runs in onFinish through the blocking executeReq overload. A failed result
        // or an error puts the row back to followed (1), because the tap had already set it to 0.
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
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ent_account_id", profile.account_id);
                ServicePaymentInfo info = executeReq("shijianke_cancelFocusEnt", jsonObject, ServicePaymentInfo.class);
                if (!info.isSucc()) {
                    showMsg(info.getAppErrDesc());
                    restoreFocus(profile, 1);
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
            public void onError(String msg) throws Exception {
                showMsg(msg);
                restoreFocus(profile, 1);
            }
        });
    }

    //关注企业
    private void focusEnterprise(EnterpriseProfile profile) {
        // Works like cancelFocus, but a failed result or an error puts the status back to 0 (not
        // followed).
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
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ent_account_id", profile.account_id);
                ServicePaymentInfo info = executeReq("shijianke_stuFocusEnt", jsonObject, ServicePaymentInfo.class);
                if (!info.isSucc()) {
                    showMsg(info.getAppErrDesc());
                    restoreFocus(profile, 0);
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
            public void onError(String msg) throws Exception {
                showMsg(msg);
                restoreFocus(profile, 0);
            }
        });
    }

    /**
     * Posted to handler, so the flag change and notifyDataSetChanged run together in one task.
     * status is the value the row had before the tap.
     */
    private void restoreFocus(final EnterpriseProfile profile, final int status) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                profile.student_focus_status = status;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts empty. Each successful query replaces it with a new list instead of adding to it.
     */
    private List<EnterpriseProfile> entList = new ArrayList<EnterpriseProfile>();

    /**
     * Returns without sending anything when there is no intent. It always asks for page 1 with 12
     * rows, so at most 12 companies are listed and there is no paging. With org.json, putting a
     * null value removes the key, so a missing "searchStr" extra or a null city id leaves that
     * condition out of the request.
     */
    public void queryEnterprises() throws Exception {
        Intent intent = getIntent();
        if (intent == null) return;
        String searchStr = intent.getStringExtra("searchStr");
        JSONObject json = new JSONObject();
        JSONObject jo_query_condition = new JSONObject();
        JSONObject jo_query_param = new JSONObject();
        jo_query_param.put("page_size", 12);
        jo_query_param.put("page_num", 1);
        json.put("query_param", jo_query_param);
        jo_query_condition.put("enterprise_name", searchStr);
        String city_id = UserPrefs.getUserIndexCityId(mContext);
        jo_query_condition.put("city_id", city_id);
        json.put("query_condition", jo_query_condition);
        json.put("query_type", "1");
        executeReq("shijianke_queryEnterpriseList", json,
                EnterpriseListResponse.class, new ResultCallback9<EnterpriseListResponse>() {

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(final EnterpriseListResponse response) {
                        // The list swap runs in a posted task. If the response has no ent_list, or
                        // the adapter has not been built yet, the current list stays as it is.
                        post(new Runnable() {

                            @Override
                            public void run() {
                                List<EnterpriseProfile> ent_list = response.ent_list;
                                if (ent_list == null) return;
                                if (adapter == null) return;
                                entList = ent_list;
                                adapter.updateData(entList);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so any RESULT_OK coming back reloads the list.
        if (resultCode == RESULT_OK)
            loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_more);
        // loadData runs before init, so the response can arrive before the adapter exists; this is
        // why onSuccess checks adapter for null.
        loadData();
        init();
    }

    @Override
    protected void refreshMet() {

    }

}
