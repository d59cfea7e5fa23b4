/*
 * Shows one job's details and runs the actions on its bottom bar: share, collect, contact, IM chat
 * and apply. A ViewFlipper holds one or two detail views, so the user can pull to move to the
 * previous or next id in a passed job-id list. Loading runs on a worker thread through executeReq,
 * stores the response in jobDetail and jobId, then posts refreshViews. refreshViews turns the raw
 * parttime_job codes into the enum fields that refreshApplyButton and onClick read. Applying moves
 * through checkApplyPrecondition, checkApplyInfo, goApplyFlow or checkWorkDateAndApply, and
 * checkResumeAndApply before candidateApply submits; several branches hand off to completion
 * screens instead. Jobs with source 1 dial the employer instead, and onResume then asks for the
 * call outcome, which submitContactResult posts.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cc.ralvonia.messagelibrary.IMHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.JobReadRecordUtil;
import com.altato.ApplyJobInfo;
import com.altato.StudentApplyStatus;
import com.altato.TradeFinishType;
import com.altato.AppLogger;
import com.altato.AppUtils;
import com.altato.CloseReason;
import com.altato.Callback;
import com.altato.ContactTypeCallback;
import com.altato.DialogUtil;
import com.altato.FilledStatus;
import com.altato.GlobalState;
import com.altato.JobEntity;
import com.altato.JobShareManager;
import com.altato.JobStateEnum;
import com.altato.JobType;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.SimpleCallback;
import com.altato.LoginHelper;
import com.altato.PostStatus;
import com.altato.PublishErrorCode;
import com.altato.PullScrollListener;
import com.altato.RecruitResult;
import com.altato.ServerApi;
import com.altato.ShareAdHelper;
import com.altato.TradeLoopStatus;
import com.altato.UserPrefs;
import com.altato.AccurateJobType;
import com.altato.ResumeDetail;
import com.altato.activity.perfectInfo.PerfectBasicInfoActivity;
import com.altato.activity.perfectInfo.PerfectLimitActivity;
import com.altato.enterprise.activity.JobContactOtherActivity;
import com.altato.enterprise.dialog.CallReturnDialog;
import com.altato.enterprise.dialog.DatePickerDialog;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.fragments.ImMsgListFragment;
import com.altato.fragments.UserEnrollFragment;
import com.altato.lib.JobCardView;
import com.altato.lib.LineLoading;
import com.altato.lib.PullScrollView;
import com.altato.lib.StationDetailMainLib;
import com.altato.user.activity.AddWorkExperienceActivity;
import com.altato.user.activity.ApplySuccessActivity;
import com.altato.user.activity.JobApplyActivity;
import com.altato.user.activity.QueryBusActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.activity.UserJobCollectionActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ResumeBaseResponse;
import com.altato.user.entity.ResumeFieldsResult;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.WorkdateCheckEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so the page can be opened by route as well as through
 * startActivity; either way, the Intent extras read in onCreate decide how it behaves.
 */
