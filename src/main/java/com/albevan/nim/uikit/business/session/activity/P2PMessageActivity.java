/*
 * A one-to-one chat screen that wraps a MessageFragment and fills a header above it with data
 * about the chat peer, fetched from the server. start() puts the session id, an optional client
 * account id, the bell flag and the dialog source into the Intent. onCreate binds the views, wires
 * the clicks, then runs initData, which resolves accountId and, depending on IMFacade.isTypeOne or
 * isTypeTwo, starts the requests that fill the header: company or candidate details, the contact
 * button, the quick-apply card and the task-progress card. Replies arrive through ApiCallback or
 * Rx chains bound by AutoDispose to ON_DESTROY, and several of them store entities in fields that
 * click handlers read later. EventBus events and IM observers re-run the matching queries or
 * refresh the title; both are registered in onCreate and removed in onDestroy.
 */
package com.albevan.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.session.fragment.MessageFragment;
import com.albevan.nim.uikit.business.uinfo.UserInfoHelper;
import com.albevan.nim.uikit.common.ui.imageview.CircleImageView;
import com.albevan.nim.uikit.ralvonia.common.base.SafeMainHandler;
import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.albevan.nim.uikit.ralvonia.common.dialog.IMEnrollDialog;
import com.albevan.nim.uikit.ralvonia.common.dialog.LoadingDialogs;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntAndStuJobRelationEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntAvatarInfo;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntPushParttimeJobCardEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntQuickCommunicationDisplayEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMQuickApplyStatusEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMQuickCommunicationDisplayEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMQuickCommunicationEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMRegisterTaskEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMStuEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMCommonWordListRefreshEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMRegisterTaskFinishEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMShowAndBackEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMShowBellEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMTipEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMUserSendMessageEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.RegisterTaskCardBean;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.ralvonia.utillibrary.EventBusHelper;
import com.albevan.nim.uikit.ralvonia.common.util.GlideImageEngine;
import com.albevan.nim.uikit.ralvonia.common.util.IMExitApplication;
import com.albevan.nim.uikit.ralvonia.common.util.ImageCompressor;
import com.albevan.nim.uikit.ralvonia.common.util.OssUploader;
import com.albevan.nim.uikit.ralvonia.common.util.StringHelper;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.albevan.nim.uikit.ralvonia.common.util.ClickThrottleUtil;
import com.albevan.nim.uikit.ralvonia.common.widget.LoopLinearLayout;
import com.albevan.nim.uikit.ralvonia.common.widget.LoopScrollView;
import com.altato.ApiCallback;
import com.altato.AnalyticsManager;
import com.altato.BaseEntity;
import com.altato.Constants;
import com.altato.EventTracker;
import com.altato.FriendEventListener;
import com.altato.InputPanelExtension;
import com.altato.ListCallback;
import com.altato.OnlineStateChangeListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.altato.ResultCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.UiKitManager;
import com.altato.UserInfoChangeListener;
import com.altato.ChatFacade;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点对点聊天界面
 */
public class P2PMessageActivity extends BaseMessageActivity {

    // 聊天对象的id
    public static String EXTRA_ACCOUNT_ID = "accountId";
    private TextView tvTitle;
    private ImageView ivZhiMaLabel;
    private TextView tvCompanyName;
    private TextView tvStudentSex;
    private TextView tvStudentEducation;
    private TextView tvStudentExperience;
    private RelativeLayout rlStuResume;
    private FrameLayout flBack;
    private FrameLayout flMore;
    private View vContactInformation;
    private TextView tvContactInformation;
    /**
     * Set true in onResume and false in onStop.
     */
    private boolean isResume = false;
    private View vInformationVerticalLine;
    private View vPostJob;
    private View vPostInformation;
    private TextView tvPostJob;
    /**
     * Client-side account id of the chat peer. initData fills it from the intent extra, or from
     * the peer's user-info extension map when that map has one. Every request body in this class
     * uses it, and an empty value makes initData finish the activity.
     */
    private String accountId;
    /**
     * Read from the intent in initData. onBackPressed uses it to decide whether to post a
     * bell-show event.
     */
    boolean isNeedShowBell = false;
    /**
     * Copied into the global Constants.dialogSourceTag and added as "dialogSource" to the tracked
     * click events for back, contact and job info.
     */
    String dialogSource = "";
    /**
     * Null until entAndStuJobRelation succeeds, which only happens on the type-two path. Until
     * then IMUserSendMessageEventBus does nothing.
     */
    private IMEntAndStuJobRelationEntity imEntAndStuJobRelationEntity;
    /**
     * Set by showQuickCommunicationDisplay unless the reply asks for the merchant avatar ticker;
     * that branch returns before assigning, so the field keeps its old value or stays null. The
     * type-two contact click reads it to decide between a confirm dialog and a direct request.
     */
    private IMQuickCommunicationDisplayEntity mQuickCommunicationDisplay;
    /**
     * Copy of im_contact_type from the last display reply. 0 hides the contact button; 1, 2 and 3
     * pick the phone, QQ or WeChat label and icon; any other value leaves the button as it was.
     */
    private int mContactType;
    private TextView tvJobTitle;
    private TextView tvJobSalary;
    private TextView tvEnroll;
    private TextView tvRegisterTaskTip;
    private TextView tvRegisterTaskOk;
    private ImageView tvJobType;
    private ConstraintLayout clQuickEnroll;
    /**
     * setContactInformationVisibility and showRegisterTask recompute this container's visibility,
     * so the container's own state is derived and should not be set elsewhere without matching
     * their rules.
     */
    private LinearLayout ll_top_head;//雇主顶部的一些视图
    private ConstraintLayout clRegisterTask;
    private LoopLinearLayout loopEntAvatar;
    private LoopScrollView loopEntAvatarScroll;
    /**
     * Filled only on the type-one path by showEntQuickCommunicationDisplay. A contact_type of 2
     * makes the contact click show a confirm dialog first and makes entQuickCommunication post a
     * tip after success.
     */
    private IMEntQuickCommunicationDisplayEntity mIMEntQuickCommunicationDisplayEntity;

    /**
     * Shortest entry point: no client account id, no bell and an empty source. The activity then
     * needs the peer's user-info extension map to supply account_id, or it finishes right after
     * opening.
     */
    public static void start(Context context, String sessionId, InputPanelExtension customization, IMMessage anchor) {
        start(context, sessionId, customization, anchor, null, false, "");
    }


    /**
     * Same as the full form with the bell flag off and an empty dialog source.
     */
    public static void start(Context context, String sessionId, InputPanelExtension customization, IMMessage anchor, String accountId) {
        start(context, sessionId, customization, anchor, accountId, false, "");
    }

