/*
 * Singleton that drives a job application from the job detail to submission. The flow alternates
 * between background tasks (CheckResumeTask, CheckApplyLimitsTask, PreciseResumeCheckTask and
 * submitApply's thread) and runnables posted through handler, each calling back into this
 * manager's package-private methods. The order is startApplyFlow, prepareApply, checkApplyLimits,
 * then a perfect-info page, the date picker or checkPreciseResume, and finally submitApply.
 * context and fragmentManager are shared state set by each loadJobDetail or startApplyFlow call,
 * and whichever call ran last supplies them to every later step.
 */
package com.altato;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.ralvonia.utillibrary.EventBusHelper;
import com.altato.activity.ResumeActivityNew;
import com.altato.activity.perfectInfo.PerfectLimitActivity;
import com.altato.enterprise.dialog.DatePickerDialog;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.user.activity.ApplySuccessActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ResumeFieldsResult;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobApplyManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile JobApplyManager instance;

    /**
     * Null until loadJobDetail or startApplyFlow runs. Every later step shows dialogs, toasts and
     * activities with it.
     */
    Context context;
    /**
     * Read only by ShowWorkExpDialogTask, to show the work-experience dialog.
     */
    FragmentManager fragmentManager;


    /**
     * Bound to the main looper. Background tasks pass it to requests, toasts and dialog helpers so
     * that UI work runs on the main thread.
     */
    protected MainThreadPoster handler = new MainThreadPoster(Looper.getMainLooper());

    private JobApplyManager() {
    }

    /**
     * Does nothing when the contact number is empty.
     */
    private void dialContact(final ApplyJobInfo resumeInfo) {
        if (!TextUtils.isEmpty(resumeInfo.parttime_job.contact.phone_num))
            AppUtils.dialPhone(context, resumeInfo.parttime_job.contact.phone_num);
    }

    /**
     * Compares formatted days, so a job that starts and ends on the same calendar day needs no
     * picker, even if the times differ. Otherwise a multi-select picker limited to dateList and to
     * the range from normalizeTime to maxDate collects the days.
     */
    private void selectWorkDate(String minDate, String maxDate, String normalizeTime, final ApplyJobInfo applyJobInfo,
                                List<Long> dateList) {
        if (minDate.equals(maxDate)) {
            // Only day is the start date, divided by 1000 from milliseconds; for example
            // 1700000000000 becomes 1700000000.
            long[] intArr = {applyJobInfo.parttime_job.working_time_start_date / 1000};
            checkPreciseResume(applyJobInfo, intArr);
        } else {

            // Closed here because the flow now waits on the user rather than on a request.
            DialogUtil.dismissLoadingDialog(handler);
            final DatePickerDialog datedialog = new DatePickerDialog(context, "请选择工作日期", true, true);
            datedialog.setAllowedDates(dateList);
            datedialog.setDateRange(normalizeTime, maxDate);
            datedialog.enableMultiSelect(new Callback() {
                @Override
                public void callback(Object obj) {
                    // A null or empty selection only shows a toast and leaves the picker open for
                    // another try.
                    if (obj == null) {
                        ToastUtils.showShortToastAsync(context, "请选择工作日期", handler);
                        return;
                    } else {
                        long[] selectMillis = (long[]) obj;
                        if (selectMillis.length < 1) {
                            ToastUtils.showShortToastAsync(context, "请选择工作日期", handler);
                            return;
                        }
                    }

                    long[] selectMillis = (long[]) obj;
                    // The picked days go to the precise check and are later sent as stu_work_time.
                    checkPreciseResume(applyJobInfo, selectMillis);
                }
            });
            // Opens the picker on the first selectable day, parsed back from normalizeTime.
            datedialog.showAtDate(DateUtil.parseMillis(normalizeTime, "yyyy-MM-dd"));
        }
    }

    /**
     * 资料未完善时跳转到完善资料页，否则选择工作日期
     */
    final void handleApplyResult(final ApplyJobInfo applyJobInfo, ResumeFieldsResult applyResumeFieldsResult, List<Long> dateList) {

        // The later of server time and the job start, so days already past are not offered.
        String normalizeTime = getStartDateText(applyJobInfo.parttime_job.working_time_start_date);
        String minDate = AppUtils.formatDate(applyJobInfo.parttime_job.working_time_start_date, "yyyy-MM-dd");
        String maxDate = AppUtils.formatDate(applyJobInfo.parttime_job.working_time_end_date, "yyyy-MM-dd");
        long workingTimeEndDate = applyJobInfo.parttime_job.working_time_end_date;
        long millis = 0;
        long selectTotalDate = 0;
        // millis is the later of today's start and the job start. selectTotalDate counts whole
        // days from it to the job end, inclusive: for an end 2 days and 1 hour after millis,
        // (2*86400000+3600000)/86400000 = 2, plus 1 gives 3.
        millis = DateUtil.getTodayStart().getTime() > applyJobInfo.parttime_job.working_time_start_date ?
                DateUtil.getTodayStart().getTime()
                : applyJobInfo.parttime_job.working_time_start_date;
        selectTotalDate = (workingTimeEndDate - millis) / (1000 * 60 * 60 * 24) + 1;

        // Result 0 means required fields are missing. The perfect-limit page opens with the job,
        // the dates, the range and the day count, and the picker is not shown.
        if (applyResumeFieldsResult != null && applyResumeFieldsResult.result == 0) //完善资料未完整
        {
            DialogUtil.dismissLoadingDialog(handler);

            // Registers a no-op result callback, with finishCurPage true, before the activity is
            // started.
            navigateTo(PerfectLimitActivity.class, new Callback() {
                @Override
                public void callback(Object value) {

                }
            }, true);
            PerfectLimitActivity.start(context, applyResumeFieldsResult, applyJobInfo, dateList,
                    true, normalizeTime, maxDate, selectTotalDate, false);
            return;
        }
        {
            // Reached when applyResumeFieldsResult is null or its result is not 0.
            selectWorkDate(minDate, maxDate, normalizeTime, applyJobInfo, dateList);
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static JobApplyManager getInstance() {
        if (instance == null) {
            synchronized (JobApplyManager.class) {
                if (instance == null) {
                    instance = new JobApplyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs PreciseResumeCheckTask through TaskRunner against the current context. stuWorkTimes may
     * be null, in which case submitApply sends no work days.
     */
    final void checkPreciseResume(final ApplyJobInfo applyJobInfo, final long[] stuWorkTimes) {
        TaskRunner.executeWithLifecycle(context, new PreciseResumeCheckTask(this, applyJobInfo, stuWorkTimes),
                handler);
    }

    /**
     * 判断报名的精确程度
     */
    private void prepareApply(final ApplyJobInfo applyJobInfo) {

        // The resume check makes blocking requests, so it runs off the main thread.
        AppUtils.runInBackground(new CheckResumeTask(this, applyJobInfo));
    }

    /**
     * The cancel listener opens ResumeActivityNew; the ok listener does nothing, leaving the apply
     * where it stopped.
     */
    private void showPerfectResumeDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context,
                "继续投递",
                "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
        confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
            }
        });
        confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                Intent intent = new Intent(context, ResumeActivityNew.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Posted so that the dialog is built on the main thread; PreciseResumeCheckTask calls this
     * from its task.
     */
    final void showWorkExperienceDialog(final ApplyJobInfo applyJobInfo, final long[] stuWorkTimes) {
        handler.post(new ShowWorkExpDialogTask(this, applyJobInfo, stuWorkTimes));
    }

    /**
     * Sends the application on a new thread. Each outcome is shown through dialogs or toasts that
     * use handler.
     */
    final void submitApply(final ApplyJobInfo applyJobInfo, final long[] stuWorkTimes) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    DialogUtil.showLoadingDialog(context, false, "投递中...");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("job_id", applyJobInfo.parttime_job.job_id);

                    // stu_work_time is added only when at least one day was chosen; a null or
                    // empty array sends none.
                    if (stuWorkTimes != null && stuWorkTimes.length > 0) {
                        // The joined values are wrapped in brackets and parsed as a JSON array.
                        JSONArray stuWorkTimeArr = new JSONArray("[" + AppUtils.joinLongs(stuWorkTimes) + "]");
                        jsonObject.put("stu_work_time", stuWorkTimeArr);
                    }
                    jsonObject.put("from_qrcode_scan", 0);
                    final ServicePaymentInfo payment = ApiRequest2.request(context, handler,
                            "shijianke_candidateApplyJob",
                            jsonObject, ServicePaymentInfo.class);

                    // Closed before either outcome is shown.
                    DialogUtil.dismissLoadingDialog(handler);
                    if (!payment.isSucc()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The error code picks the reaction: 78 shows a message dialog
                                // with the server text, 77 offers UserAuthenticationActivity, the
                                // two resume-related codes offer to complete the resume, and any
                                // other code shows a toast.
                                if (payment.getAppErrCode() == 78) {
                                    new MessageDialog(context, "知道了", "每日上限", payment.getAppErrDesc());
                                } else if (payment.getAppErrCode() == 77) {
                                    new ConfirmDialog(context,
                                            "立即认证",
                                            "知道了", payment.getAppErrDesc(), "权限不足").setOkListener(new ConfirmDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            Intent intent = new Intent(context, UserAuthenticationActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                                } else if (PublishErrorCode.ERROR_NO_ACCURATE_RESUME_NUM.getCode() == payment.getAppErrCode() ||
                                        PublishErrorCode.ERROR_RESUME_EXP_IS_NOT_COMPLETED.getCode() == payment.getAppErrCode()) {
                                    //简历未完善，提示完善工作经历
                                    showPerfectResumeDialog();
                                } else {
                                    ToastUtils.showShortToastAsync(context, payment.getAppErrDesc(), handler);
                                }
                            }
                        });
                        return;
                    }
                    // On success, the result dialog's callback opens ApplySuccessActivity and
                    // posts IMEnrollEvent on the event bus.
                    DialogUtil.showResultDialog(context, true,
                            "已报名", handler, new Callback() {
                                @Override
                                public void callback(Object obj) {
                                    ApplySuccessActivity.start(context, applyJobInfo);

                                    // 发送报名事件
                                    EventBusHelper.getInstance().post(new IMEnrollEvent());
                                }
                            });
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(context, ex.getMessage(), handler);
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();

    }

    final void checkApplyLimits(final ApplyJobInfo applyJobInfo, final List<Long> selectWorkTimeLong, final boolean isAccurate) {

        // Runs CheckApplyLimitsTask off the main thread, because it makes blocking requests.
        AppUtils.runInBackground(new CheckApplyLimitsTask(this, applyJobInfo, selectWorkTimeLong, isAccurate));

    }

    /**
     * Loads the job detail off the main thread and starts the apply flow with it. A failed request
     * or an enterprise login ends without a message.
     */
    public void loadJobDetail(final Context context, final FragmentManager fragmentManager,
                              final long jobId) {
        this.context = context;
        this.fragmentManager = fragmentManager;

        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                JSONObject postObj = new JSONObject();
                try {
                    // job_id is sent only for a positive id.
                    if (jobId > 0)
                        postObj.put("job_id", jobId);
                    postObj.put("from_social_activist_broadcast", 0);
                    postObj.put("push_id", UserPrefs.getJiGuangPushId(JobApplyManager.this.context));
                    postObj.put("account_type", 2);

                    final ApplyJobInfo resumeInfo = ApiRequest2.request(JobApplyManager.this.context, handler,
                            "shijianke_getJobDetail", postObj, ApplyJobInfo.class);
                    if (!resumeInfo.isSucc()) {
                        return;
                    }
                    if (LoginHelper.isEntUser(JobApplyManager.this.context)) {
                        return;
                    }
                    // startApplyFlow then runs on this background thread, which is why its toasts
                    // and dialogs go through handler.
                    startApplyFlow(context, fragmentManager, resumeInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void startApplyFlow(final Context context, final FragmentManager fragmentManager,
                               final ApplyJobInfo resumeInfo) {
        this.context = context;
        this.fragmentManager = fragmentManager;

        // Not logged in: the login dialog is shown and this call stops.
        if (LoginHelper.needLogin(context)) {
            LoginHelper.showLoginDialog(handler,context);
            return;
        }

        // Jobs with source 1 skip the in-app apply and dial the contact instead.
        if (resumeInfo.parttime_job.source == 1) {
            dialContact(resumeInfo);
        } else {
            // A repeat apply is blocked only when the student has applied and the trade loop is
            // still waiting for confirmation. Any other state goes on to prepareApply.
            if (StudentApplyStatus.HasApply == StudentApplyStatus.valueOf(resumeInfo.parttime_job.student_applay_status) &&
                    TradeLoopStatus.valueOf(resumeInfo.parttime_job.trade_loop_status) == TradeLoopStatus.WAIT_CONFIRM) {
                ToastUtils.showLongToastAsync(context, "已经报名过了", handler);
                return;
            }

            prepareApply(resumeInfo);
        }

    }

    public void dismissLoading() {
        DialogUtil.dismissLoadingDialog(handler);
    }

    /**
     * Returns the later of the server time and startTime as yyyy-MM-dd; a start already past gives
     * the server's current day.
     */
    public String getStartDateText(long startTime) {
        long nowS = GlobalState.getServerTime();
        long minDateTime = nowS > startTime ? nowS : startTime;
        return AppUtils.formatDate(minDateTime, "yyyy-MM-dd");
    }

    /**
     * 导航
     */
    public void navigateTo(Class<?> className, Callback okCallback, boolean finishCurPage) {
        FileUriHelper.registerResultCallback(context, className, okCallback, finishCurPage);
    }
}
