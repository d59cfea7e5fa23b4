/*
 * Shows the screen after a part-time job application succeeds. onCreate reads the ApplyJobInfo
 * passed by start() and copies the job's contact channels into fields. initView then wires the
 * views and starts two requests. One request fills guessJobs, which showRecommendedJobs posts to
 * the list through handler. The other checks the resume after applying and may open a supplement
 * dialog. handleActionClick and showContactDialog both pick a channel from the contact fields in
 * the same order, WeChat public account first and phone last. A banner ad from GlobalState is
 * shown unless it was dismissed today, and the dismiss date is kept in UserPrefs.
 */
package com.altato.user.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppLogger;
import com.altato.ApplyJobInfo;
import com.altato.AppUtils;
import com.altato.ContactType;
import com.altato.GlobalState;
import com.altato.HomeTabType;
import com.altato.JobEntity;
import com.altato.LifecycleCallback;
import com.altato.ResultCallback8;
import com.altato.ShareAdHelper;
import com.altato.SupplementListener;
import com.altato.UserPrefs;
import com.altato.activity.AddIntentionActivity;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.ResumeActivityNew;
import com.altato.lib.MyListView;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.ListDialog;
import com.altato.user.dialog.SupplementResumeDialog;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.ContactAddress;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.LabeledOption;
import com.altato.user.entity.ResumeBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import cc.ralvonia.messagelibrary.IMHelper;

