/*
 * Shows the user's own profile page: avatar, name, counters, verification state, resume completion
 * and public switch, wallet amount and the WeChat bind state. refreshUserData is the hub: it
 * fetches the resume detail into userInfo, then runs loadAccountMoney and checkWechatBind, and
 * ends in updateUserInfoView, which renders either the profile or the logged-out defaults. Nearly
 * every click goes through the one onClick switch, and most branches first pass
 * LoginHelper.needLogin. A new avatar goes from capture or pick, to crop, to upload, to posting
 * the profile, and then to another refreshUserData. The resume switch relies on three shared flags
 * to tell calls made by the code from real user taps.
 */
package com.altato.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AccountMoneyResponse;
import com.altato.ApiRequest2;
import com.altato.ApiRequests;
import com.altato.AppUtils;
import com.altato.AuthStatus;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.ImageCaptureHelper;
import com.altato.DialogUtil;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.NetStateEvent;
import com.altato.ResumeDetail;
import com.altato.ServerApi;
import com.altato.ShareAdHelper;
import com.altato.UserPrefs;
import com.altato.WalletInfo;
import com.altato.activity.BaseFragment;
import com.altato.activity.CLoginActivity;
import com.altato.activity.CSettingActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PWalletActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.enterprise.activity.StuFocusEntListActivity;
import com.altato.lib.CircleImageView;
import com.altato.user.activity.PartTimeBasicInfoRegisterActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.activity.UserEnrollMainActivity;
import com.altato.user.activity.UserJobCollectionActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.widget.AuthenticationLayout;
import com.altato.widget.ComplaintView;
import com.altato.widget.NoNetWorkView;
import com.altato.widget.ResumeCompletionDegreeLayout;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every clickable row wired in initViews lands in a single
 * onClick switch. The fields rootView, handler, activityContext, isLoggedIn and isNetworkDown are
 * inherited from BaseFragment and are used throughout.
 */