@Route(path = "/other/JobDetailActivity")
public class PJobDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the job on screen; 0 means none was passed, and requestJobDetail then leaves out
     * job_id and relies on jobUuid. Each successful load replaces it with the server's job_id, so
     * collect, apply and paging requests use that id.
     */
    private int jobId = 0;
    /**
     * jobUuid is sent only by loadData, never by the paging loader; inviterId is passed through
     * unchanged to the mini-program share.
     */
    private String jobUuid, inviterId;
    private List<WorkdateCheckEntity> jobTags = new ArrayList<>();
    private ViewFlipper viewFlipper;
    /**
     * The two views alternate inside the flipper, and currentStationView is the one that
     * bindJobDetail fills. secondStationView exists only when jobIdList is non-empty.
     */
    private StationDetailMainLib currentStationView, firstStationView, secondStationView;
    private ImageView shareView, collectView;
    private TextView applyButton, imButton;
    private LineLoading loadingView;
    private JobType jobType;
    private PostStatus jobStatus;
    /**
     * Ordered ids that getAdjacentJobId walks for pull paging; when it is null or empty, only one
     * view is created and sliding is off.
     */
    private int[] jobIdList;
    private StudentApplyStatus applyStatus;
    /**
     * onCreate overwrites this default with the isAddJobReadRecord extra, which defaults to false,
     * so read records are written only when the caller sets that extra to true.
     */
    private boolean addReadRecord = true;
    private CloseReason closeReason;
    private LinearLayout applyBottomLayout;
    private LinearLayout complaintBottomLayout;
    private RelativeLayout addressLayout;
    /**
     * Dates the job accepts applications on, as returned by the server; checkApplyPrecondition
     * resets it to null and fills it only for accurate jobs. It goes to the date picker and to the
     * completion screens.
     */
    private List<Long> workDateList = null;
    /**
     * Filled by requestJobDetail for users who are not enterprise users; set to null when that
     * request fails, and left untouched on any path that skips the request.
     */
    private List<JobEntity> guessYouLikeJobs;
    /**
     * A scan-code entry ignores the "full" state in refreshApplyButton, skips the limit-completion
     * screen, and sends from_qrcode_scan 1 with the application.
     */
    private boolean isFromScanCode;
    /**
     * When true, exitPage reopens the main screen before finishing, instead of only finishing.
     */
    private boolean isByLoading;
    /**
     * Set by callEnterprise after dialing, and consumed once by onResume to ask how the call went.
     */
    private boolean needContactDialog;
    private TradeLoopStatus tradeLoopStatus;
    /**
     * Built on first use and then reused, so its listener is attached only once.
     */
    private CallReturnDialog contactTypeDialog;
    private ResumeDetail resumeInfo;
    /**
     * Holds the chosen work dates while the "improve your resume" prompt is open, so its continue
     * button can still apply with them.
     */
    private long[] continueWorkDates;

    /**
     * Given to bindJobDetail on each bind. Pulling down moves to the earlier id in jobIdList, and
     * pulling up moves to the later one.
     */
    private final PullScrollListener pullListener = new PullScrollListener() {
        @Override
        public void onPullDown(PullScrollView scrollView) {
            // 0 means there is no neighbour. For jobIdList {5, 8, 9} with jobId 5 there is no
            // previous id, so the "already newest" message shows after one second and pulling is
            // turned off on the current view.
            final int previousJobId = getAdjacentJobId(jobId, true);
            if (previousJobId < 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("已是最新职位");
                        currentStationView.setPullEnabled(false);
                    }
                }, 1000);
            } else {
                // The callback is posted to the UI thread only after jobDetail and jobId hold the
                // new job. swapStationView runs first so refreshViews binds into the hidden view,
                // and then the flipper animates to it.
                loadJobDetail(previousJobId, new Callback() {
                    @Override
                    public void callback(Object result) {
                        swapStationView();
                        refreshViews();

                        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                                R.anim.job_push_right_in));
                        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                                R.anim.job_push_right_out));
                        // With two children, showPrevious and showNext both reach the other view;
                        // only the slide direction of the animations differs.
                        viewFlipper.showPrevious();
                    }
                });
            }
        }

        @Override
        public void onPullUp(PullScrollView scrollView) {
            // Same steps as pulling down, mirrored: the later id, an "no more jobs" message at the
            // end of the list, and left-slide animations with showNext.
            final int nextJobId = getAdjacentJobId(jobId, false);
            if (nextJobId < 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("暂无更多职位");
                        currentStationView.setPullEnabled(false);
                    }
                }, 1000);

            } else {
                loadJobDetail(nextJobId, new Callback() {
                    @Override
                    public void callback(Object result) {
                        swapStationView();
                        refreshViews();

                        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                                R.anim.job_push_left_in));
                        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                                R.anim.job_push_left_out));
                        viewFlipper.showNext();
                    }
                });
            }
        }
    };
    /**
     * Set by checkApplyPrecondition from is_accurate_job. Paths that skip that method, such as
     * job_classify_type 3, keep the earlier value, which starts as false.
     */
    private boolean isAccurateJob;
    /**
     * The last successful detail response; it is null until the first load finishes, and most
     * click handlers dereference it.
     */
    ApplyJobInfo jobDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stationdetail);
        isFromScanCode = getIntent().getBooleanExtra("isFromScanCode", false);
        isByLoading = getIntent().getBooleanExtra("isByLoading", false);
        // Default 0, so a caller that passes only job_uuid relies on the uuid for the first
        // request.
        jobId = getIntent().getIntExtra("jobId", 0);
        inviterId = getIntent().getStringExtra("inviter_id");
        jobUuid = getIntent().getStringExtra("job_uuid");
        addReadRecord = getIntent().getBooleanExtra("isAddJobReadRecord", false);
        // When this extra is absent the array is null, and initView then builds a single
        // non-sliding view.
        jobIdList = getIntent().getIntArrayExtra("jobIdList");
        // Must run before loadData, because loadData's onStart uses loadingView and the bind step
        // needs the station views and buttons that initView creates.
        initView();
        loadData(true, false);
    }

    /**
     * 启动页面
     *
     * @param context context
     * @param jobId   jobId
     */
    public static void startActivity(Context context, int jobId) {
        // Only jobId is set, so the other extras take their defaults: no read record, no paging
        // list, no scan-code rules, and exitPage simply finishes.
        Intent intent = new Intent(context, PJobDetailActivity.class);
        intent.putExtra("jobId", jobId);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewFlipper != null) {
            viewFlipper.clearAnimation();
            viewFlipper.destroyDrawingCache();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown, so returning from the dialer shows the
        // outcome question once and later resumes do not show it again.
        if (needContactDialog) {
            needContactDialog = false;
            showContactTypeDialog();
        }
    }

    /**
     * The paging loader. It shows no loading view. On failure it shows the message and turns
     * pulling off, and it never runs the callback, so the flipper stays on the current job.
     */
    private void loadJobDetail(final int targetJobId, final Callback runnable) {
        executeReq(new LifecycleCallback() {
            @Override
            public void onFinish() throws Exception {
                // Paging looks jobs up only by the id taken from jobIdList, so the uuid is passed
                // as null.
                ApplyJobInfo detail = requestJobDetail(targetJobId, null);
                if (!detail.isSucc()) {
                    showMsg(detail.getAppErrDesc());
                    currentStationView.setPullEnabled(false);
                    return;
                }
                jobDetail = detail;
                jobId = jobDetail.parttime_job.job_id;
                // The UI callback is posted before the read record and access log are written, so
                // the page swaps without waiting on those calls.
                post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.callback(null);
                    }
                });
                insertReadRecord(jobId);
                ServerApi.recordJobAccess(mContext, handler, jobId);
            }

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    /**
     * Runs only for RalvoNia users and posts to handler, so worker threads such as candidateApply
     * may call it. Every path starts gray with no listener; only the contact-employer and apply
     * branches make the button active. The order of checks is: closed job, then existing
     * application, then full, then phone-contact source, then plain apply.
     */
    final void refreshApplyButton() {
        // For other users the button keeps the click listener set in initView and the placeholder
        // text from bindJobData; onClick then sends enterprise users to the talent-pool share.
        if (LoginHelper.isRalvoNiaUser(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reset first so state left from the previously shown job (paging reuses this
                    // button) cannot survive into the new one.
                    applyButton.setOnClickListener(null);
                    applyButton.setBackgroundResource(R.drawable.rect_3_gray);
                    // A closed job reads "taken down" when the close reason is UN_SHELVES; any
                    // other reason reads "expired".
                    if (PostStatus.CLOSE == jobStatus) {
                        if (CloseReason.UN_SHELVES == closeReason) {
                            applyButton.setText("已下架");
                        } else {
                            applyButton.setText("已过期");
                        }

                    } else if (StudentApplyStatus.HasApply == applyStatus) {
                        // The text defaults to "applied", and tradeLoopStatus may then replace it;
                        // statuses outside the switch keep "applied".
                        applyButton.setText("已报名");
                        switch (tradeLoopStatus) {
                            case FINISH:
                                // Inside FINISH: CancelApply reads "application cancelled",
                                // EntRefuse or NODeal reads "rejected", and any other finish type
                                // reads "hired".
                                if (tradeFinishType == TradeFinishType.CancelApply) {
                                    applyButton.setText("已取消报名");
                                } else if (tradeFinishType == TradeFinishType.EntRefuse
                                        || tradeFinishType == TradeFinishType.NODeal) {
                                    applyButton.setText("已拒绝");
                                } else {
                                    applyButton.setText("已录用");
                                }
                                break;
                            case EMPLOYED:
                                applyButton.setText("已录用");
                                break;
                            case WAIT_CONFIRM:
                                applyButton.setText("已报名");
                                applyButton.setBackgroundResource(R.drawable.rect_3_gray);
                                applyButton.setOnClickListener(null);
                                break;
                            default:
                                break;
                        }

                    } else {
                        FilledStatus filledStauts = FilledStatus
                                .valueOf(jobDetail.parttime_job.has_been_filled);
                        // Scan-code entries skip this check, so a full job opened from a code
                        // still reaches the later branches.
                        if (!isFromScanCode && filledStauts == FilledStatus.Has_been_filled) {// 已报满
                            applyButton.setText("已报满");

                        } else if (jobDetail.parttime_job.source == 1) {
                            if (jobDetail.parttime_job.student_contact_status == 0) {
                                applyButton.setText("电话联系雇主");
                                applyButton.setBackgroundResource(R.drawable.rect_3_primary);
                                applyButton.setOnClickListener(PJobDetailActivity.this);
                            } else {
                                applyButton.setText("已联系");
                            }
                        } else {
                            applyButton.setText("报名");
                            // A value of 0 leaves the button gray and without a listener, while
                            // null counts as allowed. For example, today_is_can_apply 0 returns
                            // here with the text "apply" but nothing to click.
                            if (jobDetail.parttime_job.today_is_can_apply != null
                                    && jobDetail.parttime_job.today_is_can_apply == 0) {
                                return;
                            }
                            applyButton.setBackgroundResource(R.drawable.rect_3_primary);
                            applyButton.setOnClickListener(PJobDetailActivity.this);
                        }

                    }
                }
            });
        }
    }

    private TradeFinishType tradeFinishType;

    /**
     * Jobs with is_social_activist_job 1 ask a guest to log in first. isNotLogin comes from the
     * base activity.
     */
    private void shareJob() {
        JobEntity job = jobDetail.parttime_job;
        if (job.is_social_activist_job == 1 && isNotLogin) {
            LoginHelper.showLoginDialog(handler, mContext);
            return;
        }
        // share_info_not_sms is only checked for presence; the actual share content is built from
        // the job fields below.
        if (job.share_info_not_sms == null) {
            ToastUtils.showShortToastAsync(mContext, "暂时没有分享信息", handler);
            return;
        }

        PlatformActionListener callback = new PlatformActionListener() {

            @Override
            public void onComplete(
                    Platform platform, int action,
                    HashMap<String, Object> res) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                AppLogger.logDebug("onError: " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                AppLogger.logDebug("onCancel: ");
            }
        };
        // The job card view is rendered to a bitmap and used as the share image. The mini-program
        // page is identified by job_uuid, with inviterId attached.
        Bitmap bitmap = new JobCardView(this, job).toBitmap();
        ShareAdHelper.shareWxMiniProgramDetail(job.job_uuid, inviterId, "我发现一份好工作，推送给你！",
                job.job_desc, bitmap, callback);
    }

    /**
     * Touches views, so the loaders call it through post; the close-reason check runs after the
     * bind so it sees the same jobDetail.
     */
    private void refreshViews() {
        bindJobData();
        this.showCloseReasonDialog();
    }

    private void bindJobData() {
        // Each load converts the raw status codes into enum fields once; refreshApplyButton,
        // onClick and the IM branch read these fields instead of parttime_job.
        jobStatus = PostStatus.valueOf(jobDetail.parttime_job.status);
        // Hidden first and set again below once jobStatus and the login type are known.
        shareView.setVisibility(View.GONE);

        jobType = JobType.valueOf(jobDetail.parttime_job.job_type);
        applyStatus = StudentApplyStatus.valueOf(jobDetail.parttime_job.student_applay_status);
        closeReason = CloseReason.valueOf(jobDetail.parttime_job.job_close_reason);
        tradeLoopStatus = TradeLoopStatus.valueOf(this.jobDetail.parttime_job.trade_loop_status);
        tradeFinishType = TradeFinishType.valueOf(jobDetail.parttime_job.trade_loop_finish_type);

        //显示联系方式按钮
        if (jobDetail != null && jobDetail.parttime_job != null
                && jobDetail.parttime_job.source != 1
                && jobDetail.parttime_job.student_applay_status == 1) {

            TextView tvContact = findViewById(R.id.tv_contact);
            tvContact.setOnClickListener(this);
            tvContact.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(jobDetail.parttime_job.wechat_public) &&
                    TextUtils.isEmpty(jobDetail.parttime_job.wechat_number) &&
                    TextUtils.isEmpty(jobDetail.parttime_job.qq_group) &&
                    TextUtils.isEmpty(jobDetail.parttime_job.qq_number)) {
                if (jobDetail.parttime_job.contact == null ||
                        (StringUtil.isEmpty(jobDetail.parttime_job.contact.phone_num) &&
                                StringUtil.isEmpty(jobDetail.parttime_job.contact.spare_phone_number))) {
                    tvContact.setVisibility(View.GONE);
                }
            }
        }


        // Placeholder text; for RalvoNia users, refreshApplyButton overwrites it through handler.
        applyButton.setText("报名");

        // Goes through the handler, so its text lands after this placeholder and after the rest of
        // this bind.
        refreshApplyButton();
        // Share is offered only for released jobs and only when the login is not an enterprise
        // login.
        if (jobStatus == PostStatus.RELEASE && !isEntLogin) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }

        if (jobDetail.parttime_job.isDirectApply()) {
            imButton.setVisibility(View.VISIBLE);
        } else {
            imButton.setVisibility(View.GONE);
        }

        collectView.setVisibility(View.VISIBLE);
        if (jobDetail.parttime_job.student_collect_status == 1) {
            collectView.setImageResource(R.drawable.ic_job_detail_collected);
        } else {
            collectView.setImageResource(R.drawable.ic_job_detail_collect);
        }

        // A complaint work order swaps the whole apply bar for the complaint bar; the two layouts
        // are never visible together.
        if (jobDetail != null && jobDetail.isComplaintWorkOrder()) {
            applyBottomLayout.setVisibility(View.GONE);
            complaintBottomLayout.setVisibility(View.VISIBLE);
        } else {
            applyBottomLayout.setVisibility(View.VISIBLE);
            complaintBottomLayout.setVisibility(View.GONE);
        }

        jobTags = AppUtils.buildFilterItems(jobDetail.parttime_job);

        // Binds into whichever view is current; after swapStationView, that is the one about to
        // slide in.
        currentStationView.bindJobDetail(jobDetail,
                guessYouLikeJobs, pullListener);
    }


    /**
     * Only ended jobs that failed review or were taken off the shelf get a reason. For a delisted
     * job, enterprise users see revoke_reason and everyone else sees a fixed text. Confirming
     * closes the page only for RalvoNia users.
     */
    private void showCloseReasonDialog() {
        if (jobDetail == null || jobDetail.parttime_job == null) {
            return;
        }
        // The status is read again as JobStateEnum here, separately from the PostStatus that
        // bindJobData uses; anything other than END returns with no dialog.
        if (JobStateEnum.valueOf(jobDetail.parttime_job.status) != JobStateEnum.END) {
            return;
        }

        CloseReason closeReason = CloseReason.valueOf(jobDetail.parttime_job.job_close_reason);
        String msg;
        String title;
        // UN_PASS takes the server's revoke_reason, and UN_SHELVES picks between revoke_reason and
        // fixed text by user type. Any other reason returns without building a dialog.
        switch (closeReason) {
            case UN_PASS:
                msg = jobDetail.parttime_job.revoke_reason;
                title = "审核失败原因";
                break;
            case UN_SHELVES:
                if (LoginHelper.isEntUser(mContext)) {
                    msg = jobDetail.parttime_job.revoke_reason;
                    title = "职位已下架";
                } else {
                    msg = "对不起，该职位已下架，看看其他合适的职位吧！";
                    title = "职位下架原因";
                }
                break;
            default:
                return;
        }
        MessageDialog messageDialog = new MessageDialog(mContext, "确定", title, msg);
        messageDialog.setClickCallback(new Callback() {
            @Override
            public void callback(Object param) {
                // Other users stay on the page after confirming.
                if (LoginHelper.isRalvoNiaUser(mContext)) {
                    finish();
                }
            }
        });
    }

    private void initView() {
        //OPPO渠道记录进入职位详情的次数
        AppConfig userInfo = GlobalState.currentUserInfo;
        // The counter in UserPrefs grows by one per page open, but only when user info is loaded,
        // is_not_support_zhong_bao is not 1, and the stored channel id equals the literal checked
        // here.
        if (userInfo != null && userInfo.is_not_support_zhong_bao != 1) {
            if ("oppo".equals(UserPrefs.getChannelExchangeId(mContext))) {
                int intoDetailTimes = UserPrefs.getIntoJobDetailTimes(mContext);
                intoDetailTimes += 1;
                UserPrefs.setIntoJobDetailTimes(mContext, intoDetailTimes);
            }
        }
        viewFlipper = findViewById(R.id.ViewFlipper1);
        firstStationView = new StationDetailMainLib(mContext, handler);
        this.currentStationView = this.firstStationView;
        viewFlipper.addView(currentStationView);
        // A one-element list still enables sliding and creates the second view; getAdjacentJobId
        // then returns 0 both ways, so each pull only shows an end-of-list message.
        if (jobIdList != null && jobIdList.length >= 1) {
            firstStationView.setAllowSlide(true);

            secondStationView = new StationDetailMainLib(mContext, handler);
            secondStationView.setAllowSlide(true);
            viewFlipper.addView(secondStationView);
        } else {
            currentStationView.setAllowSlide(false);
        }

        loadingView = findViewById(R.id.lineLoading);
        // Retry shows the loading view again and waits 500 ms on the worker thread before
        // re-requesting.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });
        ImageView imgUserReturn = findViewById(R.id.imgUserReturn);
        imgUserReturn.setOnClickListener(this);
        shareView = findViewById(R.id.iv_share);
        shareView.setOnClickListener(this);
        // Share and collect stay hidden until the first bind decides whether to show them.
        shareView.setVisibility(View.GONE);
        collectView = findViewById(R.id.iv_collection);
        collectView.setOnClickListener(this);
        collectView.setVisibility(View.GONE);
        applyButton = findViewById(R.id.tv_sendresume);
        // Set here as a baseline; refreshApplyButton may clear it for users that
        // LoginHelper.isRalvoNiaUser accepts.
        applyButton.setOnClickListener(this);
        addressLayout = findViewById(R.id.rl_address);
        addressLayout.setOnClickListener(this);
        imButton = findViewById(R.id.tv_im);
        imButton.setOnClickListener(this);
        applyBottomLayout = findViewById(R.id.ll_bottom_apply_job);
        complaintBottomLayout = findViewById(R.id.ll_bottom_complaint);
    }

    private void insertReadRecord(int shownJobId) {
        // Both the opt-in flag and a positive id are required, so the 0 that a uuid-only entry
        // starts with is never stored.
        if (addReadRecord && shownJobId >= 1) {
            JobReadRecordUtil.insertData(mContext, shownJobId);
        }
    }

    private void copyQqAndJump(String qq) {
        // Copied before the install check, so the text is on the clipboard even when QQ is missing
        // and the user is told to install it.
        AppUtils.copyToClipboard(mContext, qq);
        if (AppUtils.isQqInstalled(mContext)) {
            ToastUtils.showShortToastAsync(mContext, "已复制，跳转至QQ...", handler);
            AppUtils.openQq(mContext);
        } else {
            ToastUtils.showShortToastAsync(mContext, "已复制，您还没有安装QQ，请先安装QQ！", handler);

        }
    }

    private void copyWechatAndJump(String weixin) {
        // Same steps as copyQqAndJump, for WeChat: copy first, then open the app or ask for it to
        // be installed.
        AppUtils.copyToClipboard(mContext, weixin);
        if (AppUtils.isWeChatInstalled(mContext)) {
            ToastUtils.showShortToastAsync(mContext, "已复制，跳转至微信...", handler);
            AppUtils.openWeChat(mContext);
        } else {
            ToastUtils.showShortToastAsync(mContext, "已复制，您还没有安装微信，请先安装微信！", handler);
        }
    }

    /**
     * @param error 当加载出错或没有数据时显示的错误信息.为空表示不显示错误.
     */
    public void showError(String error, boolean isShowRetry) {
        // An empty error brings back the flipper; a non-empty one hides it so that only the
        // loading view's message and optional retry are visible.
        if (StringUtil.isEmpty(error)) {
            viewFlipper.setVisibility(View.VISIBLE);
        } else {
            viewFlipper.setVisibility(View.GONE);
        }
        loadingView.setError(handler, error, isShowRetry);
    }

    /**
     * The initial load passes (true, false), retry passes (true, true), and reloads after login,
     * cancel and refreshMet pass (false, false), so the page is not blanked.
     */
    private void loadData(final boolean showLoading, final boolean delay) {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                if (showLoading) {
                    loadingView.setShowLoadding();
                }
            }

            @Override
            public void onFinish() throws Exception {
                if (delay) {
                    Thread.sleep(500);
                }
                // Both identifiers go in when present; a positive jobId, or a non-blank uuid, is
                // what lets the server find the job.
                final ApplyJobInfo detail = requestJobDetail(jobId, jobUuid);
                // Failure hides the flipper and shows the server's message with a retry button;
                // jobDetail keeps its previous value.
                if (!detail.isSucc()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showError(detail.getAppErrDesc(), true);
                        }
                    });
                    return;
                }
                jobDetail = detail;
                // For example, a page opened with jobId 0 and a uuid now holds the real id, so
                // collect, apply and paging requests can send job_id.
                jobId = jobDetail.parttime_job.job_id;

                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshViews();
                    }
                });
                insertReadRecord(jobId);
                ServerApi.recordJobAccess(mContext, handler, jobId);
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    private void callEnterprise() {
        // Needs contact to be non-null. Only when phone_num is set does it dial and arm
        // needContactDialog, so onResume asks for the outcome when the user comes back.
        if (StringUtil.isNotEmpty(jobDetail.parttime_job.contact.phone_num)) {
            AppUtils.dialPhoneInBackground(mContext,
                    jobDetail.parttime_job.contact.phone_num, handler);
            needContactDialog = true;
        }
    }

    // 在 jobIdList 中取相邻职位的 id，isPrev 为 true 取前一个，否则取后一个；没有则返回 0
    private int getAdjacentJobId(int jobId, boolean isPrev) {
        // A linear scan for the first matching id. For {12, 30, 41}: (30, true) gives 12, (30,
        // false) gives 41, (41, false) gives 0, and an id not in the list gives 0. The jobId
        // parameter shadows the field.
        if (jobIdList == null || jobIdList.length < 1) {
            return 0;
        }
        for (int i = 0; i < jobIdList.length; i++) {
            if (jobIdList[i] == jobId) {
                if (isPrev) {
                    if (i - 1 >= 0) {
                        return jobIdList[i - 1];
                    }
                }
                if (!isPrev) {
                    if (i + 1 <= jobIdList.length - 1) {
                        return jobIdList[i + 1];
                    }
                }
                break;
            }
        }
        return 0;
    }

    private void cancelCollect() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("取消收藏中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                // Sends the current jobId; on failure only the message is shown, and the icon and
                // student_collect_status stay as they were.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("job_id", jobId);
                ServicePaymentInfo jobResult = executeReq("shijianke_cancelCollectedJob",
                        jsonObject, ServicePaymentInfo.class);
                if (!jobResult.isSucc()) {
                    showMsg(jobResult.getAppErrDesc());
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        collectView.setImageResource(R.drawable.ic_job_detail_collect);
                        // The local status is updated along with the icon so the next tap takes
                        // the collect branch without a reload; the collection page is flagged to
                        // reload next time it is shown.
                        jobDetail.parttime_job.student_collect_status = 0;
                        BaseActivity.setPageRefresh(UserJobCollectionActivity.class);
                        showMsg("成功取消收藏");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgUserReturn:
                exitPage();
                break;
            case R.id.iv_share:
                shareJob();
                break;
            case R.id.tv_contact:
                // Contact order: WeChat public account, WeChat id, QQ group, QQ number. Only the
                // first one that is set is offered, in a confirm dialog whose OK button copies it
                // and opens the matching app.
                if (StringUtil.isNotEmpty(jobDetail.parttime_job.wechat_public)) {
                    new ConfirmDialog(mContext, "复制", "取消", "点击复制后，您将复制此微信公众号并跳转至微信，由您搜索添加。", "微信公众号：" + jobDetail.parttime_job.wechat_public)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyWechatAndJump(jobDetail.parttime_job.wechat_public);
                                }
                            });
                } else if (StringUtil.isNotEmpty(jobDetail.parttime_job.wechat_number)) {
                    new ConfirmDialog(mContext, "复制", "取消", "点击复制后，您将复制此微信号并跳转至微信，由您搜索添加。", "微信号：" + jobDetail.parttime_job.wechat_number)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyWechatAndJump(jobDetail.parttime_job.wechat_number);
                                }
                            });
                } else if (StringUtil.isNotEmpty(jobDetail.parttime_job.qq_group)) {
                    new ConfirmDialog(mContext, "复制", "取消", "点击复制后，您将复制此QQ群号并跳转至QQ，由您搜索添加。", "QQ群号：" + jobDetail.parttime_job.qq_group)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyQqAndJump(jobDetail.parttime_job.qq_group);
                                }
                            });
                } else if (StringUtil.isNotEmpty(jobDetail.parttime_job.qq_number)) {
                    new ConfirmDialog(mContext, "复制", "取消", "点击复制后，您将复制此QQ号并跳转至QQ，由您搜索添加。", "QQ号：" + jobDetail.parttime_job.qq_number)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyQqAndJump(jobDetail.parttime_job.qq_number);
                                }
                            });
                } else {
                    // With none of the four set, a free call is placed from the user's stored
                    // phone to contact.phone_num.
                    ServerApi.callFreePhone(mContext,
                            UserPrefs.getUserPhone(mContext),
                            jobDetail.parttime_job.contact.phone_num,
                            handler, true, false);
                }

                break;
            case R.id.iv_collection:
                // Guests are sent to login; the jobDetail null check that follows covers a tap
                // before the first load has finished.
                if (LoginHelper.needLogin(this.mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }

                if (jobDetail == null || jobDetail.parttime_job == null) {
                    return;
                }
                if (jobDetail.parttime_job.student_collect_status == 1) {
                    cancelCollect();
                } else {
                    collectJob();
                }
                break;
            case R.id.tv_im:
                if (!LoginHelper.isRalvoNiaUser(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }
                if (jobDetail == null) {
                    break;
                }
                // account_id 0 means the user has no IM account, so a toast is shown instead of a
                // chat. Applicants open a chat with the enterprise's account, and others go
                // through enrollJob.
                if (jobDetail.account_id == 0) {
                    ToastUtils.showShortToastAsync(mContext, "您还未开通IM", handler);
                    break;
                }
                if (StudentApplyStatus.HasApply == applyStatus) {
                    IMHelper.openChatWithEnt(mContext, jobDetail.parttime_job.job_id,
                            String.valueOf(jobDetail.parttime_job.enterprise_info.account_id), bindAutoDispose(), bindAutoDispose());
                } else {
                    IMHelper.enrollJob(mContext, jobDetail.parttime_job.job_id,
                            jobDetail.parttime_job.isOnlineJob(),
                            String.valueOf(jobDetail.parttime_job.enterprise_info.account_id), true, bindAutoDispose(), bindAutoDispose());
                }
                break;
            case R.id.tv_sendresume:
                if (LoginHelper.needLogin(this.mContext)) {
                    // After login finishes, the callback registered on the login activity reloads
                    // the detail quietly, so the apply state matches the new account; nothing is
                    // applied on this tap.
                    LoginHelper.requireLogin(handler, this.mContext, new SimpleCallback() {
                        @Override
                        public void callback() {
                            setActivityInterface(CLoginActivity.class, new Callback() {
                                @Override
                                public void callback(Object result) {
                                    loadData(false, false);
                                }
                            }, true);
                        }
                    });
                    return;
                }

                // For enterprise users the same button shares the job to the talent pool instead
                // of applying.
                if (LoginHelper.isEntUser(mContext)) {
                    JobShareManager jobShareManager = new JobShareManager(mContext, handler);
                    jobShareManager.shareJobToTalentPool(this.jobId, 0, jobDetail.parttime_job);
                    return;
                }
                if (jobDetail.parttime_job.source == 1) {
                    callEnterprise();

                } else if (StudentApplyStatus.HasApply == applyStatus && this.tradeLoopStatus == TradeLoopStatus.WAIT_CONFIRM) {
                    new ConfirmDialog(this.mContext, "确定", "取消", "每个职位只能报名一次，取消报名后无法再次报名，确定取消？", "提示")
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    cancelApply(jobDetail.parttime_job);
                                }
                            });
                } else {
                    // Type 3 skips checkApplyPrecondition, so no resume fetch or date query runs,
                    // and workDateList and isAccurateJob keep their earlier values.
                    if (jobDetail.parttime_job.job_classify_type == 3) {
                        this.checkApplyInfo();
                        return;
                    }
                    this.checkApplyPrecondition();
                }
                break;
            case R.id.rl_address:
                Intent intent = new Intent(PJobDetailActivity.this, QueryBusActivity.class);
                // The working place text is handed to QueryBusActivity for route lookup.
                intent.putExtra("address", jobDetail.parttime_job.working_place);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void cancelApply(final JobEntity job) {
        // Shown on the UI thread before the background work starts; the finally block dismisses it
        // on every outcome, exceptions included.
        DialogUtil.showLoadingDialog(mContext, false, "请稍等...");
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject();
                    params.put("apply_job_id", job.apply_job_id);

                    ServicePaymentInfo result = executeReq("shijianke_cancelApplyJob",
                            params, ServicePaymentInfo.class);
                    if (result.isSucc()) {
                        // On success the group chats keyed by this job id are deleted, and the IM
                        // list and enroll list are both flagged to reload.
                        AppUtils.deleteGroupChats(mContext, "" + job.job_id, true);
                        BaseActivity.setPageRefresh(ImMsgListFragment.class);
                        // Reloads without the loading view so the button picks up the new state
                        // from the server.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                loadData(false, false);
                            }
                        });
                        ToastUtils.showShortToastAsync(mContext, "操作成功", handler);
                        BaseActivity.setPageRefresh(UserEnrollFragment.class);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    /**
     * Blocking: it runs inside executeReq worker callbacks. job_id is sent only when positive and
     * job_uuid only when not blank; the other three fields are fixed or come from prefs.
     */
    private ApplyJobInfo requestJobDetail(int jobId, String uuid) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (jobId > 0) {
            jsonObject.put("job_id", jobId);
        }
        if (AppUtils.isNotBlank(uuid)) {
            jsonObject.put("job_uuid", uuid);
        }
        jsonObject.put("from_social_activist_broadcast", 0);
        jsonObject.put("push_id", UserPrefs.getJiGuangPushId(mContext));
        jsonObject.put("account_type", 2);

        ApplyJobInfo detail = executeReq("shijianke_getJobDetail",
                jsonObject, ApplyJobInfo.class);
        // Enterprise users and failed detail requests skip the second call, so guessYouLikeJobs
        // keeps its last value in those cases.
        if (detail.isSucc() && !LoginHelper.isEntUser(mContext)) {
            //请求猜你喜欢
            JSONObject guessParams = new JSONObject();
            guessParams.put("job_id", detail.parttime_job.job_id);
            guessParams.put("city_id", UserPrefs.getUserIndexCityId(mContext));
            JSONObject queryCondition = new JSONObject();
            String lat = UserPrefs.getLatitude(mContext);
            String lng = UserPrefs.getLongitude(mContext);
            // Coordinates, with coord_use_type 1, are added only when both latitude and longitude
            // are stored; otherwise query_condition goes out empty and only city_id narrows the
            // list.
            if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng)) {
                //定位地址
                queryCondition.put("coord_use_type", 1);
                queryCondition.put("coord_latitude", Double.parseDouble(lat));
                queryCondition.put("coord_longitude", Double.parseDouble(lng));
            }
            guessParams.put("query_condition", queryCondition);
            HomeJobListResponse result = executeReq("shijianke_getJobListGuessYouLike",
                    guessParams, HomeJobListResponse.class);
            // A failed guess request only clears the list; the detail result returned is
            // unaffected.
            if (!result.isSucc()) {
                guessYouLikeJobs = null;
            } else {
                guessYouLikeJobs = result.job_list;
            }
        }
        return detail;
    }

    private void collectJob() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("收藏中...");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                // Mirrors cancelCollect: server first, then on success the UI thread switches the
                // icon and marks student_collect_status 1.
                jsonObject.put("job_id", jobId);
                ServicePaymentInfo jobResult = executeReq("shijianke_collectJob", jsonObject,
                        ServicePaymentInfo.class);
                if (!jobResult.isSucc()) {
                    showMsg(jobResult.getAppErrDesc());
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        collectView.setImageResource(R.drawable.ic_job_detail_collected);
                        jobDetail.parttime_job.student_collect_status = 1;
                        showMsg("收藏成功");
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
     * workDates may be null; candidateApply then sends no stu_work_time.
     */
    private void checkResumeAndApply(final int jobId, final long[] workDates) {
        executeReq(new LifecycleCallback() {
            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                params.put("partTimeJobId", jobId);
                ResumeFieldsResult resumeApplyCheck = executeReq("shijianke_jobPreciseResumeCheck",
                        params, ResumeFieldsResult.class);
                // The loading dialog is closed on this failure and on the prompt branch; on the
                // success path it stays open until candidateApply dismisses it.
                if (!resumeApplyCheck.isSucc()) {
                    showMsg(resumeApplyCheck.getAppErrDesc());
                    closeLoadDialog();
                    return;
                }

                //result 为 1 时提示完善工作经历
                if (resumeApplyCheck.result == 1) {
                    closeLoadDialog();
                    // Stored in the field because the prompt's OK listener runs later and needs
                    // the same dates.
                    continueWorkDates = workDates;
                    showContinueResumeDialogOnUi();
                    return;
                }

                post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the id from jobDetail, which matches the jobId argument on every
                        // call in this file.
                        candidateApply(jobDetail.parttime_job.job_id, workDates);
                    }
                });
            }

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                showMsg(errorMsg);
                closeLoadDialog();
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    private void checkWorkDateAndApply(String minWorkDate, String
            maxWorkDate, String candidateStartWorkDate, final int jobId) {
        // If start and end format to the same day, that single date is sent as start millis
        // divided by 1000; for example 1700000000000 ms becomes 1700000000. minWorkDate is used
        // only for this comparison.
        if (minWorkDate.equals(maxWorkDate)) {
            long[] workDate = {jobDetail.parttime_job.working_time_start_date / 1000};
            checkResumeAndApply(jobId, workDate);
            return;
        }
        // The loading dialog is dismissed so the date picker is usable while the user chooses.
        DialogUtil.dismissLoadingDialog(handler);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, "请选择工作日期", true, true);
        // The picker is limited to the server's allowed dates and to the range from
        // candidateStartWorkDate to the end date, and it opens on candidateStartWorkDate.
        datePickerDialog.setAllowedDates(workDateList);
        datePickerDialog.setDateRange(candidateStartWorkDate, maxWorkDate);
        datePickerDialog.enableMultiSelect(new Callback() {
            @Override
            public void callback(Object param) {
                // A null or empty selection shows a toast and applies nothing.
                if (param == null) {
                    ToastUtils.showShortToastAsync(mContext, "请选择工作日期", handler);
                    return;
                }
                long[] selectedTiems = (long[]) param;
                if (selectedTiems.length < 1) {
                    ToastUtils.showShortToastAsync(mContext, "请选择工作日期", handler);
                    return;
                }

                checkResumeAndApply(jobId, selectedTiems);
            }
        });
        datePickerDialog.showAtDate(DateUtil.parseMillis(candidateStartWorkDate, "yyyy-MM-dd"));
    }

    private void checkApplyPrecondition() {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Called on a background thread. The resume is fetched first because resume_id is
                // needed for the date query.
                showLoadDialog("加载中...");
                ResultData getResumeDetail = ServerApi.getResumeDetail(mContext, handler);
                if (!getResumeDetail.isSucc) {
                    ToastUtils.showShortToastAsync(mContext, getResumeDetail.err, handler);
                    DialogUtil.dismissLoadingDialog(handler);
                    return;
                }
                resumeInfo = (ResumeDetail) getResumeDetail.oData;
                AccurateJobType isAccurate = AccurateJobType.valueOf(jobDetail.parttime_job.is_accurate_job);
                isAccurateJob = (AccurateJobType.Yes == isAccurate);
                // Reset before the query so a non-accurate job never reuses the dates loaded for
                // an earlier job.
                workDateList = null;
                if (isAccurateJob) {
                    ResultData validDates = ServerApi.queryJobCanApplyDate(mContext, handler, jobId, resumeInfo.resume_id);
                    if (!validDates.isSucc) {
                        closeLoadDialog();
                        ToastUtils.showLongToastAsync(mContext, validDates.err, handler);
                        return;
                    }
                    // On success the server's allowed dates are used as they come back, with an
                    // unchecked cast to a list of longs.
                    workDateList = (List<Long>) validDates.oData;
                }

                // The UI thread only starts checkApplyInfo, which does its own network work in
                // another background task.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkApplyInfo();
                    }
                });
            }
        });
    }

    private void submitContactResult(final RecruitResult recruitResult, final String other, boolean always) {
        // Choosing "other" without always first opens JobContactOtherActivity for a remark.
        // onActivityResult then calls back here with always true, so this detour happens once.
        if (!always && recruitResult == RecruitResult.Other) {
            Intent intent = new Intent(mContext, JobContactOtherActivity.class);
            PJobDetailActivity.this.startActivityForResult(intent, 77);
            return;
        }
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("请稍后");
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                params.put("job_id", jobDetail.parttime_job.job_id);
                params.put("stu_contact_result_type", recruitResult.getCode());
                // The remark goes out only when it is non-empty; the dialog path passes "", so
                // only the "other" screen sends contact_remark.
                if (StringUtil.isNotEmpty(other)) {
                    params.put("contact_remark", other);
                }
                ServicePaymentInfo result = executeReq("shijianke_stuContactApplyJob", params,
                        ServicePaymentInfo.class);
                if (!result.isSucc()) {
                    ToastUtils.showLongToastAsync(mContext, result.getAppErrDesc(), handler);
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {

                        // Every outcome except "phone could not connect" marks the job as
                        // contacted and turns the button gray; that one keeps "call employer"
                        // active so the user can try again.
                        if (recruitResult != RecruitResult.PhoneUnableConnect) {
                            jobDetail.parttime_job.student_contact_status = 1;
                            refreshApplyButton();
                        }
                    }
                });
                ToastUtils.showLongToastAsync(mContext, "提交成功", handler);
            }

            @Override
            public void onError(String errorMessage) throws Exception {
                ToastUtils.showLongToastAsync(mContext, errorMessage, handler);
            }
        });
    }

    private void swapStationView() {
        // Pulling is turned off on both views so the outgoing one cannot start another load during
        // the animation. Only loadJobDetail's callback calls this, and it only runs with an id
        // taken from a non-empty jobIdList, so secondStationView exists.
        firstStationView.setPullEnabled(false);
        secondStationView.setPullEnabled(false);
        if (currentStationView == firstStationView) {
            currentStationView = secondStationView;
        } else {
            currentStationView = firstStationView;
        }
    }

    private void goApplyFlow(final int jobId, ResumeFieldsResult resumeApplyCheck) {
        // The start day is the later of the server's current time and the job start, via
        // formatWorkDate.
        String candidateStartWorkDate = formatWorkDate(jobDetail.parttime_job.working_time_start_date);

        String minWorkDate = AppUtils.formatDate(
                jobDetail.parttime_job.working_time_start_date, "yyyy-MM-dd");
        String maxWorkDate = AppUtils.formatDate(
                jobDetail.parttime_job.working_time_end_date, "yyyy-MM-dd");
        // Inclusive day count from the later of today's start (device clock) and the job start, up
        // to the end. For example, with today's start T and an end of T + 2 days + 1 hour,
        // (2·86400000 + 3600000) / 86400000 truncates to 2, and adding 1 gives 3 days.
        long timeLength = (jobDetail.parttime_job.working_time_end_date -
                (DateUtil.getTodayStart().getTime() > jobDetail.parttime_job.working_time_start_date ?
                        DateUtil.getTodayStart().getTime() : jobDetail
                        .parttime_job.working_time_start_date)) / 86400000 + 1;
        // Reached only for accurate jobs. A limit result of 0 outside scan-code entries registers
        // a finish callback on JobApplyActivity and opens PerfectLimitActivity with the accurate
        // flag true, instead of the date step.
        if (resumeApplyCheck != null && resumeApplyCheck.result == 0 && !isFromScanCode) {
            DialogUtil.dismissLoadingDialog(handler);
            setActivityInterface(JobApplyActivity.class, new Callback() {
                @Override
                public void callback(Object param) {
                    finish();
                }
            }, true);
            PerfectLimitActivity.start(mContext, resumeApplyCheck, jobDetail, workDateList, true,
                    candidateStartWorkDate, maxWorkDate, timeLength, isFromScanCode);
            return;
        }
        this.checkWorkDateAndApply(minWorkDate, maxWorkDate, candidateStartWorkDate, jobId);
    }


    private void exitPage() {
        // CLEAR_TOP plus NEW_TASK brings the main activity to the front, or starts it, before this
        // page finishes; the back key goes through the same steps.
        if (isByLoading) {
            Intent intent = new Intent(mContext, MainAppActivityNew.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    private void showContactTypeDialog() {
        if (contactTypeDialog == null) {
            // Outcomes are listed in this order; choosing one submits it with an empty remark and
            // always false.
            List<RecruitResult> list = new ArrayList<>();
            list.add(RecruitResult.RegistrationSuccessful);
            list.add(RecruitResult.NotHiring);
            list.add(RecruitResult.PostAttractedOver);
            list.add(RecruitResult.PhoneUnableConnect);
            list.add(RecruitResult.Other);
            contactTypeDialog = new CallReturnDialog(mContext, "电话联系雇主后，报名成功了吗？", list);
            contactTypeDialog.setListener(new ContactTypeCallback() {
                @Override
                public void onContactTypeSelected(RecruitResult recruitResult) {
                    submitContactResult(recruitResult, "", false);
                }
            });
        }
        contactTypeDialog.show();
    }

    private void showContinueResumeDialog() {
        // Shown when candidateApply fails with one of the two resume error codes; its cancel
        // button, labelled to improve the resume now, opens ResumeActivityNew.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "继续投递",
                "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
        confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {

            }
        });
        confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                Intent intent = new Intent(mContext, ResumeActivityNew.class);
                startActivity(intent);
            }
        });
    }

    private void showContinueResumeDialogOnUi() {
        // Posted because checkResumeAndApply calls it from a worker thread. Continue applies with
        // continueWorkDates, and the other button opens AddWorkExperienceActivity.
        post(new Runnable() {
            @Override
            public void run() {
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "继续投递",
                        "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
                confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        candidateApply(jobDetail.parttime_job.job_id, continueWorkDates);
                    }
                });
                confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        AddWorkExperienceActivity.start(mContext, null, false);
                    }
                });
            }
        });
    }


    private void candidateApply(final int jobId, final long[] workDates) {
        // Runs on its own thread, so every UI update below goes through handler, post or the async
        // toast helpers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoadDialog("投递中...");
                    JSONObject param = new JSONObject();
                    param.put("job_id", jobId);
                    if (workDates != null && workDates.length > 0) {
                        // The dates are joined, wrapped in brackets and parsed as a JSONArray, so
                        // the joined text has to be numbers separated by commas, as in
                        // "[1700000000,1700086400]".
                        param.put("stu_work_time", new JSONArray("[" + AppUtils.joinLongs(workDates) + "]"));
                    }
                    if (isFromScanCode) {
                        param.put("from_qrcode_scan", 1);
                    } else {
                        param.put("from_qrcode_scan", 0);
                    }

                    final ServicePaymentInfo result = executeReq("shijianke_candidateApplyJob",
                            param, ServicePaymentInfo.class);
                    DialogUtil.dismissLoadingDialog(handler);
                    if (!result.isSucc()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Code 78 shows a daily-limit dialog, and code 77 offers identity
                                // certification, whose activity is started with request code 46.
                                // The two resume codes reopen the resume prompt, and anything else
                                // becomes a toast.
                                if (result.getAppErrCode() == 78) {
                                    //每日报名达到上限
                                    new MessageDialog(mContext, "知道了", "每日上限", result.getAppErrDesc());
                                } else if (result.getAppErrCode() == 77) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
                                            "立即认证", "知道了", result.getAppErrDesc(), "权限不足");
                                    confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            Intent intent = new Intent(mContext, UserAuthenticationActivity.class);
                                            startActivityForResult(intent, 46);
                                        }
                                    });
                                } else if (PublishErrorCode.ERROR_NO_ACCURATE_RESUME_NUM.getCode() == result.getAppErrCode()
                                        || PublishErrorCode.ERROR_RESUME_EXP_IS_NOT_COMPLETED.getCode() == result.getAppErrCode()) {
                                    showContinueResumeDialog();
                                } else {
                                    ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                                }
                            }
                        });

                        return;
                    }

                    // The new status is copied into parttime_job as well, so a later bind of this
                    // same response keeps showing "applied".
                    applyStatus = StudentApplyStatus.HasApply;
                    jobDetail.parttime_job.student_applay_status = applyStatus.getCode();
                    refreshApplyButton();
                    ToastUtils.showShortToastAsync(mContext, "已报名", handler);

                    EventBusHelper.getInstance().post(new IMEnrollEvent());

                    BaseActivity.setPageRefresh(UserEnrollFragment.class);
                    // Runs the callback registered earlier through setActivityInterface, before
                    // this page decides whether to stay open or finish.
                    callActivityInterface();
                    // isJumpIM jobs send an apply notice, type 1 for online jobs and 2 otherwise,
                    // and keep the page open. Other jobs send a type 4 notice only when online,
                    // then open ApplySuccessActivity and finish.
                    if (jobDetail.parttime_job.isJumpIM()) {
                        IMHelper.sendApplyJobNotice(mContext, jobDetail.parttime_job.job_id,
                                jobDetail.parttime_job.isOnlineJob() ? 1 : 2, String.valueOf(jobDetail.parttime_job.enterprise_info.account_id),
                                true, bindAutoDispose());
                    } else {
                        if (jobDetail.parttime_job.isOnlineJob()) {
                            IMHelper.sendApplyJobNotice(mContext, jobDetail.parttime_job.job_id, 4,
                                    String.valueOf(jobDetail.parttime_job.enterprise_info.account_id), false, bindAutoDispose());
                        }
                        ApplySuccessActivity.start(mContext, jobDetail);
                        finish();
                    }

                } catch (Exception e) {
                    // Any exception, including a JSON parse failure, ends in a toast of its
                    // message and a dismissed dialog.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    private void checkApplyInfo() {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                //第一步：请求接口检测是否个人信息不完善
                JSONObject baseInfoParams = new JSONObject();
                try {
                    baseInfoParams.put("partTimeJobId", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A base-info result of 0 means details are missing. A finish callback is
                // registered on PerfectBasicInfoActivity, and that screen is opened with the job
                // and dates, so the limit check does not run.
                final ResumeBaseResponse baseInfo = executeReq("shijianke_jobApplyBaseInfoCheckService",
                        baseInfoParams, ResumeBaseResponse.class);

                if (!baseInfo.isSucc()) {
                    showMsg(baseInfo.getAppErrDesc());
                    closeLoadDialog();
                    return;
                }
                if (baseInfo.result == 0) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setActivityInterface(PerfectBasicInfoActivity.class,
                                    new Callback() {
                                        @Override
                                        public void callback(Object param) {
                                            finish();
                                        }
                                    }, true);
                            closeLoadDialog();
                            PerfectBasicInfoActivity.startWithJob(mContext, baseInfo, jobDetail,
                                    workDateList, isFromScanCode);
                        }
                    });
                    return;
                }
                //第二步：检测报名限制
                JSONObject limitParams = new JSONObject();
                try {
                    limitParams.put("partTimeJobId", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The limit check runs only after the base-info check has passed.
                final ResumeFieldsResult limitResult = executeReq("shijianke_jobApplyLimitCheckService",
                        limitParams, ResumeFieldsResult.class);
                if (!limitResult.isSucc()) {
                    showMsg(limitResult.getAppErrDesc());
                    closeLoadDialog();
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Branch order: accurate jobs go to goApplyFlow, scan-code entries skip
                        // the limit screen, a limit result of 0 opens PerfectLimitActivity with
                        // the accurate flag false, and anything else goes straight to the resume
                        // check with no dates.
                        if (isAccurateJob) {
                            goApplyFlow(jobId, limitResult);
                            return;
                        }
                        if (isFromScanCode) {
                            checkResumeAndApply(jobDetail.parttime_job.job_id, null);
                            return;
                        }
                        if (limitResult.result == 0) {
                            DialogUtil.dismissLoadingDialog(handler);
                            setActivityInterface(PerfectLimitActivity.class, new Callback() {
                                @Override
                                public void callback(Object param) {
                                    finish();
                                }
                            }, true);
                            closeLoadDialog();
                            PerfectLimitActivity.start(mContext, limitResult, jobDetail, workDateList,
                                    false, null, null, 0, isFromScanCode);
                            return;
                        }
                        checkResumeAndApply(jobDetail.parttime_job.job_id, null);
                    }
                });
            }
        });
    }

    public String formatWorkDate(long workDate) {
        // Returns today's date on the server clock when the job has already started, otherwise the
        // start date; for example, a start two days ago gives today's yyyy-MM-dd.
        long currentMillis = GlobalState.getServerTime();
        if (currentMillis > workDate) {
            workDate = currentMillis;
        }
        return AppUtils.formatDate(workDate, "yyyy-MM-dd");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks match on resultCode, not requestCode, so the certification screen and the
        // "other" screen must finish with 46 and 77; the 77 path also needs an otherDesc extra in
        // data.
        if (resultCode == 46) {
            MainAppActivityNew.refreshPages();
        }
        if (resultCode == 77) {
            String otherDesc = data.getStringExtra("otherDesc");
            submitContactResult(RecruitResult.Other, otherDesc, true);
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void refreshMet() {
        // Reload hook from the base activity; it refreshes quietly, without the loading view.
        loadData(false, false);
    }
}