//兼职 报名成功
public class ApplySuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Job id from the passed apply info, sent as job_id when loading similar jobs; it stays 0 if
     * no extra was passed.
     */
    private int jobId;
    private MyListView recommendedList;
    private JobListAdapter recommendedAdapter;
    private LinearLayout recommendedLayout;
    private RoundImageView2 bannerAdImage;
    private FrameLayout bannerAdLayout;
    private Button contactButton;

    //数据相关：
    private List<JobEntity> guessJobs;
    /**
     * Contact channels copied from the job in onCreate. They start as empty strings, and the
     * channel choices use TextUtils.isEmpty, which treats null and empty alike, so a channel the
     * job lacks is simply skipped.
     */
    private String contactName = "";
    private String contactPhone = "";
    private String wechatPublic = "";
    private String wechatNumber = "";
    private String qqNumber = "";
    private String qqGroup = "";
    /**
     * Holds the public account when it is set, else the personal WeChat number. handleActionClick
     * uses this single value, while showContactDialog checks the two separately.
     */
    private String wechatAccount = "";

    /**
     * True when the job's job_type is 5; it only picks the description text in initView.
     */
    private boolean isHired;
    private TextView contactText;
    private TextView descText;
    private RelativeLayout contactLayout;
    private TextView actionText;
    private View contactLine;

    private boolean hasClickedAction = false;

    /**
     * Called from the guess-you-like request's onStop, and the view work is posted through
     * handler. A null or empty guessJobs hides the whole section. The adapter is built on the
     * first non-empty data, and later calls hand it the new list with setJobs.
     */
    private synchronized void showRecommendedJobs() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (guessJobs == null || guessJobs.size() < 1) {
                    recommendedLayout.setVisibility(View.GONE);
                    return;
                }

                recommendedLayout.setVisibility(View.VISIBLE);
                if (recommendedAdapter == null) {
                    recommendedAdapter = new JobListAdapter(mContext, guessJobs, false);
                    recommendedList.setAdapter(recommendedAdapter);
                } else {
                    recommendedAdapter.setJobs(guessJobs);
                }
            }
        });
    }

    /**
     * Apply info taken from the intent; when the extra is absent it is null and the contact fields
     * keep their empty defaults.
     */
    private ApplyJobInfo partTimeApply;

    /**
     * Puts the apply info as a serializable extra under intent_extra_data, which is the key
     * onCreate reads back.
     */
    public static void start(Context context, ApplyJobInfo applyInfo) {
        Intent intent = new Intent(context, ApplySuccessActivity.class);
        intent.putExtra("intent_extra_data", applyInfo);
        context.startActivity(intent);
    }

    /**
     * Takes the first available channel in the order WeChat account, QQ group, QQ number, phone.
     * For example, with no WeChat value but qqGroup set, the group number is copied, a toast
     * confirms it, and QQ opens if it is installed. A phone number is dialed rather than copied,
     * and with no channel at all a long toast reports that no contact exists.
     */
    private void handleActionClick() {
        hasClickedAction = true;
        if (!TextUtils.isEmpty(wechatAccount)) {
            AppUtils.copyToClipboard(mContext, wechatAccount);
            ToastUtils.showShortToastAsync(mContext, "复制成功", handler);
            if (AppUtils.isWeChatInstalled(mContext))
                openWeChat();
            else ToastUtils.showShortToastAsync(mContext, "您还没有安装微信，请先安装微信！", handler);
        } else if (!TextUtils.isEmpty(qqGroup)) {
            AppUtils.copyToClipboard(mContext, qqGroup);
            ToastUtils.showShortToastAsync(mContext, "复制成功", handler);
            if (AppUtils.isQqInstalled(mContext))
                AppUtils.openQq(mContext);
            else ToastUtils.showShortToastAsync(mContext, "您还没有安装QQ，请先安装QQ！", handler);
        } else if (!TextUtils.isEmpty(qqNumber)) {
            AppUtils.copyToClipboard(mContext, qqNumber);
            ToastUtils.showShortToastAsync(mContext, "复制成功", handler);
            if (AppUtils.isQqInstalled(mContext))
                AppUtils.openQq(mContext);
            else ToastUtils.showShortToastAsync(mContext, "您还没有安装QQ，请先安装QQ！", handler);
        } else if (!TextUtils.isEmpty(contactPhone)) {
            AppUtils.dialPhone(mContext, contactPhone);
        } else
            ToastUtils.showLongToastAsync(mContext, "暂无联系方式！", handler);
    }


    //打开微信
    private void openWeChat() {
        // Starts WeChat's launcher activity by explicit component as a MAIN/LAUNCHER intent;
        // NEW_TASK makes it open in its own task.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        // Reads the object stored by start(). The job and its contact are dereferenced directly,
        // so both must be present whenever the extra is.
        partTimeApply = (ApplyJobInfo) getIntent().getSerializableExtra("intent_extra_data");
        if (partTimeApply != null) {
            JobEntity job = partTimeApply.parttime_job;
            jobId = job.job_id;
            ContactAddress contact = job.contact;
            contactName = contact.name;
            contactPhone = contact.phone_num;
            wechatPublic = job.wechat_public;
            wechatNumber = job.wechat_number;
            qqNumber = job.qq_number;
            qqGroup = job.qq_group;
            // The public account wins; when it is empty the personal number is used, and when both
            // are empty WeChat is skipped later.
            wechatAccount = !TextUtils.isEmpty(wechatPublic) ? wechatPublic : wechatNumber;

            isHired = (5 == job.job_type);
        }

        // Must come after the fields are copied, because initView reads isHired and starts
        // requests that use jobId and partTimeApply.
        initView();
    }

    /**
     * 报名后检查
     */
    private void checkAfterApply() {

        // Asks the server whether the resume needs more after applying. A failed call shows the
        // server's error text. Only a successful response with result 0 and a non-zero type opens
        // the supplement dialog.
        executeReq(new LifecycleCallback() {
            @Override
            public void onFinish() throws Exception {
                JSONObject param = new JSONObject();
                param.put("partTimeJobId",partTimeApply.parttime_job.job_id);

                ResumeBaseResponse resumeCheckRes = executeReq("shijianke_afterApplyCheckService", param, ResumeBaseResponse.class);
                if (!resumeCheckRes.isSucc())
                    showMsg(resumeCheckRes.getAppErrDesc());
                else {
                    if (resumeCheckRes.result != 0) {
                        return;
                    }

                    if (resumeCheckRes.type == 0) {
                        return;
                    }
                    //根据类型弹出对应的对话框
                    showSupplementDialog(resumeCheckRes);

                }
            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Requests jobs similar to jobId in the user's index city. A failed response sets guessJobs to
     * null so the section hides.
     */
    private void loadGuessYouLikeJobs() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onFinish() throws Exception {
                JSONObject param = new JSONObject();
                param.put("job_id", jobId);
                param.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                //经纬度信息
                JSONObject condition = new JSONObject();
                String latStr = UserPrefs.getLatitude(mContext);
                String lngStr = UserPrefs.getLongitude(mContext);
                // Coordinates are sent, with coord_use_type 1, only when both stored latitude and
                // longitude are non-empty; otherwise query_condition goes out as an empty object.
                if (StringUtil.isNotEmpty(latStr) && StringUtil.isNotEmpty(lngStr)) {
                    condition.put("coord_use_type", 1);
                    // A stored value that is not a number makes parseDouble throw, which ends
                    // onFinish before the request is made.
                    condition.put("coord_latitude", Double.parseDouble(latStr));
                    condition.put("coord_longitude", Double.parseDouble(lngStr));
                }
                param.put("query_condition", condition);

                HomeJobListResponse jobListResponse = executeReq("shijianke_getJobListGuessYouLike", param, HomeJobListResponse.class);
                if (!jobListResponse.isSucc())
                    guessJobs = null;
                else
                    guessJobs = jobListResponse.job_list;
            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {
                // Refreshes the section with whatever guessJobs holds when the callback stops;
                // onError leaves guessJobs untouched.
                showRecommendedJobs();
            }
        });
    }

    //显示广告
    private void showBannerAd() {
        AppUtils.getScreenWidth(mContext);
        AppUtils.dpToPx(mContext, 32.0F);

        // Runs only after updateBannerVisibility returned true, which ensures currentUserInfo and
        // its ad are non-null here.
        AdvertisementEntity adInfo = GlobalState.currentUserInfo.bottom_apply_success_ad;
        // The image is requested at the view's current measured width and height.
        ImageLoader.displaySized(bannerAdImage, adInfo.img_url, mContext, bannerAdImage.getWidth(), bannerAdImage.getHeight());

        //保存广告信息，点击时使用
        bannerAdLayout.setTag(R.id.tag_1, adInfo);
    }

    //广告图片是否可见
    private boolean updateBannerVisibility() {
        //获取对应的广告信息，如果有，则显示，没有则不显示
        //1.是否有广告
        //2.广告今天是否被关闭过

        boolean isVisible = GlobalState.currentUserInfo != null
                && GlobalState.currentUserInfo.bottom_apply_success_ad != null
                && !DateUtil.getCurrentDate().equals(UserPrefs.getJobApplySuccBannerAd(mContext));

        // The ad is hidden when there is no user info, no ad, or the stored dismiss date equals
        // today's date string. The flag is returned so initView can skip showBannerAd.
        bannerAdLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return isVisible;
    }

    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        recommendedList = findViewById(R.id.lv_recommended_jobs);
        recommendedLayout = findViewById(R.id.ll_recommended_jobs);
        MyImageView processImage = findViewById(R.id.img_process);
        contactLine = findViewById(R.id.v_line_contact);
        contactLayout = findViewById(R.id.rl_contact);
        contactText = findViewById(R.id.tv_contact);
        actionText = findViewById(R.id.tv_action);
        bannerAdImage = findViewById(R.id.img_bannerAd);
        bannerAdLayout = findViewById(R.id.fl_bannerAd);

        descText = findViewById(R.id.tv_desc);
        // The header text depends only on isHired, which was set from job_type in onCreate.
        if(isHired){
            descText.setText("恭喜您！已被成功录取！请及时添加雇主的联系方式");
        }else{
            //未录取
            descText.setText("你已成功报名，请及时联系雇主");
        }
        contactButton = findViewById(R.id.btn_contact);
        // Opens the channel-choice dialog rather than acting directly like the action text does.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog(partTimeApply);
            }
        });

        // Puts a close icon in the top bar; the bar's onStop callback finishes the screen.
        lineTop.setTopStyle(R.drawable.icon_black_close, 0, "报名成功");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });

        // Each of these views is routed to onClick below, which switches on the view id.
        findViewById(R.id.img_call).setOnClickListener(this);
        findViewById(R.id.rl_more).setOnClickListener(this);
        actionText.setOnClickListener(this);
        findViewById(R.id.rl_toComplete).setOnClickListener(this);
        bannerAdLayout.setOnClickListener(this);
        findViewById(R.id.img_DelAd).setOnClickListener(this);

        loadGuessYouLikeJobs();
        checkAfterApply();

        //显示广告
        if (updateBannerVisibility())
            showBannerAd();
    }

    /**
     * Type 1 opens work-experience entry and type 2 opens intention entry. Any other non-zero type
     * still shows the dialog, but its button does nothing.
     */
    private void showSupplementDialog(final ResumeBaseResponse resumeCheck) {
        SupplementResumeDialog dialog = SupplementResumeDialog.newInstance();
        dialog.setOnSupplementListener(new SupplementListener() {
            @Override
            public void onSupplement() {

                if (resumeCheck.type == 1) {
                    AddWorkExperienceActivity.start(mContext, null, false);
                } else if (resumeCheck.type == 2) {
                    //求职意向
                    AddIntentionActivity.launch(mContext, null, false);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog_supplement_resume");
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_toComplete:
                //补充简历
                Intent intent = new Intent(mContext, ResumeActivityNew.class);
                startActivity(intent);
                break;
            case R.id.tv_action:
                //复制联系方式后打开对应应用
                handleActionClick();
                break;
            case R.id.img_call:
                //联系雇主
                if (!StringUtil.isNotEmpty(contactPhone)) {
                    ToastUtils.showLongToastAsync(mContext, "号码为空！", handler);
                    return;
                }
                AppUtils.dialPhone(mContext, contactPhone);
                break;
            case R.id.rl_more:
                //跳转首页
                Intent homeIntent = new Intent(mContext, MainAppActivityNew.class);
                // When is_not_support_zhong_bao is 1 the home screen opens on the ZhaiTask tab,
                // otherwise on the user index tab. CLEAR_TOP closes the screens above an existing
                // home activity in the task.
                if (GlobalState.currentUserInfo != null && GlobalState.currentUserInfo.is_not_support_zhong_bao == 1)
                    homeIntent.putExtra("BottomClickEnum", HomeTabType.ZhaiTask.getCode());
                else
                    homeIntent.putExtra("BottomClickEnum", HomeTabType.UserIndex.getCode());
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                break;
            case R.id.fl_bannerAd:
                // The tag is set by showBannerAd, which runs only when the ad is visible and
                // therefore clickable.
                AdvertisementEntity AdInfo = (AdvertisementEntity) v.getTag(R.id.tag_1);
                ShareAdHelper.handleAdClick(mContext, handler, AdInfo, 0, 0);
                break;
            case R.id.img_DelAd:
                bannerAdLayout.setVisibility(View.GONE);

                //更新配置
                UserPrefs.setJobApplySuccBannerAd(mContext, DateUtil.getCurrentDate());
                break;
        }
    }

    /**
     * Adds at most one primary channel, chosen by the priority noted below. Chat is added when IM
     * is on, and a spare-phone option when the job has a spare number. An empty list gives a toast
     * instead of a dialog.
     */
    private void showContactDialog(ApplyJobInfo applyInfo) {
        List<LabeledOption> options = new ArrayList<>();

        // Final so the callback can read them. The branch taken sets at most one to a non-empty
        // value, and that value matches the label of the added option.
        final String copyTextwx;
        final String copyTextqq;
        //规则：公众号>微信> QQ群>QQ> 电话> 备用号
        if (!TextUtils.isEmpty(wechatPublic)) {
            copyTextwx = wechatPublic;
            copyTextqq = "";
            options.add(new LabeledOption(ContactType.WeChatPublic, "复制微信公众号并打开微信"));
        } else if (!TextUtils.isEmpty(wechatNumber)) {
            copyTextwx = wechatNumber;
            copyTextqq = "";
            options.add(new LabeledOption(ContactType.WeChatNumber, "复制微信号并打开微信"));
        } else if (!TextUtils.isEmpty(qqGroup)) {
            copyTextwx = "";
            copyTextqq = qqGroup;
            options.add(new LabeledOption(ContactType.QQGroup, "复制QQ群号并打开QQ"));
        } else if (!TextUtils.isEmpty(qqNumber)) {
            copyTextwx = "";
            copyTextqq = qqNumber;
            options.add(new LabeledOption(ContactType.QQNumber, "复制QQ号并打开QQ"));
        } else {
            copyTextwx = "";
            copyTextqq = "";
            if (!TextUtils.isEmpty(contactPhone)) {
                options.add(new LabeledOption(ContactType.PHONE, "电话联系"));
            } else {
                // No primary channel exists; IM or a spare phone may still fill the list.
                AppLogger.logDebug("showContactDialog: no relate contact type");
            }
        }

        if (MyApplication.isOpenIm())
            options.add(new LabeledOption(ContactType.IM, "在线聊天"));

        boolean showSparePhone = !TextUtils.isEmpty(partTimeApply.parttime_job.contact.spare_phone_number);
        if (showSparePhone)
            options.add(new LabeledOption(ContactType.SparePhone, "备用联系方式"));
        if (options.size() == 0) {
            ToastUtils.showShortToast(mContext, "暂无联系方式");
            return;
        }

        // Acts on the chosen option. The WeChat and QQ cases copy the value fixed above, so the
        // copied text always matches the label shown.
        ResultCallback8<LabeledOption> callback = new ResultCallback8<LabeledOption>() {
            @Override
            public void onResult(LabeledOption item) {

                switch (item.option) {
                    case WeChatNumber:
                    case WeChatPublic:
                        AppUtils.copyToClipboard(mContext, copyTextwx);

                        ToastUtils.showShortToastAsync(mContext, "复制成功", handler);
                        if (AppUtils.isWeChatInstalled(mContext))
                            AppUtils.openWeChat(mContext);
                        else ToastUtils.showShortToastAsync(mContext, "您还没有安装微信，请先安装微信！", handler);
                        break;
                    case QQGroup:
                    case QQNumber:
                        AppUtils.copyToClipboard(mContext, copyTextqq);

                        ToastUtils.showShortToastAsync(mContext, "复制成功", handler);
                        if (AppUtils.isQqInstalled(mContext))
                            AppUtils.openQq(mContext);
                        else ToastUtils.showShortToastAsync(mContext, "您还没有安装QQ，请先安装QQ！", handler);
                        break;
                    case PHONE:
                        AppUtils.dialPhone(mContext, contactPhone);
                        break;

                    case IM: {
                        //跳转到IM聊天界面
                        JobEntity job = applyInfo.parttime_job;
                        // Opens a chat about this job with the enterprise, whose account id is
                        // passed as a string.
                        IMHelper.openChatWithEnt(
                                ApplySuccessActivity.this,
                                job.job_id,
                                String.valueOf(job.enterprise_info.account_id),
                                bindAutoDispose(),
                                bindAutoDispose()
                        );
                    }
                    break;
                    case SparePhone:
                        // The spare number is only copied, not dialed.
                        AppUtils.copyToClipboard(mContext, partTimeApply.parttime_job.contact.spare_phone_number);
                        showMsg("复制成功");
                        break;
                }
            }
        };

        // The dialog lists the options in the order they were added.
        new ListDialog.Builder()
                .setItems(options)
                .setListener(callback)
                .build()
                .show(getSupportFragmentManager(), "dialog_contact");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
