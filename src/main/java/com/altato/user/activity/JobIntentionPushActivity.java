/*
 * Loads the student's job-subscription settings on a background thread, turns them into checkable
 * picker items for job classes and areas, and shows them in two grids. onCreate reads the intent
 * flags, then initView binds the views and starts loadData, which fills jobTypeItems and areaItems
 * off the UI thread and posts the grid updates. The OK button caches the selected jobs and submits
 * them through SubmitTask; the top bar either resets the subscription or asks before leaving. The
 * package-private fields hold the state that SubmitTask and SubmitCallback read and write after a
 * request.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.UserPrefs;
import com.altato.JsonParser;
import com.altato.ActionCallback;
import com.altato.LineLoadingClickListener;
import com.ralvonia.utillibrary.StringUtil;
import com.altato.activity.BaseActivity;
import com.altato.lib.JobPushGridView;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.AreaInfo;
import com.altato.user.entity.JobClassifier;
import com.altato.user.entity.JobSelectEntity;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.StuSubscribeConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class JobIntentionPushActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so SubmitCallback can redraw them and SubmitTask can read the selected ids.
     */
    JobPushGridView jobTypeGrid, jobPlaceGrid;
    private LineLoading loadingView;
    List<PickerItem> jobTypeItems = new ArrayList<PickerItem>();// 职位数据
    List<PickerItem> areaItems = new ArrayList<PickerItem>();// 区域数据
    /**
     * Copied from the response's is_improve; SubmitTask refuses both reset and save while it is 0.
     */
    int isImprove;
    private String cityName;
    private LineTop topBar;
    /**
     * Set by SubmitTask only after a successful request; showExitConfirm sets result code 82 only
     * when it is true.
     */
    boolean modified;
    /**
     * fromMe and fromEdit come from the starting intent, and SubmitCallback uses them to pick the
     * navigation after a save.
     */
    boolean fromMe;
    boolean fromEdit;
    private int workTime = 0;

    // Lets the submit task, which is not a subclass, mark pages for refresh
    static void markPageRefresh(Class<?> page) {
        setPageRefresh(page);
    }

    @Override
    protected void refreshMet() {

    }

    /**
     * isShowLoadding shows the loading indicator first; isDelay waits 500 ms before the request,
     * which the retry tap uses and the first load does not.
     */
    private void loadData(final boolean isShowLoadding, final boolean isDelay) {
        if (isShowLoadding) {
            loadingView.setShowLoadding();
        }
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (isDelay) {
                        Thread.sleep(500);
                    }
                    JSONObject params = new JSONObject();
                    // The city id is stored as a string and sent only when non-empty; a
                    // non-numeric value throws in parseInt and ends in the catch block.
                    String pidStr = UserPrefs.getUserIndexCityId(mContext);
                    if (StringUtil.isNotEmpty(pidStr)) {
                        params.put("city_id", Integer.parseInt(pidStr));
                    }

                    final StuSubscribeConfig res = executeReq(
                            "shijianke_queryStuSubscribeConfig", params,
                            StuSubscribeConfig.class);
                    // On a failed response the error is shown with go-back enabled and nothing is
                    // added to the item lists.
                    if (!res.isSucc()) {
                        showError(res.getAppErrDesc(), true);
                        return;
                    }
                    workTime = res.work_time;
                    isImprove = res.is_improve;
                    cityName = res.city_info.name;
                    // An item is checked when its id appears in job_classify_id_list; with ids [3,
                    // 7] and classifiers 3, 5, 7, items 3 and 7 are checked and 5 is not. The
                    // inner loop does not stop early, so a duplicate id has no further effect.
                    if (null != res.job_classifier_list && res.job_classifier_list.size() > 0) {
                        for (JobClassifier aBean : res.job_classifier_list) {
                            boolean isChecked = false;// 默认未选中
                            if (null != res.job_classify_id_list
                                    && res.job_classify_id_list.length > 0) {
                                for (int jobClassId : res.job_classify_id_list) {
                                    if (aBean.job_classfier_id == jobClassId) {
                                        isChecked = true;
                                    }
                                }
                            }
                            // Items are appended to the existing list rather than replacing it.
                            jobTypeItems.add(new PickerItem(aBean.job_classfier_name,
                                    aBean.job_classfier_id, isChecked));
                        }
                    }
                    // Areas use the same matching as job classes, against address_area_id_list.
                    if (null != res.child_area && res.child_area.size() > 0) {
                        for (AreaInfo aBean : res.child_area) {
                            boolean isChecked = false;// 默认未选中
                            if (null != res.address_area_id_list
                                    && res.address_area_id_list.length > 0) {
                                for (int childAreaID : res.address_area_id_list) {
                                    if (aBean.id == childAreaID) {
                                        isChecked = true;
                                    }
                                }
                            }
                            areaItems.add(new PickerItem(aBean.name, aBean.id, isChecked));
                        }
                    }

                    // The lists are built on the background thread, but the grids are views, so
                    // their updates are posted to the UI thread.
                    post(new Runnable() {
                             @Override
                             public void run() {

                                 if (jobTypeItems.size() > 0) {
                                     jobTypeGrid.setVisibility(View.VISIBLE);
                                     jobTypeGrid.setData(jobTypeItems, false, "", true, "（最多选5个）");
                                     // SubmitTask separately rejects a save with more than 5
                                     // selected ids.
                                     jobTypeGrid.setisLimitChooseNum(true);
                                 } else {
                                     jobTypeGrid.setVisibility(View.GONE);
                                 }

                                 if (areaItems.size() > 0) {
                                     jobPlaceGrid.setVisibility(View.GONE);
                                     jobPlaceGrid.setData(areaItems, true, cityName, true, "意向区域 (可多选)");
                                 } else {
                                     jobPlaceGrid.setVisibility(View.GONE);
                                 }
                             }
                         }
                    );
                    // Reports success to the loading view with no message and no go-back.
                    showError(null, false);
                } catch (Exception e) {
                    // Any exception, including a failed city id parse, is reported as a short
                    // toast of its message and passed to the loading view.
                    ToastUtils.showShortToastAsync(mContext, e
                            .getMessage(), handler);
                    showError(e.getMessage(), true);
                }
            }
        });
    }
    /**
     * Serializes the grid's selected jobs as an ArrayList of JobSelectEntity and stores the JSON
     * under "select_job_type". It runs before the submit, so the cache is written even when the
     * request later fails.
     */
    private void cacheSelectedJobTypes() {
        JsonParser json = new JsonParser();
        final Type dieniu = new TypeToken<ArrayList<JobSelectEntity>>() {}.getType();
        PreferenceUtils.putString(this, "select_job_type", json.toJson(jobTypeGrid.getSelectedJobs(), dieniu));
    }
    /**
     * Forwards to the loading view together with the activity handler; isNeedGoBack is passed
     * through unchanged.
     */
    private void showError(final String errorString, final boolean isNeedGoBack) {
        loadingView.setError(handler, errorString, isNeedGoBack);
    }

    /**
     * isReset true clears the server subscription, and false saves the grid selection; either way
     * the request runs on a background thread.
     */
    private void submitConfig(final boolean isReset) {
        startThread(new SubmitTask(this, isReset));
    }

    private void initView() {
        topBar = findViewById(R.id.lib_top);
        // onStart resets the subscription, and onStop goes through the exit confirmation.
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                submitConfig(true);
            }

            @Override
            public void onStop() {
                showExitConfirm();
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView
                .setLineLoadingClick(new LineLoadingClickListener() {
                    @Override
                    public void onClick() {
                        loadData(true, true);
                    }
                });
        findViewById(R.id.tv_ok).setOnClickListener(this);
        jobTypeGrid = findViewById(R.id.grid_job_type);
        jobPlaceGrid = findViewById(R.id.grid_job_place);
        loadData(true, false);
    }

    /**
     * On OK the activity finishes, with result code 82 only if a submit had succeeded; cancelling
     * leaves it open.
     */
    public void showExitConfirm() {
        new ConfirmDialog(mContext, "确定", "取消", "您编辑的信息还未保存，确定要退出吗？", "提示").setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                if (modified) {
                    setResult(82);
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation instead of finishing directly.
        showExitConfirm();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_ok) {
            cacheSelectedJobTypes();
            submitConfig(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_push);
        // Both flags are read before initView, so they are in place before any submit can run.
        fromMe = getIntent().getBooleanExtra("isFromMe", false);
        fromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        initView();
    }

}
