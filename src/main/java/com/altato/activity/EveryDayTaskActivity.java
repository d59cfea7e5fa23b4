/*
 * Shows daily point-earning tasks on four cards and lets each card open the place where that task
 * is done. loadTasks runs shijianke_getIntegralTask inside executeReq's callback on every onResume
 * and every swipe-to-refresh. It fills the cards by list position and shows a bonus toast for each
 * completed task whose popup flag is 0. Card taps open a sign-in web page fetched from
 * shijianke_duibaAutoLogin, a hot jobs list for the user's city, or the ZhaiTask tab of the main
 * screen. UI changes made from the request callbacks go through handler.post.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BonusToast;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.PageType;
import com.altato.UserPrefs;
import com.altato.user.activity.UserJobSpecialActivity;
import com.altato.user.entity.AppPathInfo;
import com.altato.user.entity.TaskItem;
import com.altato.user.entity.TaskList;
import com.altato.widget.IntegrationView;
import com.altato.HomeTabType;

import java.util.List;

import org.json.JSONObject;

public class EveryDayTaskActivity extends BaseActivity implements View.OnClickListener {
    private LineTop topBar;
    private ImageView headerImage;
    private SwipeRefreshLayout refreshLayout;
    private IntegrationView signInView;
    private IntegrationView browserPostView;
    private IntegrationView registerPostView;
    private IntegrationView sharePostView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day_task);
        initView();
    }

    private void initView() {
        bindViews();
        // Pads the top bar for the status bar, which setStatusBar colours white to match this
        // light style.
        topBar.setFitsSystemWindows(true);
        topBar.setLightStyle(R.drawable.ic_back, 0, "每日任务");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });
        headerImage.setImageResource(R.drawable.img_everyday_task_bg);
        signInView.setOnClickListener(this);
        browserPostView.setOnClickListener(this);
        registerPostView.setOnClickListener(this);
        sharePostView.setOnClickListener(this);
        // The refresh spinner cycles through these four colours.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadTasks clears the refreshing state on both its success and error paths, so
                // the spinner stops either way.
                loadTasks();
            }
        });
    }

    private void bindViews() {
        topBar = findViewById(R.id.line_top);
        headerImage = findViewById(R.id.img_header);
        refreshLayout = findViewById(R.id.refresh_layout);
        signInView = findViewById(R.id.layout_sign_in);
        browserPostView = findViewById(R.id.layout_browser_post);
        registerPostView = findViewById(R.id.layout_register_post);
        sharePostView = findViewById(R.id.layout_share_post);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets completion status and bonus toasts reflect tasks done on
        // other screens.
        loadTasks();
    }

    private void loadTasks() {
        // The dialog opened here is closed in both onFinish and onError.
        showLoadDialog("加载中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                // taskType is sent as the fixed value 2.
                params.put("taskType", 2);
                TaskList taskList = executeReq("shijianke_getIntegralTask",
                        params, TaskList.class);
                closeLoadDialog();
                // The spinner is stopped before the result is checked, so a failed result also
                // ends the refresh.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
                // On failure the method returns and the cards keep their previous data.
                if (!taskList.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, taskList.getAppErrDesc(), handler);
                    return;
                }
                final List<TaskItem> tasks = taskList.task;
                // A null or empty list leaves every card unchanged and shows no toast.
                if (tasks != null && tasks.size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cards are bound by position: 0 sign-in, 1 browse, 2 register, 3
                            // share. Cards past the end of a shorter list keep what they held.
                            IntegrationView[] cards = {signInView, browserPostView, registerPostView, sharePostView};
                            for (int i = 0; i < cards.length && i < tasks.size(); i++) {
                                cards[i].setData(tasks.get(i));
                            }
                            // This loop covers every task, including any beyond the four cards.
                            // Example: a task named "签到" with status 1, popup 0 and a total of 10
                            // produces "签到成功" and "获得10积分".
                            for (int i = 0; i < tasks.size(); i++) {
                                TaskItem item = tasks.get(i);
                                if (item.complatePopup == 0 && item.taskCompletionStatus == 1) {
                                    BonusToast.showBonusToast(mContext,
                                            item.taskName + "成功", String.format("获得%s积分", item.taskIntegralTotal));
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String message) throws Exception {
                closeLoadDialog();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
                ToastUtils.showShortToastAsync(mContext, message, handler);
            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_sign_in:
                openDuibaLogin();
                break;
            case R.id.layout_browser_post:
                // The browse and share cards both lead to the same main-screen tab.
                openMainTab();
                break;
            case R.id.layout_register_post:
                // Opens the hot jobs list for the user's home city; with a blank city id, nothing
                // is started and the tap does nothing.
                Intent intent = new Intent(mContext, UserJobSpecialActivity.class);
                intent.putExtra("special_page_type_enum_value", PageType.HOT_LIST.getCode());
                intent.putExtra("title", "热门职位");
                String cityId = UserPrefs.getUserIndexCityId(mContext);
                if (AppUtils.isNotBlank(cityId)) {
                    intent.putExtra("cityId", Integer.parseInt(cityId));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.layout_share_post:
                openMainTab();
                break;
        }
    }

    /**
     * Passes the tab code under the "BottomClickEnum" extra so the main screen can pick its tab.
     */
    private void openMainTab() {
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.putExtra("BottomClickEnum", HomeTabType.ZhaiTask.getCode());
        mContext.startActivity(intent);
    }

    //打开兑吧页面进行签到
    private void openDuibaLogin() {
        // Fetches a login request URL from shijianke_duibaAutoLogin and opens it with
        // openDealWebPage; a failed result or an error shows a toast instead.
        showLoadDialog("加载中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                AppPathInfo appPathInfo = executeReq("shijianke_duibaAutoLogin",
                        new JSONObject(), AppPathInfo.class);
                closeLoadDialog();
                if (!appPathInfo.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, appPathInfo.getAppErrDesc(), handler);
                    return;
                }
                AppUtils.openDealWebPage(mContext, appPathInfo.autoLoginRequest, false);
            }

            @Override
            public void onError(String message) throws Exception {
                closeLoadDialog();
                ToastUtils.showShortToastAsync(mContext, message, handler);
            }

            @Override
            public void onStop() throws Exception {

            }
        });

    }

    /**
     * Sets a white status bar in light mode to match the white top bar set in initView.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        statusBarUtil.setLightMode(this);
        statusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
    }
}
