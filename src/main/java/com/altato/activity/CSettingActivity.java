/*
 * Settings screen that wires each row to its action, toggles resume visibility on the server and
 * shows and changes the WeChat public-account binding. start() passes the resume status as an
 * intent extra, which onCreate reads once. init() runs on create and again on every resume. It
 * rebuilds the title bar, row visibility and listeners, then asks for the bind status. The
 * background bind-status query stores its result as the WeChat row's tag, "1" or "0", through
 * updateWechatTip, and onWechatNotificationClick branches on that tag. Logging out, whether from
 * the quit row or from a child screen's result code, goes through logoutToMain.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.qiyukf.unicorn.api.Unicorn;
import com.ixnotro.jkzhaopin.R;
import com.altato.ResumeDetail;
import com.altato.DialogUtil;
import com.altato.ServerApi;
import com.altato.fragments.ImMsgListFragment;
import com.altato.fragments.UserMainFragment;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.ApiRequest2;
import com.altato.AppUpdateChecker;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.ActionCallback;
import com.altato.LoginHelper;
import com.altato.GlobalState;
import com.altato.ShareAdHelper;
import com.altato.widget.ComplaintView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class CSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout layoutResume;
    private LineTextlayout wechatLayout;
    private ImageView switchImage;
    /**
     * Resume visibility flag read from the launch intent (0 when absent): 1 shows the switch on,
     * -1 hides the resume toggle, account and quit rows, and any other value shows the switch off.
     */
    private int resumeStatus;
    /**
     * Gate that keeps only one bind-status query in flight. It is cleared when a query starts and
     * reopened only on a failed query or when the bind screen (request 59) returns, so after a
     * success later onResume calls do not query again.
     */
    private boolean canQueryBindStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_more);

        // Read only here, so a status changed by submitResumeVisibility survives onResume
        // re-running init().
        resumeStatus = getIntent().getIntExtra("intent_extra_resume_status", 0);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init() also ran in onCreate, so on first launch it runs twice. Re-setting listeners is
        // harmless, and the canQueryBindStatus gate stops a second network query.
        init();
    }

    private void init() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("设置");
        top.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        layoutResume = findViewById(R.id.layout_resume);
        layoutResume.setOnClickListener(this);

        switchImage = findViewById(R.id.img_switch);
        switchImage.setImageResource(resumeStatus == 1 ? R.drawable.switch_on_blue : R.drawable.switch_off);

        // Rows hidden here still get click listeners below, but a GONE view cannot be clicked.
        if (LoginHelper.needLogin(mContext) || resumeStatus == -1) {
            // 未登录或状态异常时，隐藏账号信息、退出登录和简历开关
            findViewById(R.id.AccountInformation).setVisibility(View.GONE);
            findViewById(R.id.ll_quite).setVisibility(View.GONE);
            layoutResume.setVisibility(View.GONE);
        }

        findViewById(R.id.AccountInformation).setOnClickListener(this);
        wechatLayout = findViewById(R.id.ll_wechat_notification);
        wechatLayout.setOnClickListener(this);
        // The stored flag becomes true once the WeChat row is tapped (see
        // onWechatNotificationClick), so the red tip shows only while it reads false.
        boolean showWxNotificationRedPoint = PreferenceUtils.getBoolean(mContext, "show_wechat_notification_red_point");
        wechatLayout.setTipsVisible(!showWxNotificationRedPoint);
        findViewById(R.id.ll_push).setOnClickListener(this);
        findViewById(R.id.lineFeedback).setOnClickListener(this);
        findViewById(R.id.lineHelpcenter).setOnClickListener(this);
        findViewById(R.id.lineVersiontestMore).setOnClickListener(this);
        findViewById(R.id.lineAboutusMore).setOnClickListener(this);
        findViewById(R.id.lineClearFile).setOnClickListener(this);
        findViewById(R.id.ll_quite).setOnClickListener(this);
        findViewById(R.id.ll_socre).setOnClickListener(this);
        findViewById(R.id.lineShareRalvonia).setOnClickListener(this);

        View businessInformation = findViewById(R.id.ll_business_information);
        View icp = findViewById(R.id.ll_icp);
        // Each licence row starts hidden and is shown only when the user info, its icpConfig and
        // that licence's image URL are all present. The click handler reads the global user info
        // again at tap time, not the value seen here.
        businessInformation.setVisibility(View.GONE);
        if (GlobalState.currentUserInfo != null
                && GlobalState.currentUserInfo.icpConfig != null) {
            if (!TextUtils.isEmpty(GlobalState.currentUserInfo.icpConfig.getHumanResourcesLicense())) {
                businessInformation.setVisibility(View.VISIBLE);
            }

            businessInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.viewImageAt(mContext, GlobalState.currentUserInfo.icpConfig.getHumanResourcesLicense(), 0);
                }
            });
        }

        // Same rule as the row above, but keyed on the business licence URL.
        icp.setVisibility(View.GONE);
        if (GlobalState.currentUserInfo != null
                && GlobalState.currentUserInfo.icpConfig != null) {
            if (!TextUtils.isEmpty(GlobalState.currentUserInfo.icpConfig.getBusinessLicense())) {
                icp.setVisibility(View.VISIBLE);
            }

            icp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.viewImageAt(mContext, GlobalState.currentUserInfo.icpConfig.getBusinessLicense(), 0);
                }
            });
        }

        loadWechatBindStatus();
    }

    /**
     * Hiding a public resume (status 1) needs confirmation in a dialog, and cancelling does
     * nothing. Making it public submits at once.
     */
    private void onResumeClick() {
        if (resumeStatus == 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "隐藏简历", "再考虑一下", String.format("简历隐藏后雇主将无法查看您的简历，并向您发起工作邀请，确认要继续隐藏简历吗？"));
            confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                }
            });
            confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                @Override
                public void onOk() {
                    CSettingActivity.this.submitResumeVisibility();
                }
            });
        } else {
            submitResumeVisibility();
        }
    }

    /**
     * On confirm, the app's folder under external storage (<external root>/altato) is deleted
     * recursively on a new thread. The toast is posted through handler because it is shown from
     * that worker thread.
     */
    private void confirmClearCache() {
        new ConfirmDialog(mContext, "确定", "取消", "亲，您确定清除缓存么?").setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                new Thread(new Runnable() {
                    public void run() {
                        String path = Environment.getExternalStorageDirectory()
                                .getPath() + "/altato";
                        AppUtils.deleteRecursively(new File(
                                path));
                        DialogUtil.dismissLoadingDialog(handler);
                        ToastUtils.showShortToastAsync(
                                mContext, "成功清除缓存", handler);
                    }
                }).start();
            }
        });
    }

    /**
     * Returns early when not logged in or when a query is already running. The network call runs
     * in the background. On success the flag is cached on GlobalState.currentActivist, if one
     * exists, and the row is updated via handler, while a failed result only reopens the gate.
     */
    private void loadWechatBindStatus() {
        if (isNotLogin || !canQueryBindStatus) return;
        canQueryBindStatus = false;
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ResultData resultData = ServerApi.getThirdPartyBindInfo(mContext, handler);
                if (!resultData.isSucc) {
                    canQueryBindStatus = true;
                    return;
                }
                // The success payload is read as ServicePaymentInfo, and is_bind_wechat_public of
                // 1 means bound; any other value is shown as unbound by updateWechatTip.
                final int ret = ((ServicePaymentInfo) resultData.oData).is_bind_wechat_public;
                ResumeDetail resumeDetail = GlobalState.currentActivist;
                if (resumeDetail != null) {
                    resumeDetail.bind_wechat_public_num_status = ret;
                }

                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        updateWechatTip(ret);
                    }
                });
            }
        });
    }

    /**
     * Logs out of the Unicorn SDK and the app login, then opens a fresh server session. It marks
     * the main activity and its fragments for refresh before starting it, so they reload for the
     * logged-out state. CLEAR_TOP plus NEW_TASK brings the main screen forward, and this screen
     * then finishes.
     */
    private void logoutToMain() {
        Unicorn.logout();
        LoginHelper.logout(mContext);
        ServerApi.initSession(mContext, handler);
        Intent it = new Intent(mContext, MainAppActivityNew.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseActivity.setPageRefresh(UserMainFuliFragment.class);
        BaseActivity.setPageRefresh(UserMainFragment.class);
        BaseActivity.setPageRefresh(ImMsgListFragment.class);
        BaseActivity.setPageRefresh(UserMeFragment.class);
        BaseActivity.setPageRefresh(MainAppActivityNew.class);
        startActivity(it);
        CSettingActivity.this.finish();
    }

    /**
     * Toggles resume visibility on the server. resumeStatus is flipped only after the server accepts
     * the request, and the posted UI update reads that new value.
     */
    private void submitResumeVisibility() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("提交中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject paramObj = new JSONObject();
                // Flips the value: status 1 sends is_public 0, and any other value (0, or -1 on a
                // screen where the toggle is hidden) sends 1.
                final int newStatus = resumeStatus == 1 ? 0 : 1;
                paramObj.put("is_public", newStatus);
                ServicePaymentInfo resultResume = executeReq("shijianke_postResumeOtherInfo",
                        paramObj, ServicePaymentInfo.class);

                // On a server error the message is shown and both resumeStatus and the switch
                // image stay as they were.
                if (!resultResume.isSucc()) {
                    showMsg(resultResume.getAppErrDesc());
                    return;
                }
                resumeStatus = newStatus;

                // Posted through handler so the view update and toast run there rather than in
                // this callback. It reads the already-updated resumeStatus.
                CSettingActivity.this.handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (resumeStatus == 1) {
                            switchImage.setImageResource(R.drawable.switch_on_blue);
                            showMsg("简历已公开");
                        } else {
                            switchImage.setImageResource(R.drawable.switch_off);
                            showMsg("简历已隐藏");
                        }
                        // Marks the profile fragment to reload, since it shows the resume state
                        // too.
                        BaseActivity.setPageRefresh(UserMeFragment.class);
                    }
                });
            }

            @Override
            public void onError(String message) throws Exception {
                showMsg(message);
            }
        });
    }

    /**
     * The only entry point that sets the resume-status extra; launching the activity any other way
     * yields status 0.
     */
    public static void start(Context context, int resumeStatus) {
        Intent it = new Intent(context, CSettingActivity.class);
        it.putExtra("intent_extra_resume_status", resumeStatus);
        context.startActivity(it);
    }

    @Override
    protected void refreshMet() {

    }

    /**
     * Besides the label, the tag set here is the state onWechatNotificationClick reads to choose
     * between unbinding and binding.
     */
    private void updateWechatTip(int wxNotificationStatus) {
        if (wxNotificationStatus == 1) {
            wechatLayout.setTag("1");
            wechatLayout.setEndLabelText("已绑定");
        } else {
            wechatLayout.setTag("0");
            wechatLayout.setEndLabelText("未绑定");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6 from any child screen logs out, whatever the request code. Request 59 is
        // the bind screen opened from the WeChat row, and on its return the gate is reopened so
        // the status is queried again.
        if (resultCode == 6) {
            logoutToMain();
        }

        if (requestCode == 59) {
            canQueryBindStatus = true;
            loadWechatBindStatus();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.AccountInformation: // 账号管理
                Intent it = new Intent(mContext, CAccountInfoActivity.class);
                startActivity(it);
                break;
            case R.id.layout_resume:
                onResumeClick();
                break;
            case R.id.ll_wechat_notification:
                onWechatNotificationClick();
                break;
            case R.id.ll_push:
                // Push settings require a login; otherwise the login dialog is shown and no screen
                // opens.
                if (LoginHelper.needLogin(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }

                PushSettingsActivity.start(mContext);
                break;
            case R.id.lineFeedback:
                ComplaintView.Companion.toComplaintEntActivity(mContext);
                break;
            case R.id.lineHelpcenter:
                FileUriHelper.openWebPage(mContext, "/wap/toHelpCenterPage");
                break;
            case R.id.lineVersiontestMore:
                new AppUpdateChecker().checkUpdate(mContext, handler, true);
                break;
            case R.id.lineAboutusMore:
                AboutUsActivity.launch(mContext);
                break;
            case R.id.lineClearFile:
                confirmClearCache();
                break;
            case R.id.ll_quite:
                new ConfirmDialog(mContext, "确定", "取消", "亲，您确定要退出登录么?", "提示").setOkListener(new ConfirmDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        CSettingActivity.this.logoutToMain();
                    }
                });
                break;
            case R.id.ll_socre:
                FileUriHelper.openAppScore(mContext);
                break;
            case R.id.lineShareRalvonia:
                // Shares a WeChat mini program with the bundled share icon. All three share
                // callbacks ignore their results.
                ShareAdHelper.shareWxMiniProgram("", "城市服务行业一站式招聘平台", "城市服务行业一站式招聘平台",
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_wx_home_share),
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;
        }
    }

    /**
     * The tip is marked seen before the login check, so it clears even for a logged-out tap. The
     * tag stays null until a bind-status query succeeds, and until then a tap does nothing past
     * that check.
     */
    private void onWechatNotificationClick() {

        //设置红点/tip已点
        PreferenceUtils.putBoolean(mContext, "show_wechat_notification_red_point", true);
        wechatLayout.setTipsVisible(false);

        //检查登录
        if (LoginHelper.needLogin(mContext)) {
            LoginHelper.showLoginDialog(handler, mContext);
            return;
        }

        //检查绑定状态
        if (wechatLayout.getTag() != null) {
            String tag = (String) wechatLayout.getTag();
            if ("1".equals(tag)) {
                CommonDialog dialog = CommonDialog.create("解除绑定后将无法接收微信公众号的消息提醒哦!\n确定要解除账号与微信的关联吗?", "取消", "解除绑定");
                dialog.setButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                    }

                    @Override
                    public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                        CSettingActivity.this.unbindWechat();
                    }
                });
                dialog.show(getSupportFragmentManager(), "WeChatNotificationDialog");
            } else if ("0".equals(tag)) {
                // The bind screen is opened for result with request code 59, which
                // onActivityResult uses to query the status again.
                if (GlobalState.currentUserInfo == null) return;

                ARouter.getInstance().build("/IM/IMBindWeChatNoticeActivity")
                        .navigation(CSettingActivity.this, 59);
            }
        }
    }

    /**
     * The unbind request runs on a new thread with type 2. Any non-null response counts as
     * success, so the toast and the switch of the row to "0" are posted via handler. A null
     * response or an exception shows a failure toast, and the loading dialog is dismissed in
     * finally on every path.
     */
    private void unbindWechat() {
        DialogUtil.showLoadingDialog(mContext, false, "解绑微信中 ...");
        new Thread(new Runnable() {
            public void run() {
                try {
                    ApiRequest2 apiRequest = new ApiRequest2();
                    JSONObject params = new JSONObject();
                    params.put("type", 2);

                    ServicePaymentInfo resp = apiRequest.requestSync(mContext,
                            "shijianke_unBandingWechatUser", params,
                            ServicePaymentInfo.class, handler);

                    if (resp != null) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToastAsync(mContext, "解绑成功！", handler);
                                updateWechatTip(0);
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, "微信解除绑定失败,请重试！", handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, "微信解除绑定失败，请重试", handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }
}
