/*
 * Lets the user pick job categories in a grid and saves the chosen ids as their subscription.
 * loadData fetches the category list through executeReq's LifecycleCallback, stores it in
 * classifyList and rebuilds the grid in onStop. Selection lives in each JobClassifier's isSel
 * flag, which getSelectedIds reads. submit runs from the tip view and from the back key; it needs
 * at least one selected id, posts the ids, and then either opens the main screen when launched as
 * the first step or finishes.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.lib.LineLoading;
import com.altato.lib.ScrollGridView;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.JobClassifierAdapter;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.JobClassifier;
import com.altato.user.entity.JobClassifierData;
import com.altato.HomeTabType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartTimeIntentionRegisterActivity extends BaseActivity implements View.OnClickListener {
    private LineLoading loadingView;
    private ScrollGridView gridView;
    private JobClassifierAdapter adapter;
    private List<JobClassifier> classifyList;
    /**
     * Taken from the isFromFirstStep extra, false by default; after a submit it chooses between
     * gotoMain and finish.
     */
    private boolean fromFirstStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.closeAnimation();
        super.onCreate(savedInstanceState);
        super.setEnableGesture(false);
        setContentView(R.layout.part_time_intention_registered_layout);

        fromFirstStep = getIntent().getBooleanExtra("isFromFirstStep", false);
        initView();
    }

    /**
     * The adapter is built on the first call and reused afterwards; classifyList is still null if
     * no load has succeeded yet.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new JobClassifierAdapter(mContext, classifyList);
                    gridView.setAdapter(adapter);
                } else {
                    adapter.setItems(classifyList);
                }
            }
        });
    }

    private void loadData(boolean showLoadding, boolean fromSub) {
        if (showLoadding)
            loadingView.setShowLoadding();

        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                JobClassifierData classifierData = executeReq("shijianke_getJobClassifyInfoList", jsonObject, JobClassifierData.class);

                // On an unsuccessful response the error is shown with retry, and classifyList
                // keeps whatever it held before.
                if (!classifierData.isSucc()) {
                    showError(classifierData.getAppErrDesc(), true);
                    return;
                }
                // Replaces the whole list, so selection flags set on the old items are no longer
                // read by getSelectedIds.
                classifyList = classifierData.job_classifier_list;
                showError(null, false);
            }

            @Override
            public void onError(String err) throws Exception {
                ToastUtils.showShortToastAsync(mContext, err, handler);
            }

            @Override
            public void onStop() throws Exception {
                // The grid refresh sits in onStop, after the success and error branches.
                refreshAdapter();
            }
        });
    }

    private void showError(String errMsg, boolean isShow) {
        loadingView.setError(handler, errMsg, isShow);
    }

    private void initView() {
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });

        findViewById(R.id.tv_tip).setOnClickListener(this);

        gridView = findViewById(R.id.myGridView);

        loadData(true, false);
    }

    /**
     * Collects ids in list order; for example, items with ids 3, 5 and 8 where 3 and 8 are
     * selected give [3, 8]. Returns an empty list if nothing has loaded.
     */
    private List<Integer> getSelectedIds() {
        List<Integer> selctedIds = new ArrayList<>();
        if (classifyList == null || classifyList.size() < 1)
            return selctedIds;
        for (JobClassifier classifier : classifyList) {
            if (classifier.isSel)
                selctedIds.add(classifier.job_classfier_id);
        }
        return selctedIds;
    }

    private void submit() {
        // An empty selection blocks the request, and because the back key also calls submit, back
        // cannot leave the screen until a category is chosen.
        if (getSelectedIds().size() < 1) {
            ToastUtils.showShortToastAsync(mContext, "请填写求职意向", handler);
            return;
        }
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The joined id text is wrapped in brackets and parsed as a JSON array for
                    // job_classify_id_list.
                    jsonObject.put("job_classify_id_list", new JSONArray("[" + AppUtils.joinIntegers(getSelectedIds()) + "]"));
                    ServicePaymentInfo result = executeReq("shijianke_updateStuSubscribeConfig", jsonObject, ServicePaymentInfo.class);
                    // The loading dialog is closed before the result is checked, so it closes on
                    // both success and refusal.
                    closeLoadDialog();
                    // A non-success response is told; only a thrown exception stops the navigation
                    // below (the back key submits too, so a refusal must not keep the user here).
                    if (!result.isSucc()) {
                        ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                    }
                    if (fromFirstStep) {
                        gotoMain();
                    } else {
                        finish();
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through submit, so leaving saves the selection or is blocked by the
        // empty-selection check.
        submit();
    }

    /**
     * Opens the main activity on the user index tab and flags that it follows a successful
     * registration, then finishes this screen without a transition animation.
     */
    private void gotoMain() {
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.putExtra("BottomClickEnum", HomeTabType.UserIndex.getCode());
        intent.putExtra("isFromRegisterSucc", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void refreshMet() {
    }
}