    /**
     * Same as the full form with the bell flag off.
     */
    public static void start(Context context, String sessionId, InputPanelExtension customization, IMMessage anchor, String accountId, String dialogSource) {
        start(context, sessionId, customization, anchor, accountId, false, dialogSource);
    }

    /**
     * Every overload ends here. The extras written are the keys that initData and fragment() read
     * back. CLEAR_TOP with SINGLE_TOP means that an instance already on top of the task gets
     * onNewIntent instead of a second copy, and onNewIntent re-runs initData.
     */
    public static void start(Context context, String sessionId, InputPanelExtension customization, IMMessage anchor, String accountId, boolean isNeedShowBell, String dialogSource) {
        Intent intent = new Intent();
        intent.putExtra("account", sessionId);//服务器账号
        // The account extra is left out when null, so getStringExtra later returns null and only
        // the extension map can supply the id.
        if (accountId != null) {//客户端账号
            intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        }
        intent.putExtra("customization", customization);
        intent.putExtra("isNeedShowBell", isNeedShowBell);
        intent.putExtra("dialogSource", dialogSource);
        // The anchor is optional. It travels to the fragment through the shared extras bundle.
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected MessageFragment fragment() {
        // The intent's whole extras bundle becomes the fragment's arguments, so the fragment sees
        // "account", "anchor" and "customization" plus the P2P type added here. start() always
        // puts extras, so the bundle exists when the screen is opened through it.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        // Two layouts exist. Both must contain every view id that initView looks up, since those
        // views are used without null checks.
        if (IMFacade.isMode13()) {
            return R.layout.nim_message_activity_mj;
        } else {
            return R.layout.nim_message_activity;
        }
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    /**
     * Also writes into the header TextView, so tvTitle must already be bound. onCreate calls
     * initView before requestBuddyInfo, the first caller here.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /**
     * Posts a back event, mirroring the show event posted in onCreate, then may post a bell event
     * keyed by the hash code of the activity that IMExitApplication reports as current. The events
     * are posted before super.onBackPressed so they go out before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new IMShowAndBackEvent(0));
        // When an activity registered under that name is in the stack, the bell is told to hide
        // (false) for the current activity. This takes priority over the isNeedShowBell flag.
        if (IMExitApplication.getInstance().hasActivity("ApplySuccessActivity")) {
            Activity tmpActivity = IMExitApplication.getInstance().getCurrentActivity();
            if (tmpActivity != null) {
                EventBus.getDefault().post(new IMShowBellEvent("" + tmpActivity.hashCode(), false));
            }
        } else if (isNeedShowBell) {
            if (IMExitApplication.getInstance().getCurrentActivity() != null) {
                EventBus.getDefault().post(new IMShowBellEvent("" + IMExitApplication.getInstance().getCurrentActivity().hashCode(), true));
            } else {
                // With no current activity, the show request goes out with a null key.
                EventBus.getDefault().post(new IMShowBellEvent(null, true));
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes first so events posted during setup reach the subscribers
        // below. initView must run before initEvent and initData because both use the bound views
        // without null checks.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // 初始化消息列表布局
        initView();
        initEvent();
        initData();
        requestBuddyInfo();
        displayOnlineState();

        // Observers are registered last, after the title and subtitle have been set once. The
        // matching unregister call is in onDestroy.
        registerObservers(true);
        // Value 1 marks that the chat is showing; onBackPressed posts 0 for leaving.
        EventBus.getDefault().post(new IMShowAndBackEvent(1));

    }

    /**
     * Runs from onCreate and again from onNewIntent, so it re-reads every extra and resets header
     * visibility each time instead of assuming a fresh layout.
     */
    private void initData() {
        accountId = getIntent().getStringExtra(EXTRA_ACCOUNT_ID);
        isNeedShowBell = getIntent().getBooleanExtra("isNeedShowBell", false);
        dialogSource = getIntent().getStringExtra("dialogSource");
        // The tag is global, so it is reset to empty when no source is given; otherwise a value
        // left by an earlier chat would still be in place.
        if (StringHelper.isNotEmpty(dialogSource)) {
            Constants.dialogSourceTag = dialogSource;
        } else {
            Constants.dialogSourceTag = "";
        }
        // NIM user info for the server-side session id. A null result keeps whatever account id
        // the intent supplied.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
        if (userInfo != null) {
            // When the user's extension map holds an account_id, it replaces the value taken from
            // the intent extra.
            if (userInfo.getExtensionMap() != null && userInfo.getExtensionMap().get("account_id") != null) {
                // Concatenating with "" turns the stored object into text; for example an Integer
                // 123 becomes "123".
                accountId = userInfo.getExtensionMap().get("account_id") + "";
            }
        }
        // Null or empty ends the screen with a toast. The return skips all header setup, so the
        // views keep their layout defaults until the activity closes.
        if (TextUtils.isEmpty(accountId)) {
            ToastUtil.showToast("获取用户信息失败");
            finish();
            return;
        } else {
            queryAccountCommonWords();
        }
        // Both are hidden before the role branches. The task card is shown again only by
        // showRegisterTask, which runs from onResume in type-two mode.
        ivZhiMaLabel.setVisibility(View.GONE);
        clRegisterTask.setVisibility(View.GONE);
        // Peer shown as an employer: company header, contact button driven by the
        // quick-communication display, job relation lookup and the avatar ticker. Each request
        // runs on its own, so their replies may arrive in any order.
        if (IMFacade.isTypeTwo()) {
            tvStudentSex.setVisibility(View.GONE);
            tvStudentEducation.setVisibility(View.GONE);
            tvStudentExperience.setVisibility(View.GONE);
            // Sets only a starting state. The showQuickCommunicationDisplay reply can hide the
            // button again or relabel it.
            setContactInformationVisibility(View.VISIBLE);
            rlStuResume.setVisibility(View.GONE);
            vPostInformation.setVisibility(View.VISIBLE);
            vPostJob.setVisibility(View.GONE);
            //单聊的头部显示公司信息
            showEntPublicInfo();
            //显示雇主快速沟通状态
            showQuickCommunicationDisplay();
            // Stores the relation for IMUserSendMessageEventBus, which may apply to the job when
            // the user sends a message.
            entAndStuJobRelation();

            //显示商家头像info
            createEntAvatarInfo();
        }
        // Peer shown as a candidate: sex, education, experience and the resume row are visible,
        // and the contact button is driven by the employer-side display request.
        if (IMFacade.isTypeOne()) {
            tvStudentSex.setVisibility(View.VISIBLE);
            tvStudentEducation.setVisibility(View.VISIBLE);
            tvStudentExperience.setVisibility(View.VISIBLE);
            tvCompanyName.setVisibility(View.GONE);
            vInformationVerticalLine.setVisibility(View.GONE);
            setContactInformationVisibility(View.VISIBLE);
            rlStuResume.setVisibility(View.VISIBLE);
            vPostInformation.setVisibility(View.GONE);
            vPostJob.setVisibility(View.VISIBLE);
            showStuPublicInfo();
            // Sets the phone label at once, before its request returns.
            showEntQuickCommunicationDisplay();
        }
    }

    /**
     * 设置快速沟通的显示和隐藏
     *
     * @param visibility View的可见性，如View.VISIBLE、View.GONE
     */
    public void setContactInformationVisibility(int visibility) {
        // In type-two mode, isHijackingPreventPermission forces the button to GONE whatever
        // visibility is passed. The header container is then recomputed from its children.
        if (IMFacade.isTypeTwo()) {
            if (IMFacade.isHijackingPreventPermission()) {
                vContactInformation.setVisibility(View.GONE);
            } else {
                vContactInformation.setVisibility(visibility);
            }
        } else {
            vContactInformation.setVisibility(visibility);
        }

        //如果ll_top_head没有可见布局，就隐藏掉ll_top_head
        boolean isHide = true;
        // Any child not GONE keeps the container visible, INVISIBLE included. For example, three
        // children GONE, GONE and INVISIBLE still give VISIBLE; all three GONE give GONE.
        for (int i = 0; i < ll_top_head.getChildCount(); i++) {
            if (ll_top_head.getChildAt(i).getVisibility() != View.GONE) {
                isHide = false;
                break;
            }
        }
        if (isHide) {
            ll_top_head.setVisibility(View.GONE);
        } else {
            ll_top_head.setVisibility(View.VISIBLE);
        }
        //如果clRegisterTask有显示，ll_top_head一定要隐藏
        if (clRegisterTask != null && clRegisterTask.getVisibility() == View.VISIBLE) {
            ll_top_head.setVisibility(View.GONE);
        }
    }

    /**
     * 申请快速沟通
     */
    private void entQuickCommunication(Context context, String accountId) {
        // The request carries the candidate's account id, plus the contact type only when the
        // display entity has loaded. A JSONException is only printed, and the request still goes
        // out.
        JSONObject data = new JSONObject();
        try {
            data.put("stuAccountId", accountId);
            if (mIMEntQuickCommunicationDisplayEntity != null) {
                data.put("contactType", mIMEntQuickCommunicationDisplayEntity.getContact_type());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing happens on failure. On success the tip is posted only for contact type 2, the
        // case that asked for confirmation first.
        IMFacade.asyncPost(context, "shijianke_entQuickCommunication", data, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (apiResponse.isSuccess() && mIMEntQuickCommunicationDisplayEntity != null
                        && mIMEntQuickCommunicationDisplayEntity.getContact_type() == 2) {
                    String tip = String.format("已向对方申请电话沟通");
                    //通过事件发出提示语
                    EventBus.getDefault().post(new IMTipEvent(sessionId, tip));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        }, bindAutoDispose());
    }

    /**
     * 查询快速报名
     */
    private void showQuickApplyStatus(String accountId) {
        // Candidate-side screens never show the quick-apply card, so type-one mode returns at
        // once.
        if (IMFacade.isTypeOne()) return;
        JSONObject data = new JSONObject();
        try {
            data.put("entAccountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, isExhibition decides whether the card is shown, and the job card fills its
        // title, salary and type icon. A server error shows its message as a toast. Network
        // failure is ignored, so the card keeps its previous state.
        IMFacade.asyncPost(this, "shijianke_quickApplyStatus", data, new ApiCallback<ApiResponse<IMQuickApplyStatusEntity>>() {
            @Override
            public void onSuccess(ApiResponse<IMQuickApplyStatusEntity> ret) {

                if (ret.isSuccess()) {
                    IMQuickApplyStatusEntity content = ret.getContent();
                    if (content.isExhibition()) {
                        // Even when the server allows it, the card stays hidden when
                        // isModeThirteenAgain holds and isMode13 does not.
                        if (IMFacade.isModeThirteenAgain() && !IMFacade.isMode13()) {
                            clQuickEnroll.setVisibility(View.GONE);
                        } else {
                            clQuickEnroll.setVisibility(View.VISIBLE);
                        }
                        PostCardBean jobInformation = content.getJob_information();
                        // The enroll button's click handler reads this tag back as its
                        // PostCardBean. The tag is null until this line has run once.
                        tvEnroll.setTag(jobInformation);
                        tvJobTitle.setText(jobInformation.getJob_title());
                        tvJobSalary.setText(jobInformation.getJob_salary());
                        tvJobType.setImageResource(IMFacade.getJobTypeIcon(jobInformation.getJob_classify_type()));

                    } else {
                        clQuickEnroll.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ret.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable exception) {
            }
        }, bindAutoDispose());
    }

    /**
     * 报名成功后的，event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(IMEnrollEvent iMEnrollEvent) {
        showQuickApplyStatus(accountId);
        EventBus.getDefault().post(new IMTipEvent(sessionId, "恭喜你，你已成功报名！"));
    }

    /**
     * 查询雇主和学员岗位关系
     */
    private void entAndStuJobRelation() {
        // Looks up whether the candidate and this employer share a job. The result is kept in
        // imEntAndStuJobRelationEntity for the send-message handler, and an event with id 10 is
        // tracked when the reply says the user still needs to apply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", accountId);
            jsonObject.put("account_login_type", IMFacade.getSessionTypeCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stream is bound to ON_DESTROY, so a reply arriving after the screen is destroyed is
        // dropped. Only successful replies change the field.
        IMFacade.postEntAndStuJobRelation(this, "shijianke_queryEntAndStuJobRelation", jsonObject, bindAutoDispose()).to(bindAutoDispose()).subscribe(response -> {
            if (response.isSuccess()) {
                imEntAndStuJobRelationEntity = response.getContent();
                if (imEntAndStuJobRelationEntity.isNeedUserApplyJob()) {
                    Map<String, Object> eventMap = new HashMap<>();
                    EventTracker.trackEvent(this, eventMap, String.valueOf(10), P2PMessageActivity.class.getSimpleName());
                }
            }
        });
    }

    //用户发送消息后，如需要则直接报名关联岗位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMUserSendMessageEventBus(IMUserSendMessageEvent iMUserSendMessageEvent) {
        if (imEntAndStuJobRelationEntity != null && imEntAndStuJobRelationEntity.isNeedUserApplyJob()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("job_id", imEntAndStuJobRelationEntity.getJob_id());
                IMFacade.asyncPost(this, "shijianke_candidateDirectApplyJob", jsonObject, new ApiCallback<ApiResponse>() {
                    /**
                     * 请求成功的回调
                     */
                    @Override
                    public void onSuccess(ApiResponse data) {
                        if (data.isSuccess()) {
                            final Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("click", "报名_IM");
                            // These writes go to the shared Constants.jobDiary object, so later
                            // tracking elsewhere also sees this source type and method.
                            Constants.jobDiary.applySourceType = "IM报名";
                            Constants.jobDiary.registrationMethod = "前置报名";//报名方式
                            eventMap.put("jobId", imEntAndStuJobRelationEntity.getJob_id());
                            // fastjson serialises jobDiary and parses it back into a Map. That
                            // yields a mutable copy of its fields, to which the result key is then
                            // added before it is sent with the event.
                            Map<String, Object> mSourceData = JSON.parseObject(JSON.toJSONString(Constants.jobDiary), Map.class);
                            mSourceData.put("apply", "报名成功");
                            eventMap.put("mSourceData", mSourceData);
                            EventTracker.trackEvent(P2PMessageActivity.this, eventMap, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                            // The local entity's recommend flag is cleared right after a
                            // successful apply.
                            imEntAndStuJobRelationEntity.setIs_recommend_job(0);
                            JSONObject pushApplyJobJson = new JSONObject();
                            try {
                                pushApplyJobJson.put("job_id", imEntAndStuJobRelationEntity.getJob_id());
                                pushApplyJobJson.put("push_type", 4);
                                pushApplyJobJson.put("stu_account_id", accountId);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            // The push result is ignored apart from printing a failure. The card
                            // refresh below does not wait for it.
                            IMFacade.asyncPost(P2PMessageActivity.this, "shijianke_pushApplyJobIm", pushApplyJobJson, new ApiCallback<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse data) {

                                }

                                @Override
                                public void onFailure(Throwable exception) {
                                    if (exception != null) {
                                        exception.printStackTrace();
                                    }
                                }
                            }, bindAutoDispose());
                            showQuickApplyStatus(accountId);
                        } else {
                            // The failure branch writes the same jobDiary fields and tracks the
                            // same event as the success branch, with only the result value
                            // differing.
                            Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("click", "报名_IM");
                            Constants.jobDiary.applySourceType = "IM报名";
                            Constants.jobDiary.registrationMethod = "前置报名";//报名方式
                            eventMap.put("jobId", imEntAndStuJobRelationEntity.getJob_id());
                            Map<String, Object> mSourceData = JSON.parseObject(JSON.toJSONString(Constants.jobDiary), Map.class);
                            mSourceData.put("apply", "报名失败");
                            eventMap.put("mSourceData", mSourceData);
                            EventTracker.trackEvent(P2PMessageActivity.this, eventMap, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                        }
                    }

                    /**
                     * 请求失败的回调
                     */
                    @Override
                    public void onFailure(Throwable exception) {

                    }
                }, bindAutoDispose());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * A new converter is built on each call. It disposes any stream it is applied to at
     * ON_DESTROY, which is why every request here passes it.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    private void requestBuddyInfo() {
        // The title comes from UserInfoHelper for the P2P session. The type-two and type-one
        // header requests later overwrite tvTitle with the true name from the server.
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    /**
     * Without an account provider the subtitle is never set; with one, the provider's detail text
     * for the session becomes the subtitle.
     */
    private void displayOnlineState() {
        if (!UiKitManager.hasAccountProvider()) {
            return;
        }
        setSubTitle(UiKitManager.getAccountProvider().getDetailDisplay(sessionId));
    }

    /**
     * Updates are ignored unless the changed set contains this chat's session id.
     */
    private OnlineStateChangeListener onlineStateChangeObserver = new OnlineStateChangeListener() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (!accounts.contains(sessionId)) {
                return;
            }
            displayOnlineState();
        }
    };

    /**
     * One method serves both registration and removal, so onCreate and onDestroy pass the same
     * observer objects. The online-state listener is touched only when ChatFacade.isLoggedIn()
     * holds at the time of the call.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        ChatFacade.getSystemManager().registerUserInfoChangedObserver(userInfoObserver, register);
        ChatFacade.getNotifier().registerListener(friendDataChangedObserver, register);
        if (ChatFacade.isLoggedIn()) {
            ChatFacade.getContactProvider().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
        }
    }

    /**
     * 命令消息接收观察者
     */
    private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
        }
    };

    protected void showCommandMessage(CustomNotification message) {
    }

    /**
     * 用户资料变更观察者
     */
    private UserInfoChangeListener userInfoObserver = new UserInfoChangeListener() {

        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // 仅仅需要处理关注的用户信息更新
            if (!accounts.contains(sessionId)) {
                return;
            }
            requestBuddyInfo();
        }
    };

    /**
     * 好友/坏人数据变化观察者
     */
    private FriendEventListener friendDataChangedObserver = new FriendEventListener() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    /**
     * The click handlers read fields such as accountId and the display entities at click time, so
     * they act on whatever the latest queries stored.
     */
    private void initEvent() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("click", "返回");
                eventMap.put("dialogSource", dialogSource);
                EventTracker.trackEvent(P2PMessageActivity.this, eventMap, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                onNavigateUpClicked();
            }
        });
        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more page receives the server-side session id, not the client account id.
                ARouter.getInstance().build("/IM/IMMoreActivity").withString("sessionId", sessionId).navigation(P2PMessageActivity.this);
            }
        });
        vContactInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type-one mode first gets resume info through IMFacade. The callback supplies the
                // context and account id used for the request. Contact type 2 asks for
                // confirmation first; any other value, or no loaded entity, sends at once.
                AnalyticsManager.getInstance().trackClick(P2PMessageActivity.this, "聊天页面_联系方式");
                if (IMFacade.isTypeOne()) {
                    IMFacade.getResumeInfo(P2PMessageActivity.this, 1, accountId, (context, account_id, resumeInfo) -> {
                        if (mIMEntQuickCommunicationDisplayEntity != null
                                && mIMEntQuickCommunicationDisplayEntity.getContact_type() == 2) {
                            CommonDialog confirmDialog = CommonDialog.newInstance(String.format("确定申请电话沟通？"), "取消", "确定");
                            confirmDialog.show(getSupportFragmentManager(), "QuickCommunicationDialog");
                            confirmDialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                                }

                                @Override
                                public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                                    entQuickCommunication(context, account_id);
                                }
                            });
                            TextView tvMessage = confirmDialog.getMessageView();
                            // getMessageView can return null, so the text size is changed only
                            // when the view exists.
                            if (tvMessage != null) {
                                tvMessage.setTextSize(16);
                            }
                        } else {
                            entQuickCommunication(context, account_id);
                        }
                    });
                    return;
                }
                // Type-two mode always tracks the click. A confirm dialog appears only when a
                // request is needed and the employer has not agreed yet; otherwise the request is
                // sent straight away.
                if (IMFacade.isTypeTwo()) {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("click", "联系雇主_顶部");
                    eventMap.put("dialogSource", dialogSource);
                    EventTracker.trackEvent(P2PMessageActivity.this, eventMap, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                    if (mQuickCommunicationDisplay != null
                            && mQuickCommunicationDisplay.isRequestCommunication()
                            && !mQuickCommunicationDisplay.isAlreadyAgreeCommunication()) {
                        CommonDialog confirmDialog = CommonDialog.newInstance(String.format("确定申请%s沟通？", mQuickCommunicationDisplay.getCommunicationText()), "取消", "确定");
                        confirmDialog.show(getSupportFragmentManager(), "QuickCommunicationDialog");
                        confirmDialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                            }

                            @Override
                            public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                                String tip = String.format("已向对方申请%s沟通", mQuickCommunicationDisplay.getCommunicationText());
                                //通过事件发出提示语
                                EventBus.getDefault().post(new IMTipEvent(sessionId, tip));
                                // The local entity is marked before the request is sent, without
                                // waiting for the server's reply.
                                mQuickCommunicationDisplay.setAgree_apply_contact_type(1);
                                quickCommunication();
                            }
                        });
                        TextView tvMessage = confirmDialog.getMessageView();
                        if (tvMessage != null) {
                            tvMessage.setTextSize(16);
                        }
                    } else {
                        quickCommunication();
                    }
                }
            }
        });

        rlStuResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume page opens in a new task with page code 5 and group 0 for the peer's
                // account id.
                ARouter.getInstance().build("/other/UserResumeActivityNew")
                        .withString("accountId",
                                accountId).withInt("readResumePage", 5)
                        .withInt("groupId", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        });
        // The relation is queried again at click time rather than reusing the stored entity. With
        // a relation the job detail page opens. In the isModeThirteenAgain-and-not-isMode13 case a
        // toast asks the user to apply first. Otherwise the company page opens.
        ClickThrottleUtil.onClick(vPostInformation, new Consumer() {
            @Override
            public void accept(Object o) throws Throwable {
                AnalyticsManager.getInstance().trackClick(P2PMessageActivity.this, "聊天页面_岗位详情");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("account_id", accountId);
                    jsonObject.put("account_login_type", IMFacade.getSessionTypeCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IMFacade.postEntAndStuJobRelation(P2PMessageActivity.this, "shijianke_queryEntAndStuJobRelation", jsonObject, bindAutoDispose()).to(bindAutoDispose()).subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getContent().isHaveRelation()) {
                            IMEntAndStuJobRelationEntity content = response.getContent();
                            ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", (int) content.getJob_id()).navigation();
                            Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("click", "岗位信息");
                            eventMap.put("jobId", content.getJob_id());
                            eventMap.put("dialogSource", dialogSource);
                            EventTracker.trackEvent(P2PMessageActivity.this, eventMap, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                        } else if (IMFacade.isModeThirteenAgain() && !IMFacade.isMode13()) {
                            ToastUtil.showToast("请先报名相关岗位");
                        } else {
                            // isNewEntInfo is 0 only when none of isMode2Or14, isMode10 and
                            // isMode13 holds. For example, isMode10 true gives 1 and the JKJZ
                            // path.
                            int isNewEntInfo = !IMFacade.isMode2Or14() && !IMFacade.isMode10() && !IMFacade.isMode13() ? 0 : 1;
                            String path = isNewEntInfo != 0 ? "/other/JKJZEntInfoActivity" : "/other/EntInfoActivity";
                            ARouter.getInstance().build(path)//公司页面
                                    .withInt("companyId", -1)
                                    .withString("accountId", accountId)
                                    .withBoolean("isShowEdit", false)
                                    .withBoolean("isShowIMPhone", false).navigation();
                        }
                    }
                });
            }
        });

        vPostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result type 1 means there is no job to pick, so a dialog offers the job-type
                // page. Type 2 opens the job picker with the returned list. Any other result, or a
                // failed reply, does nothing.
                IMFacade.asyncPost(P2PMessageActivity.this, "shijianke_entPushParttimeJobCard", new JSONObject(), new ApiCallback<ApiResponse<IMEntPushParttimeJobCardEntity>>() {
                    @Override
                    public void onSuccess(ApiResponse<IMEntPushParttimeJobCardEntity> ret) {
                        if (ret.isSuccess()) {
                            IMEntPushParttimeJobCardEntity content = ret.getContent();
                            if (content.getResult_type() == 1) {
                                CommonDialog commonDialog = CommonDialog.newTipInstance("请先发布岗位", "暂无可选择的岗位，赶紧去发布一个岗位吧");
                                commonDialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                                    }

                                    @Override
                                    public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                                        ARouter.getInstance().build("/other/JobTypeSelActivity").navigation(P2PMessageActivity.this);
                                    }
                                });
                                commonDialog.show(getSupportFragmentManager(), "CommonDialog");
                            } else if (content.getResult_type() == 2) {
                                ARouter.getInstance().build("/Login/IMJobElectActivity")
                                        .withObject("data", ret.getContent().getJob_list()).withString("accountId", accountId).navigation(P2PMessageActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable exception) {

                    }
                }, bindAutoDispose());
            }
        });
        tvEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quick-apply card is shown only after showQuickApplyStatus has stored this
                // tag.
                PostCardBean postCardBean = (PostCardBean) tvEnroll.getTag();
                AnalyticsManager.getInstance().trackClick(P2PMessageActivity.this, "聊天页面_报名");
                IMFacade.enroll(P2PMessageActivity.this, getSupportFragmentManager(), postCardBean.getJob_id());

            }
        });
    }

    /**
     * 查询常用语
     */
    private void queryAccountCommonWords() {
        // Candidate-side screens get an empty common-word list. The update is posted to the
        // handler so it runs on a later main-loop turn, and it is skipped if the fragment does not
        // exist yet.
        if (IMFacade.isTypeOne()) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (getMessageFragment() != null) {
                        getMessageFragment().setCommonWords(0, null);
                    }
                }
            });
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_login_type", IMFacade.getSessionTypeCode());
            jsonObject.put("accountId", accountId + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the success and the error reply go through the handler. A network failure changes
        // nothing, so the previous list stays.
        IMFacade.asyncPost(this, "shijianke_getQuickReply", jsonObject, new ApiCallback<ApiResponse<IMCommonWordEntity>>() {
            @Override
            public void onSuccess(ApiResponse<IMCommonWordEntity> data) {
                if (data.isSuccess()) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (getMessageFragment() != null) {
                                getMessageFragment().setCommonWords(0, data.getContent().getQuickReplyList());
                            }
                        }
                    });
                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (getMessageFragment() != null) {
                                getMessageFragment().setCommonWords(0, null);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable exception) {

            }
        }, bindAutoDispose());
    }

    /**
     * Fired when common words are edited elsewhere; it re-runs the full query, including the
     * type-one reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commonWordListRefreshEventBus(IMCommonWordListRefreshEvent commonWordListRefreshEvent) {
        queryAccountCommonWords();
    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus subscription and every observer added in onCreate. Rx requests end
        // on their own at ON_DESTROY through AutoDispose.
        super.onDestroy();
        EventBusHelper.getInstance().unregisterIfSubscriber(this);
        registerObservers(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs initData, which reads its values from getIntent() again.
        initData();
    }

    /**
     * The task card is refreshed on every resume in type-two mode, so it reflects work done on
     * other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        if (IMFacade.isTypeTwo()) {
            showRegisterTask();
        }
    }

    /**
     * 查询任务进度
     */
    private void showRegisterTask() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ent_account_id", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postRegisterTask(P2PMessageActivity.this, "shijianke_queryStuUnderwayTask", jsonObject, bindAutoDispose()).to(bindAutoDispose()).subscribe(response -> {
            if (response.isSuccess() && response.getContent() != null) {
                IMRegisterTaskEntity data = response.getContent();
                //这里需要监听当前聊天窗口与商家id是否一致
                if (!data.notFinishedTask() && !TextUtils.isEmpty(accountId) && accountId.equals(data.ent_account_id)) {
                    //显示任务进度
                    clRegisterTask.setVisibility(View.VISIBLE);
                    // Same rule as setContactInformationVisibility: the header container is hidden
                    // while the task card is visible.
                    ll_top_head.setVisibility(View.GONE);
                    tvRegisterTaskTip.setText("【" + data.task_name);
                    RegisterTaskCardBean registerTaskCardBean = new RegisterTaskCardBean();
                    registerTaskCardBean.setTask_assign_id(data.getAssign_id());
                    // A new bean holding only the assign id is bound to the submit button on each
                    // refresh, replacing the previous click listener.
                    submitTask(tvRegisterTaskOk, registerTaskCardBean);
                } else {
                    clRegisterTask.setVisibility(View.GONE);
                }
            }
        }, t -> {
            clRegisterTask.setVisibility(View.GONE);
            ToastUtil.showToast(t.getMessage());
        });
        /**
         * 查询任务完成度，显示常用语上方的任务进度条
         */
        IMFacade.postRegisterTask(P2PMessageActivity.this, "shijianke_queryTaskCompleteness", jsonObject, bindAutoDispose()).to(bindAutoDispose()).subscribe(response -> {
            if (response.isSuccess() && response.getContent() != null) {
                IMRegisterTaskEntity data = response.getContent();
                MessageFragment messageFragment = getMessageFragment();
                if (messageFragment != null) {
                    //如果有任务，则显示常用语上的任务进度
                    if (data.stu_assign_num > 0) {
                        messageFragment.clCommissionProgress.setVisibility(View.VISIBLE);
                        messageFragment.tvCommissionProgressNum.setVisibility(View.INVISIBLE);
                        messageFragment.tvCommissionProgressNum2.setVisibility(View.INVISIBLE);
                        // The bar's maximum comes from max_num, while both labels show the count
                        // over 10.
                        messageFragment.horizontalProgressBar.setMax(data.max_num);
                        messageFragment.horizontalProgressBar.setProgress(data.submit_task_num);
                        // 百分之七十的距离为标准
                        messageFragment.tvCommissionProgressNum.setText(data.submit_task_num + "/10");
                        messageFragment.tvCommissionProgressNum2.setText(data.submit_task_num + "/10");
                        // Posted so the bar has been laid out and getMeasuredWidth returns its
                        // real width.
                        messageFragment.horizontalProgressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                // Below 70% the left label follows the bar's fill. For example,
                                // with 3 tasks on a 600 px bar: 3 / 10 = 0.3, so leftMargin = 0.3
                                // × 600 = 180 px plus 4 dp. At 7 or more the fixed second label is
                                // shown.
                                if (data.submit_task_num / 10f < 0.7f) {
                                    int measuredWidth = messageFragment.horizontalProgressBar.getMeasuredWidth();
                                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) messageFragment.tvCommissionProgressNum.getLayoutParams();
                                    lp.leftMargin = (int) (data.submit_task_num * 1.f / 10 * measuredWidth) + CommonUtil.dpToPx(4f);
                                    messageFragment.tvCommissionProgressNum.setLayoutParams(lp);
                                    messageFragment.tvCommissionProgressNum.setVisibility(View.VISIBLE);
                                    messageFragment.tvCommissionProgressNum2.setVisibility(View.INVISIBLE);
                                } else {
                                    messageFragment.tvCommissionProgressNum2.setVisibility(View.VISIBLE);
                                    messageFragment.tvCommissionProgressNum.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        messageFragment.clCommissionProgress.setVisibility(View.GONE);
                    }
                }
            }
        }, t -> {
            //隐藏常用语的任务进度
            MessageFragment messageFragment = getMessageFragment();
            if (messageFragment != null) {
                messageFragment.clCommissionProgress.setVisibility(View.GONE);
            }
            ToastUtil.showToast(t.getMessage());
        });
    }

    /**
     * Static so it can be reused with any TextView and bean. It replaces the view's click
     * listener; a click opens an image-only gallery with the camera hidden, at most 10 picks and
     * compression. The picks are uploaded, and submitTaskContent runs only when all of them
     * succeed.
     */
    public static void submitTask(TextView view, RegisterTaskCardBean item) {
        Context context = view.getContext();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setSelectionMode(2).setCompressEngine(new ImageCompressor()).setImageEngine(GlideImageEngine.getInstance()).isDisplayCamera(false).isPreviewImage(true).isDirectReturnSingle(true).setMaxSelectNum(10).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // The loading dialog is dismissed in both upload callbacks. A cancelled
                        // pick never shows it.
                        LoadingDialogs.showProgressSafely(context, "网络请求中", new SafeMainHandler());
                        List<Map<String, Object>> fileList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia localMedia = list.get(i);
                            Map<String, Object> fileMap = new HashMap<>();
                            String url = localMedia.getAvailablePath();
                            // Each entry pairs the object key generated from the local path with
                            // the path and the media item itself.
                            fileMap.put("objectKey", OssUploader.generateObjectKey(url));
                            fileMap.put("uploadFilePath", localMedia.getAvailablePath());
                            fileMap.put("LocalMedia", localMedia);
                            fileList.add(fileMap);
                        }
                        OssUploader.getInstance().upload(context, fileList, new ListCallback() {

                            @Override
                            public void onFailure(String errCode, String msg) {
                                ToastUtil.showToast(msg);
                                LoadingDialogs.dismissSafely(new SafeMainHandler());
                            }

                            @Override
                            public void onSuccess(List<Map<String, Object>> fileList) {
                                //上传成功的图片地址
                                List<String> completedList = new ArrayList<>();
                                for (Map<String, Object> map : fileList) {
                                    String url = map.get("url") + "";
                                    // The cast requires every result map to hold an Integer under
                                    // "isSuccess"; only a value of 1 counts the url as uploaded.
                                    int isSuccess = (int) map.get("isSuccess");
                                    if (1 == isSuccess) {
                                        completedList.add(url);
                                    }
                                }
                                // Any failed image blocks the whole submission. For example, 3
                                // picked and 2 uploaded gives 3 ≠ 2, so a retry toast is shown and
                                // nothing is sent.
                                if (fileList.size() == completedList.size()) {
                                    submitTaskContent(context, item, completedList);
                                } else {
                                    ToastUtil.showToast("图片上传失败，请重试");
                                }
                                LoadingDialogs.dismissSafely(new SafeMainHandler());
                            }

                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * The uploaded urls are joined with commas, for example ["a", "b"] becomes "a,b", and sent
     * with the assign id. Success posts IMRegisterTaskFinishEvent, which makes
     * registerTaskFinishEventBus reload the task views. A server error shows its message, or a
     * generic failure text when the message is empty.
     */
    static void submitTaskContent(Context context, RegisterTaskCardBean item, List<String> completedList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ent_assign_id", item.getTask_assign_id());//assignId
            jsonObject.put("submit_content", TextUtils.join(",", completedList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.asyncPost(context, "shijianke_stuSubmitTaskContent", jsonObject, new ApiCallback<ApiResponse<BaseEntity>>() {
            @Override
            public void onSuccess(ApiResponse<BaseEntity> ret) {
                if (ret.isSuccess()) {
                    ToastUtil.showToast("任务提交成功");
                    EventBus.getDefault().post(new IMRegisterTaskFinishEvent());
                } else {
                    if (TextUtils.isEmpty(ret.getErrMsg())) {
                        ToastUtil.showToast("任务提交失败");
                    } else {
                        ToastUtil.showToast(ret.getErrMsg());
                    }
                }

            }

            @Override
            public void onFailure(Throwable exception) {
                ToastUtil.showToast("任务提交失败");
                if (exception != null) {
                    exception.printStackTrace();
                }
            }
        }, submitTaskContentBindAutoDispose(context));
    }

    /**
     * Returns a converter bound to ON_DESTROY only when the context is a LifecycleOwner; otherwise
     * it returns null, and the caller passes that on as is.
     */
    public static <T> AutoDisposeConverter<T> submitTaskContentBindAutoDispose(Context context) {
        AutoDisposeConverter<T> androidLifecycleScopeProvider = null;
        if (context instanceof LifecycleOwner) {
            androidLifecycleScopeProvider = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) context), Lifecycle.Event.ON_DESTROY));
        }
        return androidLifecycleScopeProvider;

    }

    /**
     * Reloads both task views after a submission has succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerTaskFinishEventBus(IMRegisterTaskFinishEvent commonWordListRefreshEvent) {
        showRegisterTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * 快速沟通请求
     */
    private void quickCommunication() {
        if (mQuickCommunicationDisplay != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("entAccountId", accountId);
                jsonObject.put("quickCommunicationType", mQuickCommunicationDisplay.getQuick_communication_type());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            IMFacade.asyncPost(this, "shijianke_quickCommunication", jsonObject, new ApiCallback<ApiResponse<IMQuickCommunicationEntity>>() {
                @Override
                public void onSuccess(ApiResponse<IMQuickCommunicationEntity> ret) {
                    if (ret.isSuccess()) {
                        if (ret.getContent().isTop()) {
                            IMEnrollDialog enrollDialog = IMEnrollDialog.newInstance(ret.getContent().getJob_card());
                            enrollDialog.show(getSupportFragmentManager(), "IMEnrollDialog");
                        }
                    } else {
                        ToastUtil.showToast(ret.getErrMsg());
                    }
                }

                @Override
                public void onFailure(Throwable exception) {
                }
            }, bindAutoDispose());
        }
    }

    /**
     * Must run before any other setup method, since they all use these fields without null checks.
     * onCreate calls it first.
     */
    private void initView() {
        tvTitle = findViewById(R.id.tv_name);
        ivZhiMaLabel = findViewById(R.id.iv_zhima_label);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvStudentSex = findViewById(R.id.tv_student_sex);
        tvStudentEducation = findViewById(R.id.tv_student_education);
        tvStudentExperience = findViewById(R.id.tv_student_experience);
        flBack = findViewById(R.id.fl_back);
        flMore = findViewById(R.id.fl_more);
        vContactInformation = findViewById(R.id.v_contact_information);
        tvContactInformation = findViewById(R.id.tv_contact_information);
        ll_top_head = findViewById(R.id.ll_top_head);
        vInformationVerticalLine = findViewById(R.id.v_information_vertical_line);
        rlStuResume = findViewById(R.id.rl_stu_resume);
        vPostJob = findViewById(R.id.v_post_job);
        tvPostJob = findViewById(R.id.tv_post_job);
        vPostInformation = findViewById(R.id.v_post_information);
        clQuickEnroll = findViewById(R.id.cl_quick_enroll);
        loopEntAvatarScroll = findViewById(R.id.loop_ent_avatar_scroll);
        loopEntAvatar = findViewById(R.id.loop_ent_avatar);
        tvJobTitle = findViewById(R.id.tv_job_title);
        tvJobSalary = findViewById(R.id.tv_job_salary);
        tvEnroll = findViewById(R.id.tv_enroll);
        tvJobType = findViewById(R.id.tv_job_type);
        clRegisterTask = findViewById(R.id.cl_register_task);
        tvRegisterTaskTip = findViewById(R.id.tv_register_task_tip);
        tvRegisterTaskOk = findViewById(R.id.tv_register_task_ok);
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread. It
     * overwrites the title with the employer's true name. Errors are only printed.
     */
    private void showEntPublicInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postImRequest(this, "shijianke_im_getEntPublicInfo", jsonObject, IMEntEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose()).subscribe(entity -> {
            tvCompanyName.setText(entity.getEnterprise_name());
            tvTitle.setText(entity.getTrue_name());

        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * 显示快速沟通状态
     */
    private void showQuickCommunicationDisplay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entAccountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postQuickCommunication(this, "shijianke_quickCommunicationDisplay", jsonObject, bindAutoDispose())
                .to(bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        //显示商家头像info时隐藏顶部的其它视图
                        if (response.getContent().isShowEntAvatarInfo()) {
                            ll_top_head.setVisibility(View.GONE);
                            clQuickEnroll.setVisibility(View.GONE);
                            clRegisterTask.setVisibility(View.GONE);
                            loopEntAvatarScroll.setVisibility(View.VISIBLE);
                            return;
                        }
                        mQuickCommunicationDisplay = response.getContent();
                        mContactType = mQuickCommunicationDisplay.getIm_contact_type();
                        switch (mContactType) {
                            case 0:
                                setContactInformationVisibility(View.GONE);
                                break;
                            case 1:
                                setContactInformationVisibility(View.VISIBLE);
                                // A direct-communication flag shows the "communicate" wording;
                                // otherwise the "request" wording is used. Cases 2 and 3 follow
                                // the same pattern with their own icons.
                                if (mQuickCommunicationDisplay.isDirectCommunication()) {
                                    tvContactInformation.setText("电话沟通");
                                } else {
                                    tvContactInformation.setText("请求电话");
                                }
                                tvContactInformation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_ic_phone_logo, 0, 0, 0);
                                break;
                            case 2:
                                setContactInformationVisibility(View.VISIBLE);
                                if (mQuickCommunicationDisplay.isDirectCommunication()) {
                                    tvContactInformation.setText("QQ沟通");
                                } else {
                                    tvContactInformation.setText("请求QQ");
                                }
                                tvContactInformation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_ic_qq_logo, 0, 0, 0);
                                break;
                            case 3:
                                setContactInformationVisibility(View.VISIBLE);
                                if (mQuickCommunicationDisplay.isDirectCommunication()) {
                                    tvContactInformation.setText("微信沟通");
                                } else {
                                    tvContactInformation.setText("请求微信");
                                }
                                tvContactInformation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_ic_wechat_logo, 0, 0, 0);
                                break;
                        }
                    }
                    // Also runs when the reply was not successful, but not after the ticker branch
                    // returned and not on a stream error.
                    showQuickApplyStatus(accountId);
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    /**
     * The phone label is set before the request so the button has text at once. Type 0 keeps the
     * visibility that initData set, types 1 and 2 show the button with their label, and type 3
     * hides it.
     */
    private void showEntQuickCommunicationDisplay() {
        tvContactInformation.setText("电话沟通");
        tvContactInformation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_ic_phone_logo, 0, 0, 0);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stu_account_id", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postEntQuickCommunication(this, "shijianke_entQuickCommunicationDisplay", jsonObject, bindAutoDispose())
                .to(bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mIMEntQuickCommunicationDisplayEntity = response.getContent();
                        switch (mIMEntQuickCommunicationDisplayEntity.getContact_type()) {
                            case 0:
                                break;
                            case 1:
                                tvContactInformation.setText("电话沟通");
                                setContactInformationVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tvContactInformation.setText("请求沟通");
                                setContactInformationVisibility(View.VISIBLE);
                                break;
                            case 3:
                                setContactInformationVisibility(View.GONE);
                                break;
                        }
                    }
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    /**
     * Fills the candidate header on the main thread. Education, experience and title are hidden
     * when their text is empty, and the label image follows isZhiMaAuthorization. Errors are only
     * printed.
     */
    private void showStuPublicInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postImRequest(this, "shijianke_im_getStuPublicInfo", jsonObject, IMStuEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose()).subscribe(entity -> {
            // Sex 1 gives the male label and any other value the female label. With age "22" the
            // text is that label, a middle dot, "22" and the age suffix; with an empty age only
            // the label is shown.
            tvStudentSex.setText(TextUtils.isEmpty(entity.getAge()) ? (entity.getSex() == 1 ? "男" : "女") : ((entity.getSex() == 1 ? "男" : "女") + "·" + entity.getAge() + "岁"));
            tvStudentEducation.setText(entity.getEducation());
            tvStudentExperience.setText(entity.getWork_year());
            tvTitle.setText(entity.getTrue_name());
            tvStudentEducation.setVisibility(TextUtils.isEmpty(tvStudentEducation.getText()) ? View.GONE : View.VISIBLE);
            tvStudentExperience.setVisibility(TextUtils.isEmpty(tvStudentExperience.getText()) ? View.GONE : View.VISIBLE);
            tvTitle.setVisibility(TextUtils.isEmpty(tvTitle.getText()) ? View.GONE : View.VISIBLE);
            ivZhiMaLabel.setVisibility(entity.isZhiMaAuthorization() ? View.VISIBLE : View.GONE);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * 创建商家头像信息
     */
    private void createEntAvatarInfo() {
        // Old items are removed first, so a second initData call through onNewIntent does not add
        // the 45 entries twice.
        if (loopEntAvatar == null) return;
        loopEntAvatar.removeAllViews();
        // 设置头像和对应的信息
        List<IMEntAvatarInfo> infoList = new ArrayList<>();
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_1, "徐女士赚了44.34"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_2, "王先生赚了23.86"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_3, "陈先生赚了30.37"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_4, "王先生赚了20.14"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_5, "李女士赚了49.65"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_6, "李先生赚了32.32"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_7, "张女士赚了14.35"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_8, "王先生赚了34.13"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_9, "陈女士赚了38.33"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_10, "黄女士赚了44.87"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_11, "李女士赚了32.23"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_12, "郭先生赚了34.1"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_13, "张女士赚了40.72"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_14, "李先生赚了17.2"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_15, "陈女士赚了23.88"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_16, "王先生赚了31.42"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_17, "李先生赚了43.42"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_18, "朱先生赚了27.93"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_19, "胡女士赚了14.44"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_20, "潘先生赚了37.42"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_21, "赵女士赚了46.7"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_22, "林女士赚了30.12"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_23, "张女士赚了32.55"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_24, "刘先生赚了17.56"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_25, "黄女士赚了17.12"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_26, "陈先生赚了45.3"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_27, "袁先生赚了21.83"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_28, "徐先生赚了49.21"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_29, "陈女士赚了44.87"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_30, "刘先生赚了46.87"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_31, "陈女士赚了49.17"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_32, "胡先生赚了44.12"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_33, "张女士赚了46.85"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_34, "王女士赚了10.2"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_35, "陈女士赚了46.88"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_36, "赵先生赚了27.55"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_37, "李女士赚了25.87"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_38, "陈先生赚了12.3"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_39, "郑女士赚了36.73"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_40, "李先生赚了26.52"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_41, "王女士赚了28.77"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_42, "刘先生赚了48.14"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_43, "郑女士赚了35.09"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_44, "陈先生赚了46.84"));
        infoList.add(new IMEntAvatarInfo(R.drawable.ic_ent_avatar_info_45, "王女士赚了30.95"));
        for (int i = 0; i < infoList.size(); i++) {
            // The item is inflated with a null parent, so its root's layout_ attributes are not
            // applied when addView attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.im_layout_ent_avatar_item, null);
            CircleImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            TextView tvInfo = view.findViewById(R.id.tv_info);
            ivAvatar.setImageResource(infoList.get(i).getAvatar());
            tvInfo.setText(infoList.get(i).getInfo());
            loopEntAvatar.addView(view);
        }
    }
}
