/*
 * Shows the user's enrollment list in one content container, plus a tab strip that can swap it for
 * a service-order list. initView sets up the title bar, tabs and retry view, puts
 * UserEnrollFragment in place, then calls loadData. refreshMet and the retry view also call
 * loadData. loadData sends no request when isNotLogin is set. Otherwise it fetches global info
 * through ServerApi and, when that info has data, sets showTopTabs from
 * UserPrefs.isPersonalService. switchFragment removes the old fragment and adds the new one in a
 * single transaction, keeping currentFragment and currentTitle in step.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LibFragmentManagementTop;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ServerApi;
import com.altato.TabSelectCallback;
import com.altato.LineLoadingClickListener;
import com.altato.LifecycleCallback;
import com.altato.ActionCallback;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.fragments.ServiceOrderFragment;
import com.altato.fragments.UserEnrollFragment;
import com.altato.lib.LineLoading;

/**
 * 我的报名列表界面。
 */
@Route(path = "/other/MyEnrollActivity")
public class UserEnrollMainActivity extends BaseActivity implements View.OnClickListener {
    Fragment currentFragment;       // 当前显示的Fragment
    String currentTitle;            // 当前显示的标题
    boolean showTopTabs = false;    // 是否显示“我的通告”tab

    /**
     * Title of the default tab: initView passes it to switchFragment to show UserEnrollFragment
     * first, and switchFragment compares against it to choose that fragment.
     */
    String enrollTitle = "我的报名";

    LibFragmentManagementTop fragmentManagementTop;
    LineLoading loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_management);
        initView();
    }

    @Override
    protected void refreshMet() {
        // A base-class refresh reloads quietly, without the loading animation.
        loadData(false, false);
    }

    private void initView() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("我的报名");
        // The left action closes the screen; the right action opens MipcaActivityCapture with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance of it in the
        // task.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
                Intent intent = new Intent(mContext, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        fragmentManagementTop = findViewById(R.id.mLibFragmentManagementTop);
        // Kept hidden until loadData has decided whether the tabs apply.
        fragmentManagementTop.setVisibility(View.GONE);
        fragmentManagementTop.setLibFragmentManagementTopCallback(new TabSelectCallback() {
            @Override
            public void onTabSelected(TextView textView, String string) {
                switchFragment(string);
            }
        });
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retrying from the loading view reloads with the loading animation shown.
                loadData(true, true);
            }
        });
        switchFragment(enrollTitle);
        setLoadingError(null, false);
        // A new page is not marked for refresh (PageRefreshTracker), so the first load is here.
        loadData(false, false);
    }

    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    private void updateTopVisibility() {
        // The runnable reads showTopTabs when it runs, not when it is posted, so it uses the value
        // loadData's onFinish set just before.
        post(new Runnable() {
            @Override
            public void run() {
                if (showTopTabs) {
                    fragmentManagementTop.setVisibility(View.VISIBLE);
                } else {
                    fragmentManagementTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setLoadingError(String message, boolean isListEmpty) {
        loadingView.setError(handler, message, isListEmpty);
    }

    /**
     * 切换Fragment显示。
     *
     * @param title 标题
     */
    private void switchFragment(String title) {
        // An empty title or the title already shown does nothing, so tapping the current tab does
        // not rebuild its fragment.
        if (StringUtil.isEmpty(title) || title.equals(currentTitle)) {
            return;
        }

        fragmentManagementTop.setSelText(title);

        // Remove and add share one transaction, so the container never holds both fragments. A
        // title other than the two known ones returns before the commit, leaving the shown
        // fragment and currentTitle unchanged.
        FragmentTransaction transaction = getFragmentTransaction();
        // 移除之前显示的Fragment。
        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }

        if (enrollTitle.equals(title)) {
            currentFragment = new UserEnrollFragment();
        } else if ("我的通告".equals(title)) {
            currentFragment = new ServiceOrderFragment();
        } else {
            return;
        }

        currentTitle = title;

        transaction.add(R.id.main_app_management_content, currentFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of losing the change if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void loadData(final boolean showLoading, final boolean isBack) {
        // Without a login no request is sent; the loading view and the tabs are hidden instead.
        if (isNotLogin) {
            loadingView.setVisibility(View.GONE);
            fragmentManagementTop.setVisibility(View.GONE);
            return;
        }

        executeReq(new LifecycleCallback() {

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onStart() throws Exception {
                if (showLoading)
                    loadingView.setShowLoadding();
            }

            @Override
            public void onFinish() throws Exception {
                // When the global info has no oData, showTopTabs keeps its current value (false
                // unless an earlier load set it). Otherwise it follows
                // UserPrefs.isPersonalService. Both paths then reapply the tab visibility.
                if (ServerApi.fetchGlobalInfo(mContext, handler).oData == null) {
                    updateTopVisibility();
                } else {
                    showTopTabs = UserPrefs.isPersonalService(mContext);
                    updateTopVisibility();
                }
            }

            @Override
            public void onError(String error) throws Exception {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