@TargetApi(9)
public class UserMeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * updateNetworkView shows either this view or mainLayout, never both at once.
     */
    private NoNetWorkView noNetworkView;
    private LinearLayout mainLayout;
    private CircleImageView imgHead;

    //头像相关
    private Uri photoUri;//头像照片
    /**
     * Holds the decoded avatar after upload, because imgHead is later set to this very bitmap.
     */
    private Bitmap headBitmap;
    private SwipeRefreshLayout refreshLayout;

    private RelativeLayout headBgLayout;
    private TextView tvLoginTip, tvName, tvFocus, tvCollection, tvViewed;
    private AuthenticationLayout authenticationLayout;//认证
    private ResumeCompletionDegreeLayout resumeDegreeLayout;//简历完成度与公开状态

    /**
     * isResetting makes the switch listener return at once while showLoggedOut resets the switch.
     * skipSwitchCallback is raised while code sets the switch from server data or after a
     * cancelled hide, so that call posts nothing. switchRevertPending is raised after a failed
     * visibility post, so that flipping the switch back does not post again.
     */
    private boolean userInfoLoaded, skipSwitchCallback, switchRevertPending, isResetting;

    private LineTextlayout bindWechatLayout;
    private TextView tvBindState;
    private ImageView imgEditInfo;

    /**
     * checkWechatBind does nothing unless needReload is true; a failed bind query or a return with
     * request code 59 sets it to true. resumeOnReturn is set after the mini program is opened, and
     * onResume consumes it to query the bind state again.
     */
    private boolean needReload = true, resumeOnReturn = false;

    /**
     * Each flag asks for the dot on the main tab; updateMainTabTip hides that dot only when all
     * four are false.
     */
    private boolean recordTip, hasPendingTip, resumeTip, moneyBagTip;

    /**
     * Mirrors the resume switch: 1 is public, 0 is hidden. postResumeVisibility sends it as
     * is_public.
     */
    private int isPublic = 0;

    /**
     * Requests a QR code URL with a blocking requestSync call inside runSafely, then opens the
     * bind page as a mini program with the encoded URL in its query. A null result shows the
     * request's error message, and any thrown exception shows its message.
     */
    private void requestWechatQrCode() {
        runSafely(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    ApiRequest2 httpRequest = new ApiRequest2();
                    final ServicePaymentInfo servicePaymentInfo = httpRequest.requestSync(activityContext, "shijianke_getBindWechatPublicQrCode", jsonObject, ServicePaymentInfo.class, handler);
                    if (servicePaymentInfo == null) {
                        ToastUtils.showShortToastAsync(activityContext, httpRequest.getErrMsg(), handler);
                        return;
                    }
                    // The page is opened from a posted task, after the request has returned its
                    // result.
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The QR URL is encoded so that its own '=' and '&' do not break
                                // the outer query. For example "a=1&b=2" becomes "a%3D1%26b%3D2".
                                ShareAdHelper.openWXMiniProgramPage(activityContext, GlobalState.currentUserInfo.stu_wechat_applet_origid,
                                        GlobalState.currentUserInfo.stu_bind_wechat_public_page + "?qrCodeUrl=" + URLEncoder.encode(servicePaymentInfo.QrCodeUrl, "UTF-8"));
                                // When the user comes back from the mini program, onResume sees
                                // this flag and checks the bind state again.
                                resumeOnReturn = true;
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * Swipe refresh is disabled while the network is down. The fetch runs inside the runnable
     * given to AppUtils.runInBackground. When logged out, userInfo is cleared so that the view
     * shows the logged-out state. Synchronized, so overlapping callers such as a swipe, the retry
     * task and postResumeProfile enter one at a time.
     */
    private synchronized void refreshUserData() {
        if (isNetworkDown) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }

        // Drops any queued retry first, so that repeated failures keep at most one pending
        // refreshTask instead of stacking timers.
        handler.removeCallbacks(refreshTask);
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                //刷新简历信息
                if (isLoggedIn) {
                    ResultData res = ServerApi.getResumeDetail(activityContext, handler);
                    // The spinner is stopped before the result is checked, so it stops on success
                    // and on failure alike.
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);
                        }
                    });
                    // A failure whose message is the server's not-logged-in text returns without a
                    // retry. Any other failure retries after 5 * 1000 = 5000 ms. In both cases the
                    // view keeps what it showed before.
                    if (!res.isSucc) {
                        //未登录以外的失败，5秒后重试
                        if (!"未登录".equals(res.err)) {
                            handler.postTaskDelayed(refreshTask, 5 * 1000);
                        }
                        return;
                    }
                    userInfo = (ResumeDetail) res.oData;
                    // loadAccountMoney runs here in the same runnable before the view update,
                    // while checkWechatBind starts its own background work.
                    loadAccountMoney();
                    checkWechatBind();
                } else {
                    userInfo = null;
                }
                updateUserInfoView();
            }
        });
    }

    /**
     * Retry hook that refreshUserData posts with a delay and also removes before each new fetch.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshUserData();
        }
    };

    private List<PickerItem> photoOptions = new ArrayList<>();

    /**
     * Called once from onActivityCreated, after rootView has been inflated. It finds the views,
     * wires the listeners and ends with the first refreshUserData.
     */
    private void initViews() {
        photoOptions.add(new PickerItem(1, "拍照"));
        photoOptions.add(new PickerItem(2, "从相册选择"));

        noNetworkView = rootView.findViewById(R.id.no_network);
        mainLayout = rootView.findViewById(R.id.ll_main);
        // Retry button on the no-network view. On success it resyncs server time: setServerTime
        // takes the server's current_time_millis and uptimeBase takes the local wall clock, so the
        // gap between them can be worked out later. It then loads the start ad, swaps the views
        // and posts a NetStateEvent, which the @Subscribe method below handles by reloading data.
        // On failure it shows the server's error text.
        noNetworkView.setOnRefreshClickListener(new NoNetWorkView.OnRefreshClickListener() {
            @Override
            public void onRefreshClick(View v) {
                showLoadDialog("加载中...");
                AppUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ResultData res = ServerApi.fetchGlobalInfo(activityContext, handler);
                        // The load dialog is closed before the result is checked, so it closes on
                        // both paths.
                        closeLoadDialog();
                        if (res.isSucc) {
                            GlobalState.setServerTime(GlobalState.currentUserInfo.current_time_millis);
                            GlobalState.uptimeBase = System.currentTimeMillis();
                            ServerApi.loadStartAd(activityContext, handler);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateNetworkView();
                                    EventBusHelper.getInstance().post(new NetStateEvent());
                                }
                            });
                        } else {
                            ToastUtils.showShortToastAsync(activityContext, res.err, handler);
                        }
                    }
                });
            }
        });

        updateNetworkView();

        imgEditInfo = rootView.findViewById(R.id.img_edit_info);
        imgEditInfo.setOnClickListener(this);
        headBgLayout = rootView.findViewById(R.id.rl_head_bg);
        headBgLayout.setOnClickListener(UserMeFragment.this);
        imgHead = rootView.findViewById(R.id.img_head);
        tvLoginTip = rootView.findViewById(R.id.tv_login_tip);
        tvName = rootView.findViewById(R.id.tv_name);
        authenticationLayout = rootView.findViewById(R.id.layout_authentication);
        resumeDegreeLayout = rootView.findViewById(R.id.layout_resume_degree);

        tvFocus = rootView.findViewById(R.id.tv_focus);
        tvCollection = rootView.findViewById(R.id.tv_collection);
        tvViewed = rootView.findViewById(R.id.tv_viewed);

        imgHead.setOnClickListener(this);
        tvLoginTip.setOnClickListener(this);
        authenticationLayout.setOnClickListener(this);

        rootView.findViewById(R.id.ll_focus).setOnClickListener(this);
        rootView.findViewById(R.id.ll_collection).setOnClickListener(this);
        rootView.findViewById(R.id.ll_viewed).setOnClickListener(this);

        resumeDegreeLayout.setOnResumeLayoutClick(new ResumeCompletionDegreeLayout.ClickListener() {
            @Override
            public void onEditClick() {
                openResume();
            }
        });
        // The checks run in a set order. The reset guard comes first. A user who is not logged in
        // gets the login dialog, and the switch returns to checked. isPublic is then updated from
        // the new state before the two consume flags are tested. Only after that does a real tap
        // reach the server. Trace: the user turns the switch off, isPublic becomes 0 and the
        // confirm dialog is built; making the resume public posts at once.
        resumeDegreeLayout.setOnResumeSwitchClick(new ResumeCompletionDegreeLayout.CheckedChangeListener() {
            @Override
            public void onSwitchChanged(CompoundButton checkButton, boolean isChecked) {
                if (isResetting) {
                    return;
                }
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    resumeDegreeLayout.setChecked(true);
                    return;
                }
                if (isChecked) {
                    isPublic = 1;
                } else {
                    isPublic = 0;
                }

                // Tested before skipSwitchCallback. When postResumeVisibility flips the switch
                // back after a failure, this is the flag that consumes that call.
                if (switchRevertPending) {
                    switchRevertPending = false;
                    return;
                }
                if (skipSwitchCallback) {
                    skipSwitchCallback = false;
                    return;
                }

                if (isPublic == 0) {
                    final ConfirmDialog confirmMsgDialog = new ConfirmDialog(activityContext, "隐藏简历",
                            "再考虑一下", "简历隐藏后雇主将无法查看您的简历，并向您发起工作邀请，确认要继续隐藏简历吗？");
                    confirmMsgDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // If setChecked(true) comes back into this listener, isPublic returns
                            // to 1 and the raised flag stops a second request. The flag is then
                            // cleared whatever happened.
                            skipSwitchCallback = true;
                            resumeDegreeLayout.setChecked(true);
                            skipSwitchCallback = false;
                        }
                    });
                    confirmMsgDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    // Hiding is posted only after the user confirms; a cancel
                                    // restores the switch through the listener above.
                                    postResumeVisibility();
                                }
                            });
                } else {
                    postResumeVisibility();
                }
            }
        });

        // These rows have no handler of their own; each one is routed by its view id in onClick.
        rootView.findViewById(R.id.lineMoneyBag).setOnClickListener(this);
        rootView.findViewById(R.id.lineMyRecord).setOnClickListener(this);
        rootView.findViewById(R.id.line_recommended).setOnClickListener(this);
        rootView.findViewById(R.id.line_partner).setOnClickListener(this);
        rootView.findViewById(R.id.line_bonus_mall).setOnClickListener(this);
        rootView.findViewById(R.id.lineHelpCenter).setOnClickListener(this);
        rootView.findViewById(R.id.lineFeedback).setOnClickListener(this);
        rootView.findViewById(R.id.lineBindweChatMore).setOnClickListener(this);
        rootView.findViewById(R.id.lineSwitchEntOrUser).setOnClickListener(this);
        rootView.findViewById(R.id.lineSetting).setOnClickListener(this);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // refreshUserData is posted to the layout instead of being called from inside the refresh
        // callback.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUserData();
                    }
                });
            }
        });
        // Pulls the spinner's resting position 100 dp down, converted to pixels for this screen.
        refreshLayout.setProgressViewEndTarget(true, AppUtils.dpToPx(activityContext, 100.0F));

        tvBindState = rootView.findViewById(R.id.tv_bindstate);
        tvName = rootView.findViewById(R.id.tv_name);
        bindWechatLayout = rootView.findViewById(R.id.layoutBindWechat);

        // The red dot stays on the bind row until the stored flag is true. Tapping the row stores
        // true, so the dot shows only until the first tap.
        bindWechatLayout.setTipsVisible(!PreferenceUtils.getBoolean(activityContext, "show_wechat_notification_red_point"));

        refreshUserData();
    }

    /**
     * Cache-only mode shows the no-network view and hides the main content; any other state does
     * the reverse.
     */
    private void updateNetworkView() {
        if (noNetworkView.isCacheOnly()) {
            noNetworkView.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        } else {
            noNetworkView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides needing login, it also returns silently while userInfo is still null, for example
     * before the first fetch finishes.
     */
    private void openResume() {
        if (LoginHelper.needLogin(activityContext)) {
            LoginHelper.showLoginDialog(handler, activityContext);
            return;
        }
        if (userInfo == null)
            return;
        startActivity(new Intent(activityContext, ResumeActivityNew.class));
    }

    private void startWechatBind() {
        requestWechatQrCode();
    }

    /**
     * Sends the current isPublic. On failure it shows the message, raises switchRevertPending and
     * sets the switch opposite to isPublic. Trace: making the resume public fails with isPublic 1,
     * the switch is set off, the listener sets isPublic back to 0, sees the flag, clears it and
     * returns, so no new request is sent.
     */
    private void postResumeVisibility() {
        executeRequest(new LifecycleCallback() {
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
                JSONObject jo = new JSONObject();
                jo.put("is_public", isPublic);
                BaseResponse response = requestJson("shijianke_postResumeOtherInfo", jo, ServicePaymentInfo.class);
                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                    switchRevertPending = true;
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            // If the flag is already cleared by the time this task runs, the
                            // switch is left alone.
                            if (switchRevertPending) {
                                if (isPublic == 1) {
                                    resumeDegreeLayout.setChecked(false);
                                } else {
                                    resumeDegreeLayout.setChecked(true);
                                }
                            }
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isPublic == 1) {
                            showMsg("简历已公开");
                        } else {
                            showMsg("简历已隐藏");
                        }
                    }
                });
            }

            @Override
            public void onError(String error) throws Exception {
                showMsg(error);
                switchRevertPending = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (switchRevertPending) {
                            if (isPublic == 1) {
                                resumeDegreeLayout.setChecked(false);
                            } else {
                                resumeDegreeLayout.setChecked(true);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs loadAccountMoney inside a BackgroundTask given to runWithCheck;
     * setMoneyBagTipAndRefresh uses this.
     */
    private void loadMoneyAsync() {
        runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                loadAccountMoney();
            }
        });
    }

    /**
     * Posts an empty body to shijianke_refreshResume. The result is shown as a toast, and onError
     * is empty, so a failed call shows nothing.
     */
    private synchronized void refreshResume() {
        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("请稍候…");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                BaseResponse response = requestJson("shijianke_refreshResume", new JSONObject(), ServicePaymentInfo.class);
                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                } else {
                    ToastUtils.showShortToastAsync(activityContext, "刷新成功", handler);
                }
            }

            @Override
            public void onError(String error) throws Exception {
            }
        });
    }

    //更换头像时调用
    private void postResumeProfile() {
        // Needs the headUrl that uploadAvatar sets after a successful upload; while it is empty
        // the update is refused with a toast.
        if (TextUtils.isEmpty(headUrl)) {
            ToastUtils.showShortToast(activityContext, "头像更新失败");
            return;
        }
        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                // true_name from the loaded resume is sent again with the new profile_url. This
                // reads userInfo, so a resume must already be loaded.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("true_name", userInfo.true_name);
                jsonObject.put("profile_url", headUrl);
                BaseResponse response = requestJson("shijianke_postResumeInfo_V1", jsonObject, ServicePaymentInfo.class);
                if (!response.isSucc()) {
                    ToastUtils.showShortToastAsync(activityContext, response.getAppErrDesc(), handler);
                    return;
                }
                // On success the whole page is fetched again, so the avatar and name come from the
                // server.
                refreshUserData();
            }

            @Override
            public void onError(String error) throws Exception {
            }
        });
    }

    /**
     * The tag "1" or "0" is what onClick reads to choose between unbinding and binding. Any value
     * other than 1 counts as unbound. Until this method first runs the tag is null, and the bind
     * row does nothing.
     */
    private void setWechatBindState(int isBind) {
        if (isBind == 1) {
            tvBindState.setTag("1");
            tvBindState.setText("已绑定");
            tvBindState.setTextColor(ContextCompat.getColor(activityContext, R.color.text_hint));
        } else {
            tvBindState.setTag("0");
            tvBindState.setText("未绑定");
            tvBindState.setTextColor(ContextCompat.getColor(activityContext, R.color.green_home_2019));
        }
    }

    /**
     * Resets every widget to its logged-out default. The switch is set to checked inside
     * isResetting, so the listener returns before its login check. The three tip setters clear
     * their flags at once, before updateMainTabTip reads them.
     */
    private void showLoggedOut() {
        tvLoginTip.setVisibility(View.VISIBLE);
        imgHead.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.icon_default_photo));
        imgHead.setBorder(0, 0);
        tvName.setVisibility(View.GONE);
        tvFocus.setText("0");
        tvCollection.setText("0");
        tvViewed.setText("0");
        authenticationLayout.setVisibility(View.GONE);
        resumeDegreeLayout.setPercent("0%");
        isResetting = true;
        resumeDegreeLayout.setChecked(true);
        isResetting = false;
        imgEditInfo.setVisibility(View.GONE);
        setRecordTip(false);
        setMoneyBagTip(false);
        setResumeTip(false);
        updateMainTabTip();
    }

    /**
     * Needs a crop result in photoUri. The previous avatar bitmap is recycled before being
     * replaced, since this fragment owns it, unless the avatar view still shows it.
     */
    private void uploadAvatar() {
        if (photoUri == null)
            return;
        if (headBitmap != null && !(imgHead.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imgHead.getDrawable()).getBitmap() == headBitmap)) {
            headBitmap.recycle();
        }
        // The new bitmap is decoded from the cropped photoUri, with 300 and 300 passed as the
        // sampling target.
        headBitmap = BitmapUtil.decodeSampledBitmap(activityContext, photoUri, 300, 300);
        DialogUtil.showLoadingDialog(activityContext, false, "上传头像中...");
        runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                // The JPEG bytes are built inside the background task, and 600 is passed on to
                // BitmapUtil.compressToBytes.
                byte[] jpeg = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, headBitmap, 600);
                UploadImgBean ret = ApiRequests.uploadJpeg(activityContext, GlobalState.getSignParams(), jpeg);
                if (ret.isSucc()) {
                    // headUrl must be stored before postResumeProfile runs, because that method
                    // refuses an empty URL.
                    headUrl = ret.getImgUrl();
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            imgHead.setImageBitmap(headBitmap);
                            postResumeProfile();
                        }
                    });
                } else {
                    ToastUtils.showShortToastAsync(activityContext, ret.getError(), handler);
                }
                // Placed after the if/else, so the loading dialog is dismissed after both a
                // successful and a failed upload.
                DialogUtil.dismissLoadingDialog(handler);
            }
        });
    }

    /**
     * Stays empty until an upload succeeds; postResumeProfile checks for this.
     */
    private String headUrl = "";//用户头像地址
    /**
     * Null means logged out, not yet loaded, or cleared by refreshUserData. It is written from the
     * background runnable and read by the UI and click code.
     */
    private ResumeDetail userInfo;

    /**
     * Rendering is posted through postTask. A null userInfo shows the logged-out state and hides
     * the wallet amount; otherwise every widget is filled from the resume detail.
     */
    private void updateUserInfoView() {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (userInfo == null) {
                    showLoggedOut();
                    TextView tvMoneyBag = rootView.findViewById(R.id.tv_MoneyBag);
                    tvMoneyBag.setVisibility(View.GONE);
                } else {
                    tvLoginTip.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    imgEditInfo.setVisibility(View.VISIBLE);
                    authenticationLayout.setVisibility(View.VISIBLE);
                    resumeDegreeLayout.setVisibility(View.VISIBLE);
                    isPublic = userInfo.is_public;
                    // The switch is set from server data while skipSwitchCallback is raised, so
                    // loading the page never posts visibility back to the server.
                    skipSwitchCallback = true;
                    if (isPublic == 1) {
                        resumeDegreeLayout.setChecked(true);
                    } else {
                        resumeDegreeLayout.setChecked(false);
                    }
                    skipSwitchCallback = false;
                    tvFocus.setText(userInfo.stu_focus_ent_count + "");
                    tvCollection.setText(userInfo.stu_collect_job_count + "");
                    // The third counter shows integral_balance, not a viewed count.
                    tvViewed.setText(userInfo.integral_balance + "");
                    TextView tvMoneyBag = rootView.findViewById(R.id.tv_MoneyBag);
                    tvMoneyBag.setVisibility(View.VISIBLE);

                    // The resume tip is cleared on every render of a loaded user.
                    resumeTip = false;
                    setResumeTip(resumeTip);

                    ImageLoader.display(imgHead, userInfo.profile_url, activityContext);
                    imgHead.setBorder(0, 10);

                    final AuthStatus status = AuthStatus.valueOf(userInfo.id_card_verify_status);
                    authenticationLayout.setVisibility(View.VISIBLE);
                    authenticationLayout.setStatus(status);
                    String trueName = userInfo.true_name;
                    // A blank true_name falls back to a fixed greeting.
                    if (AppUtils.isNotBlank(trueName)) {
                        tvName.setText(trueName);
                    } else {
                        tvName.setText("你好，兼客！");
                    }
                    // The percent is updated only when the server sends a value, so "85" is shown
                    // as "85%". An empty value keeps the previous text, which after logout is
                    // "0%".
                    if (StringUtil.isNotEmpty(userInfo.complete_full_time)) {
                        resumeDegreeLayout.setPercent(userInfo.complete_full_time + "%");
                    }
                    // The balance is kept in UserPrefs as a string.
                    UserPrefs.setAcctAmount(activityContext, "" + userInfo.acct_amount);
                    userInfoLoaded = true;
                }
            }
        });
    }

    /**
     * Both extras are read by CLoginActivity; the tv_login_tip row and rl_head_bg (when offline)
     * lead here.
     */
    private void gotoLogin() {
        Intent intent = new Intent(activityContext, CLoginActivity.class);
        intent.putExtra("MustLogin", true);
        intent.putExtra("isNeedRegisterGuide", true);
        startActivity(intent);
    }

    /**
     * Posts the unbind request with type 2 on a new Thread. Because the dismiss sits in finally,
     * the loading dialog closes after success, after a server failure and after an exception.
     */
    private void unbindWechat() {
        DialogUtil.showLoadingDialog(activityContext, false, "解绑微信中 ...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 2);
                    ServicePaymentInfo servicePaymentInfo = requestJson("shijianke_unBandingWechatUser", jsonObject, ServicePaymentInfo.class);
                    if (servicePaymentInfo.isSucc()) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToastAsync(activityContext, "解绑成功！", handler);
                                // After success only the label and tag go back to unbound; no new
                                // bind query is made.
                                setWechatBindState(0);
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, "微信解除绑定失败,请重试！", handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(activityContext, "微信解除绑定失败，请重试", handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * Runs synchronously on its caller's thread: the refreshUserData runnable or loadMoneyAsync. A
     * failed response returns silently and an exception is only logged. total_amount is divided by
     * 100.0, so 12345 becomes 123.45, which AppUtils.formatTwoDecimals formats for the "￥%s"
     * label.
     */
    private void loadAccountMoney() {
        try {
            final AccountMoneyResponse response = requestJson("shijianke_queryAccountMoney", new JSONObject(), AccountMoneyResponse.class);
            if (!response.isSucc()) {
                return;
            }
            postTask(new Runnable() {
                @Override
                public void run() {
                    WalletInfo info_ = response.account_money_info;
                    if (info_ != null) {
                        // A positive red-point count raises the wallet tip, shows the main tab dot
                        // and shows the dot on the wallet row.
                        if (info_.money_bag_small_red_point > 0) {
                            setMoneyBagTip(true);
                            ((MainAppActivityNew) getActivity()).setUserMeTipVisible(true);
                            TipsView tipsDot = rootView.findViewById(R.id.tips_MoneyBag);
                            tipsDot.showDot();
                        }
                        //钱包金额
                        TextView tvCount = rootView.findViewById(R.id.tv_MoneyBag);
                        tvCount.setText(String.format("￥%s", AppUtils.formatTwoDecimals(response.account_money_info.total_amount / 100.0)));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.logError(e.getMessage());
        }
    }

    /**
     * Only hides the tab dot. Each tip setter shows it when called with true, so the dot is hidden
     * only after all four flags are false.
     */
    private void updateMainTabTip() {
        if (!recordTip && !resumeTip && !hasPendingTip && !moneyBagTip) {
            ((MainAppActivityNew) getActivity()).setUserMeTipVisible(false);
        }
    }

    /**
     * Skipped while the network is down or needReload is false. A failed query sets needReload to
     * true so a later call tries again. On success the status is also copied to
     * GlobalState.currentActivist when one exists, and the label is updated on the handler.
     */
    private void checkWechatBind() {
        if (isNetworkDown || !needReload) {
            return;
        }
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ResultData res = ServerApi.getThirdPartyBindInfo(activityContext, handler);
                if (!res.isSucc) {
                    needReload = true;
                    return;
                }
                final ServicePaymentInfo servicePaymentInfo = (ServicePaymentInfo) res.oData;
                final int isBind = servicePaymentInfo.is_bind_wechat_public;
                if (GlobalState.currentActivist != null) {
                    GlobalState.currentActivist.bind_wechat_public_num_status = isBind;
                }
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        setWechatBindState(isBind);
                    }
                });
            }
        });
    }

    /**
     * The flag is set at once so updateMainTabTip sees it, while the UI change is posted. false
     * hides only the wallet dot; the tab dot is left to updateMainTabTip.
     */
    public void setMoneyBagTip(final boolean show) {
        moneyBagTip = show;
        postTask(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    ((MainAppActivityNew) getActivity()).setUserMeTipVisible(true);
                } else {
                    TipsView tipsDot = rootView.findViewById(R.id.tips_MoneyBag);
                    tipsDot.hideAll();
                }
            }
        });
    }

    /**
     * Same as setMoneyBagTip, but when show is true it also reloads the wallet amount through
     * loadMoneyAsync.
     */
    public void setMoneyBagTipAndRefresh(final boolean show) {
        moneyBagTip = show;
        postTask(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    ((MainAppActivityNew) getActivity()).setUserMeTipVisible(true);
                    loadMoneyAsync();
                } else {
                    TipsView tipsDot = rootView.findViewById(R.id.tips_MoneyBag);
                    tipsDot.hideAll();
                }
            }
        });
    }

    /**
     * Only a true value touches the UI, by showing the tab dot; hiding is left to
     * updateMainTabTip.
     */
    public void setResumeTip(final boolean show) {
        resumeTip = show;
        postTask(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    ((MainAppActivityNew) getActivity()).setUserMeTipVisible(true);
                }
            }
        });
    }

    public void setRecordTip(final boolean show) {
        recordTip = show;
        postTask(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    ((MainAppActivityNew) getActivity()).setUserMeTipVisible(true);
                }
            }
        });
    }

    //监听网络状态事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NetStateEvent(NetStateEvent event) {
        loadData();
    }

    /**
     * enableTopBar is called before super. initViews runs after super, when rootView from
     * onCreateView is already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked here, not the request code, so any result returning 46 marks
        // verification as in progress. The verification screen is started with request code 46.
        if (resultCode == 46) {
            authenticationLayout.setStatus(AuthStatus.AuthenticatedIng);
        }
        // Returning with request code 59 forces a fresh bind query by raising needReload first.
        if (requestCode == 59) {
            needReload = true;
            checkWechatBind();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote to a fixed file in the photo directory. Its provider URI is
                // handed to the crop step, and the Uri that cropImage returns is kept for case 2.
                case 0:
                    File headPhotoFile = new File(ImageCaptureHelper.getPhotoDirPath(), "altato_photo.jpg");
                    photoUri = ImageCaptureHelper.cropImage(getActivity(), FileUriHelper.getUriForFile(activityContext, headPhotoFile));
                    break;
                case 1:
                    // A gallery URI is turned into a file path and then into a provider URI before
                    // cropping.
                    File headFile = new File(ImageCaptureHelper.getPathFromUri(activityContext, data.getData()));
                    Uri uri = FileUriHelper.getUriForFile(activityContext, headFile);
                    photoUri = ImageCaptureHelper.cropImage(getActivity(), uri);
                    break;
                case 2:
                    // Case 2 is the crop result; uploadAvatar reads the photoUri saved by case 0
                    // or 1.
                    uploadAvatar();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_tip:
                gotoLogin();
                break;
            case R.id.rl_head_bg:
                // The header background leads to login only while the network is down; otherwise
                // the tap does nothing.
                if (isNetworkDown) {
                    gotoLogin();
                }
                break;
            case R.id.layout_authentication:
                // Needs both a login and a loaded userInfo; the screen is started with request
                // code 46, which onActivityResult checks.
                if (!isLoggedIn || userInfo == null)
                    return;
                AuthStatus.valueOf(userInfo.id_card_verify_status);
                startActivityForResult(new Intent(activityContext, UserAuthenticationActivity.class), 46);
                break;
            case R.id.img_refresh:
                refreshResume();
                break;
            case R.id.ll_focus:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                startActivity(new Intent(activityContext, StuFocusEntListActivity.class));
                break;
            case R.id.ll_collection:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                startActivity(new Intent(activityContext, UserJobCollectionActivity.class));
                break;
            case R.id.ll_viewed:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                ServerApi.openDuibaPage(activityContext, 3, handler);
                break;
            case R.id.img_head:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                openResume();
                break;
            case R.id.lineMoneyBag://钱包
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                startActivity(new Intent(activityContext, PWalletActivity.class));
                setMoneyBagTip(false);
                updateMainTabTip();
                break;
            case R.id.img_edit_info://编辑用户信息
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                PartTimeBasicInfoRegisterActivity.start(activityContext, true, false);
                break;
            case R.id.lineSetting://系统设置
                // Settings gets -1 when no resume is loaded, and the user's is_public value
                // otherwise.
                if (userInfo == null) {
                    CSettingActivity.start(activityContext, -1);
                    return;
                }
                CSettingActivity.start(activityContext, userInfo.is_public);
                break;
            case R.id.lineMyRecord://我的记录
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                setRecordTip(false);
                updateMainTabTip();
                startActivity(new Intent(activityContext, UserEnrollMainActivity.class));
                break;
            case R.id.line_bonus_mall://积分兑换
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                ServerApi.openDuibaPage(activityContext, 1, handler);
                break;
            case R.id.lineFeedback://意见反馈
                ComplaintView.Companion.toComplaintEntActivity(activityContext);
                break;
            case R.id.lineHelpCenter://帮助中心
                FileUriHelper.openWebPage(activityContext, "/wap/toHelpCenterPage");
                break;
            case R.id.line_partner:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                if (GlobalState.currentUserInfo != null) {
                    AppConfig.WapUrlList apiAttr = GlobalState.currentUserInfo.wap_url_list;
                    if (apiAttr != null) {
                        AppUtils.openWebPage(activityContext, apiAttr.to_ralvonia_partner_page);
                    }
                }
                break;
            case R.id.line_recommended://我要推荐
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                ServerApi.openDuibaPage(activityContext, 2, handler);
                break;
            case R.id.lineBindweChatMore://绑定微信
                // The red-dot flag is stored before the login check, so the dot disappears even
                // when the user is not logged in.
                PreferenceUtils.putBoolean(activityContext, "show_wechat_notification_red_point", true);
                bindWechatLayout.setTipsVisible(false);
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                if (tvBindState.getTag() == null) {
                    return;
                }
                String bindState = (String) tvBindState.getTag();
                // The tag written by setWechatBindState picks the action: "1" offers an unbind
                // confirmation, "0" starts binding, which also needs GlobalState.currentUserInfo.
                if ("1".equals(bindState)) {
                    ConfirmDialog dialog = new ConfirmDialog(activityContext, "解除绑定", "取消", "解除绑定后将无法接收微信公众号的消息提醒哦!\n确定要解除账号与微信的关联吗?");
                    dialog.setOkListener(new ConfirmDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            unbindWechat();
                        }
                    });
                } else if ("0".equals(bindState)) {
                    if (GlobalState.currentUserInfo == null) {
                        return;
                    }
                    startWechatBind();
                }
                break;
            case R.id.lineSwitchEntOrUser://切换用户『雇主/职业者』
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }
                // Opens the employer-side mini program with an empty page path.
                ShareAdHelper.openWXMiniProgramPage(activityContext, GlobalState.currentUserInfo.ent_wechat_applet_origid, "");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent and stored in the inherited rootView, which
        // every findViewById in this class uses.
        rootView = inflater.inflate(R.layout.user_me, null);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        UserPrefs.isMeCenterGuideUnset(activityContext);
    }

    @Override
    public void onResume() {
        // The flag is cleared before the query, so each return from the mini program triggers one
        // bind check, and only while the fragment is visible to the user.
        if (getUserVisibleHint() && resumeOnReturn) {
            resumeOnReturn = false;
            checkWechatBind();
        }
        super.onResume();
    }

    /**
     * Reloading from the base class or from a network event re-runs the full refreshUserData
     * chain.
     */
    @Override
    protected void loadData() {
        refreshUserData();
    }
}
