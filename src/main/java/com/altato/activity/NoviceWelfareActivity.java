/*
 * Lists novice tasks (taskType 1) under a 180dp header image, reloads them on pull-to-refresh, and
 * shows a bonus toast for each task that is complete with complatePopup still 0. Every load
 * replaces taskList and then rebuilds or updates the adapter through handler. Tapping an
 * unfinished task either opens ResumeActivityNew or fetches a QR code on a worker thread. That
 * code is shown in QrCodeDialog, and once storage permission is granted and the image is saved to
 * the gallery, WeChat is launched if it is installed.
 */
package com.altato.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.BonusToast;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.PermissionCallback;
import com.altato.ActionCallback;
import com.altato.user.adapter.IntegrationAdapter;
import com.altato.user.dialog.QrCodeDialog;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.TaskItem;
import com.altato.user.entity.TaskList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoviceWelfareActivity extends BaseActivity {
    private LineTop titleBar;
    private MyRefreshLayout refreshLayout;
    private ListView listView;
    private IntegrationAdapter adapter;

    /**
     * Replaced, not refilled, by each successful load; the adapter is handed this reference again
     * in refreshAdapter.
     */
    private List<TaskItem> taskList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_welfare);
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setLightMode(this);
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
    }

    @Override
    protected void refreshMet() {

    }

    /**
     * The loading dialog and the refresh spinner are both closed on the success path and in
     * onError, so a pull-to-refresh never stays spinning.
     */
    private void loadTasks() {
        showLoadDialog("加载中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("taskType", 1);
                // The request returns the parsed result directly inside onFinish, so the checks
                // below run right after the response.
                TaskList result = executeReq("shijianke_getIntegralTask", jsonObject, TaskList.class);
                closeLoadDialog();
                refreshLayout.finishRefresh(handler);
                // On a server-side failure the message is shown and the old list is left on
                // screen.
                if (!result.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                    return;
                }
                taskList.clear();
                taskList = result.task;
                refreshAdapter();
                if (taskList != null && taskList.size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < taskList.size(); i++) {
                                TaskItem task = taskList.get(i);
                                // Only finished tasks whose popup flag is 0 get a toast; for
                                // example a task with taskIntegralTotal 20 shows its name plus
                                // "成功" and "获得20积分".
                                if (task.complatePopup == 0 && task.taskCompletionStatus == 1) {
                                    BonusToast.showBonusToast(mContext, task.taskName + "成功", String.format("获得%s积分", task.taskIntegralTotal));
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onError(String msg) {
                closeLoadDialog();
                refreshLayout.finishRefresh(handler);
                ToastUtils.showShortToastAsync(mContext, msg, handler);
            }
        });
    }

    /**
     * The blocking requestSync call runs on startThread; only the dialog is posted back through
     * handler.
     */
    private void requestWechatQrCode() {
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject postObj = new JSONObject();
                    ApiRequest2 request = new ApiRequest2();
                    ServicePaymentInfo servicePaymentInfo = request.requestSync(mContext, "shijianke_getBindWechatPublicQrCode",
                            postObj, ServicePaymentInfo.class, handler);
                    // requestSync gives null on failure, and the reason is read from the same
                    // request object.
                    if (servicePaymentInfo == null) {
                        ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
                        return;
                    }
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            showQrCodeDialog(servicePaymentInfo.QrCodeUrl);
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * The dialog hands back the QR bitmap when the user acts on it; saving it needs write-storage
     * permission, and a refusal does nothing beyond the rationale text passed here.
     */
    private void showQrCodeDialog(String url) {
        QrCodeDialog codeDialog = QrCodeDialog.newInstance(url);
        codeDialog.setActionListener(new QrCodeDialog.OnActionListener() {
            @Override
            public void onAction(Bitmap bitmap) {
                performCodeWithPermission("为了不影响您的正常使用，请您去设置中开启 允许程序读取相册 权限", new PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        if (BitmapUtil.saveImageToGallery(mContext, bitmap, handler)) {
                            ToastUtils.showLongToastAsync(mContext, "保存成功", handler);
                            // WeChat is opened only after a successful save, and only if it is
                            // installed, since openWechat targets its launcher component
                            // explicitly.
                            if (AppUtils.isWeChatInstalled(mContext)) {
                                openWechat();
                            } else {
                                ToastUtils.showShortToastAsync(mContext, "您还没有安装微信，请先安装微信！", handler);
                            }
                        } else {
                            ToastUtils.showLongToastAsync(mContext, "保存失败", handler);
                        }
                    }

                    @Override
                    public void noPermission() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        codeDialog.show(getSupportFragmentManager(), "dialog_save");
    }

    /**
     * Starts WeChat's launcher activity by explicit component as a main/launcher intent in a new
     * task; without the install check in the caller, startActivity would throw
     * ActivityNotFoundException.
     */
    private void openWechat() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    private void initView() {
        bindViews();
        titleBar.setFitsSystemWindows(true);
        titleBar.setLightStyle(R.drawable.ic_back, 0, "新手任务");
        titleBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });
        // The header is added here, before refreshAdapter first sets the adapter, and it shifts
        // every task's list position up by one.
        ImageView ivHeader = new ImageView(mContext);
        ivHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(mContext, 180)));
        ivHeader.setImageResource(R.drawable.img_novice_welfare_bg);
        ivHeader.setScaleType(ImageView.ScaleType.FIT_XY);
        listView.addHeaderView(ivHeader);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header view carries no tag under tag_data, so tapping it returns here.
                TaskItem task = (TaskItem) view.getTag(R.id.tag_data);
                if (task == null) {
                    return;
                }
                // Finished tasks do nothing on tap.
                if (task.taskCompletionStatus == 1) {
                    return;
                }
                // Positions include the header at 0, so position 2 is the second task and position
                // 3 the third.
                if (position == 2) {
                    Intent intent;
                    //跳转到简历
                    intent = new Intent(mContext, ResumeActivityNew.class);
                    mContext.startActivity(intent);
                }
                if (position == 3) {
                    requestWechatQrCode();
                }

            }
        });
        loadTasks();
    }

    /**
     * The first call creates the adapter and later calls pass the new list to setItems; it is
     * posted through handler because loadTasks calls it from its request callback.
     */
    private void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new IntegrationAdapter(mContext, taskList);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setItems(taskList);
                }
            }
        });
    }

    /**
     * Must run before any other setup in initView, since every view field is null until it does.
     */
    private void bindViews() {
        titleBar = this.findViewById(R.id.line_top);
        refreshLayout = this.findViewById(R.id.refresh_layout);
        listView = this.findViewById(R.id.lv_data);
    }

}
