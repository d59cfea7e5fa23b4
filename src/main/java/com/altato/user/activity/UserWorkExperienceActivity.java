/*
 * Lists the user's resume work experiences, with pull-to-refresh, add, edit and delete. onCreate
 * calls init, then loadData fetches the whole list in one background request with no paging, and
 * refreshAdapter posts to the UI handler to build or update the ExperienceAdapter. Add and edit
 * open AddWorkExperienceActivity with request code 83, and onActivityResult reloads when the
 * result code is 83. Delete asks for confirmation, calls the server, then reloads the list and
 * flags the resume and profile screens for refresh.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ExperienceActionListener;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.ResumeDetail;
import com.altato.WorkExperienceResponse;
import com.altato.activity.BaseActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.fragments.UserMeFragment;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.ExperienceAdapter;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONObject;

public class UserWorkExperienceActivity extends BaseActivity {
    private LineTop topBar;
    private ListView listView;//列表
    private MyRefreshLayout refreshLayout;//刷新
    private ExperienceAdapter adapter;
    /**
     * Null until a successful load, then replaced as a whole on each reload.
     */
    private List<ResumeDetail.WorkExperience> experienceList;
    private LineLoading loadingView;

    /**
     * Posted to the handler because it is called from the background task's finally block. The
     * adapter and its edit and delete listener are created only once.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new ExperienceAdapter(mContext, experienceList, new ExperienceActionListener() {
                        @Override
                        public void onEdit(ResumeDetail.WorkExperience experience) {
                            // Edit passes isEdit true and the item as WorkExperienceData, using
                            // the same request code 83 as adding.
                            Intent intent = new Intent(mContext, AddWorkExperienceActivity.class);
                            intent.putExtra("isEdit", true);
                            intent.putExtra("WorkExperienceData", experience);
                            startActivityForResult(intent, 83);
                        }

                        @Override
                        public void onDelete(final ResumeDetail.WorkExperience experience) {
                            // Only the OK button of the confirm dialog starts the delete request.
                            new ConfirmDialog(mContext, "删除", "取消", "确定删除该工作经历吗？", "提示").setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    deleteExperience(experience);
                                }
                            });
                        }
                    });
                    listView.setAdapter(adapter);
                } else {
                    adapter.setItems(experienceList);
                }
            }
        });
    }

    /**
     * Sends resume_experience_id to the server inside a wait dialog. On failure the server's text
     * is shown and the list stays as it is. On success, a UI-thread task reloads the list without
     * the loading view, flags ResumeActivityNew and UserMeFragment for refresh, and shows a
     * message.
     */
    private void deleteExperience(final ResumeDetail.WorkExperience experience) {
        if (experience == null)
            return;
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("删除中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject reqObj = new JSONObject();
                reqObj.put("resume_experience_id", experience.resume_experience_id);
                BaseResponse resp = executeReq("shijianke_deleteResumeExperience", reqObj, ServicePaymentInfo.class);
                if (!resp.isSucc()) {
                    showMsg(resp.getAppErrDesc());
                    return;
                }
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false, false);
                        setPageRefresh(ResumeActivityNew.class);
                        setPageRefresh(UserMeFragment.class);
                        showMsg("删除成功");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }
        });
    }

    /**
     * Sends one request with an empty body. isNeedDelay adds a 500 ms sleep, which only the retry
     * click uses.
     */
    private void loadData(boolean isShowLoading, final boolean isNeedDelay) {
        if (isShowLoading) {
            loadingView.setShowLoadding();
        }
        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (isNeedDelay)
                        Thread.sleep(500);
                    JSONObject object = new JSONObject();
                    final WorkExperienceResponse resp = executeReq("shijianke_queryResumeExperienceList", object, WorkExperienceResponse.class);
                    if (resp.isSucc()) {
                        experienceList = resp.resume_experience_list;
                        // A null or empty list shows the no-data image with a hint about adding
                        // experience.
                        if (experienceList == null || experienceList.size() < 1) {
                            loadingView.setImgAndError(handler, "暂无工作经历", "丰富的工作经历能提升简历质量", R.drawable.user_search_no_data, 100, 100, false);
                        } else {
                            showError(null, false);
                        }
                        // The top-right add icon and its 12 padding are applied only after a
                        // successful load.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                topBar.setTopRightStyle(R.drawable.icon_add_white);
                                topBar.setRightPadding(mContext, 12);
                            }
                        });
                    } else {
                        // The server's error text is shown with retry enabled.
                        showError(resp.getAppErrDesc(), true);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Runs after success, failure or exception, so the adapter is updated and the
                    // refresh indicator is stopped either way.
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    @Override
    protected void refreshMet() {
    }

    private void showError(String error, boolean ifReRefresh) {
        loadingView.setError(handler, error, ifReRefresh);
    }

    public void init() {
        topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle("工作经历");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                // A limit of five entries is checked against the loaded list: with 5 entries a
                // toast appears and nothing opens, while with 4 the add screen opens. A null list,
                // before a load or after a failure, passes the check.
                if (experienceList != null && experienceList.size() >= 5) {
                    ToastUtils.showShortToast(mContext, "最多只能添加5个工作经历");
                    return;
                }
                Intent intent = new Intent(mContext, AddWorkExperienceActivity.class);
                startActivityForResult(intent, 83);
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        listView = findViewById(R.id.lvData);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The whole list arrives in one response, so load-more is never enabled.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh layout is disabled while the reload runs, and the reload is made
                // without the full-screen loading view.
                refreshLayout.setEnabled(false);
                loadData(false, false);
            }
        });
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retrying from the error view shows loading and waits 500 ms before the request.
                loadData(true, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the add/edit screen answers with 83 when the list has changed
        if (resultCode == 83) {
            loadData(false, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before loadData, which uses loadingView, refreshLayout and topBar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_experience_resume);
        init();
        loadData(true, false);
    }

}
