/*
 * Hosts two tabs for the service type passed in the intent: a list of personal services and
 * platform notices, each a fragment that receives service_type as an argument. switchTab swaps the
 * fragment with a remove-and-add transaction and records currentTab, so selecting the current tab
 * again does nothing. loadApplyStatus asks for the user's apply status and posts the right-button
 * label. The title bar's onStart callback reads that label back to pick which web page to open.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LibFragmentManagementTop;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.fragments.PersonalServiceListFragment;
import com.altato.fragments.PlatformOrdersFragment;
import com.altato.TabSelectCallback;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.user.entity.ServicePersonalDetail;
import com.altato.ActionCallback;
import com.altato.LoginHelper;
import com.altato.GlobalState;

import org.json.JSONObject;

public class PersonalServiceListMainActivity extends BaseActivity implements View.OnClickListener {
    LibFragmentManagementTop topManager;
    Fragment currentFragment;
    String currentTab;
    LineTop lineTop;
    /**
     * Read from the service_type extra, 0 when absent; it is passed to both fragments, the status
     * request and the opened web page.
     */
    int serviceType;
    String title;
    /**
     * Stays 0 until a response carries a service detail; only the value 2 selects the resume
     * label.
     */
    int applyStatus;
    String listTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_main);
        serviceType = getIntent().getIntExtra("service_type", 0);
        title = getIntent().getStringExtra("title");
        listTitle = title + "列表";
        initView();
    }

    private void initView() {
        lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle(title);
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                // Each missing requirement ends the click silently, except a needed login, which
                // shows the login dialog first.
                if (LoginHelper.needLogin(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }

                if (GlobalState.currentUserInfo == null) {
                    return;
                }

                if (GlobalState.currentUserInfo.wap_url_list == null) {
                    return;
                }

                String url = "";
                // The current button label picks the URL; a label matching neither choice leaves
                // url empty, and nothing is opened.
                if ("我的简历".equals(lineTop.getRtxt())) {
                    url = GlobalState.currentUserInfo.wap_url_list.service_personal_apply_preview_url;
                } else if ("立即申请".equals(lineTop.getRtxt())) {
                    url = GlobalState.currentUserInfo.wap_url_list.service_personal_apply_url;
                }

                if (StringUtil.isNotEmpty(url)) {
                    // The service type is appended as a query parameter to the chosen page.
                    AppUtils.openWebPageWithParams(mContext, url, "service_type=" + serviceType);
                }
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        topManager = findViewById(R.id.mLibFragmentManagementTop);
        topManager.setTabName(title + "列表", "平台通告");
        topManager.setLibFragmentManagementTopCallback(new TabSelectCallback() {
            @Override
            public void onTabSelected(TextView textView, String tabName) {
                switchTab(tabName);
            }
        });
        // currentTab is still null here, so the guard in switchTab passes and the list tab is
        // created.
        switchTab(title + "列表");
        loadApplyStatus();
    }

    private void loadApplyStatus() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("service_type", serviceType);
                ServicePersonalDetail personalDetail = executeReq("shijianke_queryServiceApplyInfo", jsonObject, ServicePersonalDetail.class);
                // On failure the right button keeps its current label.
                if (!personalDetail.isSucc())
                    return;
                if (personalDetail.service_personal_detail != null) {
                    applyStatus = personalDetail.service_personal_detail.service_apply_status;
                }

                // With no detail in the response, applyStatus keeps its previous value, 0 at
                // first, which gives the apply label.
                updateTopButton(applyStatus);
            }

            @Override
            public void onError(String err) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    private FragmentTransaction newTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    /**
     * Posted to handler because it is called from the request callback.
     */
    private void updateTopButton(final int status) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (status == 2) {
                    lineTop.setRtxt("我的简历");
                } else {
                    lineTop.setRtxt("立即申请");
                }
            }
        });
    }

    private void switchTab(String tabName) {
        if (StringUtil.isEmpty(tabName) || tabName.equals(currentTab)) {
            return;
        }
        topManager.setSelText(tabName);

        FragmentTransaction transaction = newTransaction();
        // The old fragment is removed and a new one added in one transaction, so each switch
        // creates a fresh fragment without its earlier state.
        if (currentFragment != null)
            transaction.remove(currentFragment);

        if ((title + "列表").equals(tabName)) {
            Fragment fragment = new PersonalServiceListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("service_type", serviceType);
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if ("平台通告".equals(tabName)) {
            Fragment fragment = new PlatformOrdersFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("service_type", serviceType);
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else {
            // An unknown tab name returns before anything is committed, leaving currentTab and the
            // shown fragment unchanged.
            return;
        }

        currentTab = tabName;
        transaction.add(R.id.main_app_management_content, currentFragment);
        // commitAllowingStateLoss lets the switch proceed even after the activity's state has been
        // saved, at the cost of the change not being restored with that state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
