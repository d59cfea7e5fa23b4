/*
 * Collects the basic profile fields that a server response marks as required, then either saves
 * them and closes or, when a job was passed in, goes on to apply for that job. initData shows only
 * the fields flagged 1 in userInfo.fields, and every edit or picker result calls
 * refreshSubmitState, which enables the submit view only when each shown field is filled.
 * submitBasicInfo sends the filled fields. With a job it then runs checkApplyLimit, which,
 * depending on the job type, the scan flag and the limit result, hands off to
 * PerfectLimitActivity, shows a work-date picker or starts PreciseResumeCheckTask. That task,
 * directly through RetryApplyTask or through the OK button of the ShowCompleteInfoTask dialog, can
 * end in applyJob, which sends the application on a new thread and reacts to the error code.
 */
package com.altato.activity.perfectInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.ralvonia.messagelibrary.IMHelper;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.DoubleCheckView;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ixnotro.jkzhaopin.R;
import com.altato.AccurateJobType;
import com.altato.ApplyJobInfo;
import com.altato.StudentApplyStatus;
import com.altato.AppUtils;
import com.altato.BackClickListener;
import com.altato.Callback;
import com.altato.DialogUtil;
import com.altato.DoubleCheckCallback;
import com.altato.GlobalState;
import com.altato.LifecycleCallback;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.PublishErrorCode;
import com.altato.OnSelectListener;
import com.altato.activity.BaseActivity;
import com.altato.activity.ProvinceCityActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.enterprise.dialog.DatePickerDialog;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.fragments.UserEnrollFragment;
import com.altato.user.activity.ApplySuccessActivity;
import com.altato.user.activity.JobApplyActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.EducationTypeEntity;
import com.altato.user.entity.EnumListResult;
import com.altato.user.entity.ResumeBaseResponse;
import com.altato.user.entity.ResumeFieldsResult;
import com.altato.user.entity.ServicePaymentInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, both for the picker rows and for the submit view, though the
 * submit view is attached only while refreshSubmitState allows it.
 */
public class PerfectBasicInfoActivity extends BaseActivity implements View.OnClickListener
{

    private AppWideTitleBar titleBar; // 标题栏
    private EditInfoView nameView, birthView, cityView, startWorkView, degreeView; // 基础信息各部分
    private DoubleCheckView sexView;
    private TextView submitView; // 提交

    /**
     * Set only in initData from userInfo.fields. A false flag hides the row and also exempts it
     * from both refreshSubmitState and the checks in submitBasicInfo. All flags stay false when
     * userInfo or its fields object is null.
     */
    private boolean requireName, requireSex, requireBirth, requireCity, requireStartWork, requireDegree; // 是否需要显示对应的基础信息

    private ResumeBaseResponse userInfo; // 基本的用户信息
    /**
     * Cached by loadEducationList after the first successful enum request; showEducationPicker
     * indexes into it with the picked position.
     */
    private List<EducationTypeEntity> educationList; // 学历选择项
    /**
     * A non-null value switches the screen into apply mode: different title and button text, and
     * checkApplyLimit after a successful save. Its parttime_job is read throughout the apply path,
     * and applyJob marks it as applied.
     */
    private ApplyJobInfo jobData;
    /**
     * When true, the non-accurate path skips PerfectLimitActivity, applyWithWorkDate never opens
     * it, and applyJob sends from_qrcode_scan as 1 instead of 0.
     */
    private boolean fromScan; //是否扫描报名
    //工作时间
    private List<Long> workTimes = null;

    /**
     * Profile-only entry with no job and no work times, so initData uses the complete-profile
     * title and submitting just saves and finishes.
     */
    public static void startWithoutJob(Context context, ResumeBaseResponse userInfo) {
        PerfectBasicInfoActivity.startWithJob(context, userInfo, null, null, false);
    }

    public static void startWithJob(Context context, ResumeBaseResponse userInfo, ApplyJobInfo jobData, List<Long> workTimes, boolean fromScan) {
        Intent intent = new Intent(context, PerfectBasicInfoActivity.class);
        intent.putExtra("intent_extra_data", userInfo);
        intent.putExtra("intent_extra_job_data", jobData);
        intent.putExtra("intent_extra_from_scan", fromScan);
        Bundle bundle = new Bundle();
        // The list travels through a Bundle as a Serializable so that onCreate can read it back
        // with getSerializableExtra. The caller's list must itself be Serializable, or null, or
        // this cast throws.
        bundle.putSerializable("intent_extra_work_times", (Serializable) workTimes);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_basic_info);
        // Any of these extras may be null: startWithoutJob passes no job and no work times.
        jobData = (ApplyJobInfo)getIntent().getSerializableExtra("intent_extra_job_data");
        userInfo = (ResumeBaseResponse) getIntent().getSerializableExtra("intent_extra_data"); // 基本数据
        fromScan = getIntent().getBooleanExtra("intent_extra_from_scan", false);
        // Unchecked cast; the value is null when the caller passed no list. Later it sets the date
        // picker's allowed days and is forwarded to PerfectLimitActivity.
        workTimes = (List<Long>) getIntent().getSerializableExtra("intent_extra_work_times");
        // initView must run first, because initData writes to titleBar, submitView and the field
        // views it looks up.
        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.gradient_blue_end), 0);
    }

    private void initView() {
        titleBar = findViewById(R.id.app_wide_bar);
        // Back from the title bar finishes the screen without saving anything.
        titleBar.setOnClickListener(new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        nameView = findViewById(R.id.layout_name);
        sexView = findViewById(R.id.layout_sex);
        birthView = findViewById(R.id.layout_birth);
        cityView = findViewById(R.id.layout_city);
        startWorkView = findViewById(R.id.layout_start_work_date);
        degreeView = findViewById(R.id.layout_highest_degree);
        submitView = findViewById(R.id.tv_action);

        // Only the picker rows get this activity as listener here; the submit view gets it later,
        // and only from refreshSubmitState.
        birthView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        startWorkView.setOnClickListener(this);
        degreeView.setOnClickListener(this);
        // Name and sex are edited in place, so their changes re-run refreshSubmitState directly;
        // the picker rows do the same from their own result callbacks.
        sexView.setCallback(new DoubleCheckCallback() { // 性别选择回调
            @Override
            public void onClick() {
                refreshSubmitState();
            }
        });
        nameView.getEditView().addTextChangedListener(new TextWatcher() { // 输入框内容更新回调
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }


    private void initData() {
        // The job decides the labels: a job gives the apply wording and an apply button, and no
        // job gives the complete-profile wording and a done button.
        if (jobData != null) {
            titleBar.setBarText("基本信息", "完善个人资料可以让你获得更多关注！", "取消");
            submitView.setText("报名");
        }
        else {
            titleBar.setBarText("完善资料", "享受更多高薪工作", "跳过");
            submitView.setText("完成");
        }
        // Without userInfo or its fields, every require flag stays false and refreshSubmitState is
        // not reached here. Submit then gets no listener until a name or sex change triggers a
        // refresh, and with all flags false that refresh enables it at once.
        if (userInfo == null) {
            return;
        }
        if (userInfo.fields == null) {
            return;
        }
        // Only the value 1 makes a field required and visible; any other value hides it. For
        // example, fields.birthday = 0 hides the birth row and drops birthday from the submitted
        // query.
        requireName = userInfo.fields.trueName == 1; // 等于1时显示出来，让用户自己填写
        requireSex = userInfo.fields.sex == 1; // 等于1，为必填,否则不显示
        requireBirth = userInfo.fields.birthday == 1;
        requireCity = userInfo.fields.cityId == 1;
        requireStartWork = userInfo.fields.startWorkTime == 1;
        requireDegree = userInfo.fields.education == 1;

        nameView.setVisibility(requireName ? View.VISIBLE : View.GONE);
        sexView.setVisibility(requireSex ? View.VISIBLE : View.GONE);
        birthView.setVisibility(requireBirth ? View.VISIBLE : View.GONE);
        cityView.setVisibility(requireCity ? View.VISIBLE : View.GONE);
        startWorkView.setVisibility(requireStartWork ? View.VISIBLE : View.GONE);
        degreeView.setVisibility(requireDegree ? View.VISIBLE : View.GONE);

        // Run once after the flags and visibility are set, since the listeners above fire only on
        // later edits.
        refreshSubmitState(); // 刷新提交状态按钮
    }

    /**********************************************************************************************
     * 刷新提交状态
     **********************************************************************************************/
    private void refreshSubmitState() {
        // Reset first, so that any early return below leaves submit unselected and unclickable;
        // only passing every check re-attaches the listener.
        submitView.setOnClickListener(null); // 消除监听器
        submitView.setSelected(false); // 设置为非选择状态
        // Each check applies only when its require flag is set, so a hidden empty row never blocks
        // submission.
        if (TextUtils.isEmpty(nameView.getText()) && requireName) { // 姓名
            return;
        }
        // A getSex() value of 2 blocks submission the same way an empty field does;
        // submitBasicInfo shows the choose-sex message for that same value.
        if (sexView.getSex() == 2 && requireSex) { // 性别
            return;
        }
        if (TextUtils.isEmpty(birthView.getText()) && requireBirth) { // 生日
            return;
        }
        if (TextUtils.isEmpty(cityView.getText()) && requireCity) { // 城市
            return;
        }
        if (TextUtils.isEmpty(startWorkView.getText()) && requireStartWork) { // 参加工作时间
            return;
        }
        if (TextUtils.isEmpty(degreeView.getText()) && requireDegree) { // 学历
            return;
        }
        submitView.setSelected(true); // 设置选中状态
        submitView.setOnClickListener(PerfectBasicInfoActivity.this);
    }


    /**********************************************************************************************
     * OnClickListener
     **********************************************************************************************/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_birth: // 选出生年月
                AppUtils.hideKeyboard(mContext);
                // The picked text goes straight into the birth row, and submitBasicInfo later
                // appends -01 to it.
                PickerDialogs2.showSinglePicker(mContext, new OnSelectListener() {
                    @Override
                    public void onSelect(String timeString) {
                        birthView.setEditText(timeString);
                        refreshSubmitState(); // 刷新提交按钮状态
                    }
                });
                break;
            case R.id.layout_city: // 选城市
                // 86 is also the value onActivityResult compares resultCode against to read the
                // chosen city.
                ProvinceCityActivity.start(this, ProvinceCityActivity.SHOW_TYPE_CITY, 86, null, null);
                break;
            case R.id.layout_start_work_date: // 选择参加工作年份
                AppUtils.hideKeyboard(mContext);
                PickerDialogs2.showWorkYearPicker(mContext, new OnSelectListener() {
                    @Override
                    public void onSelect(String select) {
                        startWorkView.setEditText(select);
                        refreshSubmitState(); // 刷新提交按钮状态
                    }
                });
                break;
            case R.id.layout_highest_degree: // 选择最高学历
                AppUtils.hideKeyboard(mContext);
                // Either fetches the education options or reuses the cached list, then shows the
                // picker.
                loadEducationList();
                break;
            // Reached only while refreshSubmitState has attached this listener to the submit view.
            case R.id.tv_action: // 提交
                AppUtils.hideKeyboard(mContext);
                submitBasicInfo();
                break;
        }
    }

    // 提交基础信息
    private void submitBasicInfo() {
        // Repeats refreshSubmitState's checks in the same order, but shows a message for the first
        // missing field and adds a minimum name length.
        final String name = nameView.getText();
        if (TextUtils.isEmpty(name) && requireName) {
            showMsg("请填写您的姓名");
            return;
        }
        // Only a minimum of two characters is enforced here.
        if (name.length() < 2 && requireName) {
            ToastUtils.showShortToast(mContext, "姓名为2-10个汉字或字母");
            return;
        }
        if (sexView.getSex() == 2 && requireSex) {
            ToastUtils.showShortToast(mContext, "请选择您的性别");
            return;
        }
        final String birth = birthView.getText();
        if (TextUtils.isEmpty(birth) && requireBirth) {
            ToastUtils.showShortToast(mContext, "请选择您的出生年月");
            return;
        }
        if (TextUtils.isEmpty(cityView.getText()) && requireCity) {
            ToastUtils.showShortToast(mContext, "请选择您所在的城市");
            return;
        }
        final String startWork = startWorkView.getText();
        if (TextUtils.isEmpty(startWork) && requireStartWork) {
            ToastUtils.showShortToast(mContext, "请选择您参加工作的年份");
            return;
        }
        if (TextUtils.isEmpty(degreeView.getText()) && requireDegree) {
            ToastUtils.showShortToast(mContext, "请选择您的最高学历");
            return;
        }
        // The query is built inside onFinish from the values captured above, and the request is
        // made there.
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {
                showLoadDialog("提交中...");
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject query = new JSONObject();
                // Only required fields are sent, so the server receives keys only for rows that
                // were shown.
                if (requireName) {
                    query.put("true_name", name);
                }
                if (requireSex) {
                    query.put("sex", sexView.getSex());
                }
                if (requireBirth) {
                    // Appends -01 to the birth text to form a day; if the picker text is 1998-05,
                    // the value sent is 1998-05-01.
                    query.put("birthday", birth + "-01");
                }
                if (requireCity) {
                    // The tags come from onActivityResult: tag_1 holds the city id and tag_2 the
                    // district id, which is 0 for a whole-city choice. A missing tag simply omits
                    // its key.
                    if (cityView.getTag(R.id.tag_1) != null) {
                        query.put("resume_city_id", cityView.getTag(R.id.tag_1).toString());
                    }
                    if (cityView.getTag(R.id.tag_2) != null) {
                        query.put("area_id", cityView.getTag(R.id.tag_2).toString());
                    }
                }
                if (requireStartWork) {
                    // Keeps the text before the first 年 and appends -01, so 2015年 becomes 2015-01.
                    // Text without 年 is kept whole, since split then returns the full string.
                    query.put("start_work_time", startWork.split("年")[0] + "-01");
                }
                if (requireDegree) {
                    // The tag is the EducationTypeEntity id set by showEducationPicker.
                    if (null != degreeView.getTag()) {
                        query.put("education", degreeView.getTag().toString());
                    }
                }
                // closeLoadDialog runs before the success check, so the loading dialog is closed
                // for both returned outcomes.
                ServicePaymentInfo response = executeReq("shijianke_baseInfoAddService", query, ServicePaymentInfo.class);
                closeLoadDialog();
                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                    return;
                }
                //筛选报名
                if(jobData != null) {
                    // With a job the screen stays open and continues to the apply-limit check;
                    // without one it shows a message and finishes.
                    checkApplyLimit();
                }
                else {
                    showMsg("提交成功");
                    finish();
                }
            }

            @Override
            public void onError(String errorMessage) throws Exception {
                showMsg(errorMessage);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    /**********************************************************************************************
     * 加载最高学历选项
     **********************************************************************************************/
    private void loadEducationList() {
        // A null or empty list triggers the enum request. The picker is then shown through post,
        // because the list arrives inside the request callback.
        if (educationList == null || educationList.size() < 1) { // 为空时要先加载数据
            executeReq(new LifecycleCallback() {

                @Override
                public void onStart() throws Exception {
                    showLoadDialog("加载中...");
                }

                @Override
                public void onFinish() throws Exception {
                    JSONObject query = new JSONObject();
                    EnumListResult enumListResult = executeReq("shijianke_getPostParttimeJobEnum", query, EnumListResult.class);
                    closeLoadDialog();
                    if (!enumListResult.isSucc()) {
                        showMsg(enumListResult.getAppErrDesc());
                        return;
                    }
                    // Cached so that later taps on the degree row skip the request.
                    educationList = enumListResult.enumList.listResumeEducationTypeEnum;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showEducationPicker(educationList);
                        }
                    });
                }

                @Override
                public void onError(String errorMessage) throws Exception {
                    showMsg(errorMessage);
                }

                @Override
                public void onStop() throws Exception {
                }
            });
        } else { // 已存在学历列表，直接显示
            showEducationPicker(educationList);
        }
    }

    /**
     * Makes the limit request with runInBackground, then moves the follow-up work, which opens
     * dialogs and starts activities, back through post.
     */
    private void checkApplyLimit() {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run()
            {
                JSONObject query = new JSONObject();
                try {
                    // A JSONException is only printed, so the request still goes out.
                    query.put("partTimeJobId", jobData.parttime_job.job_id);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                ResumeFieldsResult response = executeReq("shijianke_jobApplyLimitCheckService", query, ResumeFieldsResult.class);
                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                }
                else
                {
                    post(new Runnable() {
                        @Override
                        public void run()
                        {
                            // Accurate jobs go through applyWithWorkDate together with the limit
                            // response. Other jobs never open the date picker and reach the
                            // precise check with null work times.
                            if (AccurateJobType.Yes == AccurateJobType.valueOf(jobData.parttime_job.is_accurate_job))
                                applyWithWorkDate(jobData.parttime_job.job_id, response);
                            else
                            {
                                if (fromScan)
                                {
                                    //扫描报名不跳转
                                    checkPreciseResume(jobData.parttime_job.job_id, null);
                                }
                                else
                                {
                                    // Result 0 hands off to PerfectLimitActivity.
                                    // setActivityInterface first registers a callback keyed to
                                    // JobApplyActivity that finishes this screen, and this screen
                                    // also finishes right after starting the limit screen.
                                    if (response.result == 0) {
                                        DialogUtil.dismissLoadingDialog(PerfectBasicInfoActivity.this.handler);
                                        PerfectBasicInfoActivity.this.setActivityInterface(JobApplyActivity.class, new Callback() {
                                            @Override
                                            public void callback(Object result) {
                                                PerfectBasicInfoActivity.this.finish();
                                            }
                                        }, true);
                                        PerfectLimitActivity.start(mContext, response, jobData, workTimes, false, null, null, 0, fromScan);
                                        PerfectBasicInfoActivity.this.finish();
                                    }
                                    else {
                                        // Any other result skips the limit screen and goes
                                        // straight to the precise-resume check.
                                        checkPreciseResume(jobData.parttime_job.job_id, null);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    //检查精准报名
    private void checkPreciseResume(final int jobId, final long[] workTimes)
    {
        // PreciseResumeCheckTask makes the request and the follow-up calls. When workTimes is
        // null, applyJob later omits stu_work_time.
        executeReq(new PreciseResumeCheckTask(this, jobId, workTimes));
    }

    //应用工作日期
    private void applyWithWorkDate(final int jobId, final ResumeFieldsResult resumeReponse) {
        // startTimeString is the job start clamped to server time, while firstDay and lastDay are
        // the job's raw start and end dates.
        String startTimeString = formatWorkDate(jobData.parttime_job.working_time_start_date);
        final String firstDay = AppUtils.formatDate(jobData.parttime_job.working_time_start_date, "yyyy-MM-dd");
        final String lastDay = AppUtils.formatDate(jobData.parttime_job.working_time_end_date, "yyyy-MM-dd");
        // Inclusive day count from the later of today's start on the device clock and the job
        // start, up to the end date. For example, a job that started earlier with an end of
        // today's start plus two days gives 2 days of millis / 86400000 = 2, plus 1 = 3.
        long days = (jobData.parttime_job.working_time_end_date - (DateUtil.getTodayStart().getTime() > jobData.parttime_job.working_time_start_date ? DateUtil.getTodayStart().getTime() : jobData.parttime_job.working_time_start_date))/(24*60*60*1000) + 1;
        // Only a non-scan check with result 0 opens PerfectLimitActivity, here with the flag true
        // and the computed range; otherwise the dates are picked on this screen.
        if (resumeReponse != null && resumeReponse.result == 0 && !fromScan)
            PerfectLimitActivity.start(mContext, resumeReponse, jobData, workTimes, true, startTimeString, lastDay, days, fromScan);
        else{
            showWorkDatePicker(firstDay, lastDay, startTimeString, jobId);
        }
    }

    /**
     * Clamps to server time, so a start that has already passed formats as the server's current
     * date and a future start formats as itself.
     */
    public String formatWorkDate(long timeStamp)
    {
        long curTimeStamp = GlobalState.getServerTime();
        if (curTimeStamp > timeStamp) timeStamp = curTimeStamp;
        return AppUtils.formatDate(timeStamp, "yyyy-MM-dd");
    }

    private void showWorkDatePicker(String firstDay, String lastDay, String startTimeString, final int jobId)
    {
        final String startTimeFormat = "yyyy-MM-dd";
        // 如果兼职的第一天和截止日期是同一天
        // 就不需要显示日历了
        if (firstDay.equals(lastDay)) {
            checkPreciseResume(jobId, new long[]{jobData.parttime_job.working_time_start_date / 1000});
        } else {
            // The loading dialog is dismissed before the calendar opens.
            DialogUtil.dismissLoadingDialog(PerfectBasicInfoActivity.this.handler);
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, "请选择工作日期", true, true);
            // Selectable days are limited to the intent's workTimes list, and the range runs from
            // the clamped start to the last day.
            datePickerDialog.setAllowedDates(workTimes);
            datePickerDialog.setDateRange(startTimeString, lastDay);
            datePickerDialog.enableMultiSelect(new Callback() {
                @Override
                public void callback(Object obj) {
                    // A null or empty selection only shows a message and does not apply.
                    if (obj == null) {
                        ToastUtils.showShortToastAsync(mContext, "请选择工作日期", handler);
                        return;
                    }
                    long[] workTimes = (long[])obj;
                    if (workTimes.length < 1)
                    {
                        ToastUtils.showShortToastAsync(mContext, "请选择工作日期", handler);
                        return;
                    }
                    else
                        checkPreciseResume(jobId, workTimes);
                }
            });
            // The calendar opens at the clamped start date, parsed back into millis with the same
            // pattern.
            datePickerDialog.showAtDate(DateUtil.parseMillis(startTimeString, startTimeFormat));
        }

    }
    /**********************************************************************************************
     * 最高学历选择对话框
     **********************************************************************************************/
    private void showEducationPicker(final List<EducationTypeEntity> educations) {
        PickerDialogs2.showListPicker(this, "最高学历", educations, new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int options1, int option2, int options3, View v) {
                // options1 is the position in educations. The entity's id becomes the degree tag
                // that submitBasicInfo sends, and its name becomes the shown text.
                EducationTypeEntity education = educations.get(options1);
                degreeView.setTag(education.id);
                degreeView.setEditText(education.name);
                refreshSubmitState();
            }

        });
    }

    //响应活动返回事件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For cityid 10 with districtid 0, the row shows the city name plus 全市 and gets tags 10
        // and 0, so submit sends resume_city_id "10" and area_id "0".
        if (resultCode == 86) {
            data.getStringExtra("provincename");
            final String cityName = data.getStringExtra("cityname");
            final String districtName = data.getStringExtra("districtname");
            final int cityId = data.getIntExtra("cityid", 0);
            final int districtId = data.getIntExtra("districtid", 0);
            if (districtId == 0) {
                cityView.setEditText(cityName + "全市");
                cityView.setTag(R.id.tag_1, cityId);
                cityView.setTag(R.id.tag_2, 0);
            } else {
                cityView.setEditText(cityName + "-" + districtName);
                cityView.setTag(R.id.tag_1, cityId);
                cityView.setTag(R.id.tag_2, districtId);
            }
            // Refreshes so that a required city row can unlock submit.
            refreshSubmitState();
        }
    }

    //显示继续投递
    private void showContinueResumeDialog() {
        // OK does nothing; cancel opens ResumeActivityNew.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "继续投递", "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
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

    //显示完善工作经历的提示
    final void showCompleteWorkDialog(final int jobId, final long[] workTimes)
    {
        // Called from PreciseResumeCheckTask when the precise check returns 1; the dialog is built
        // in a task posted through post rather than inline.
        this.post(new ShowCompleteInfoTask(this, jobId, workTimes));
    }

    final void applyJob(final int jobId, final long[] workTimes)
    {
        // Runs on its own Thread. The success toast and loading-dialog dismissal go through
        // handler, and the error branches go through handler.postTask.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PerfectBasicInfoActivity.this.showLoadDialog("投递中...");
                    JSONObject query = new JSONObject();
                    query.put("job_id", jobId);
                    // stu_work_time is sent only for a non-empty array, as a JSON array parsed
                    // from the joined values wrapped in brackets.
                    if (workTimes != null && workTimes.length > 0)
                        query.put("stu_work_time", new JSONArray("[" + AppUtils.joinLongs(workTimes) + "]"));
                    if( fromScan )
                        query.put("from_qrcode_scan", 1); //标记为扫描报名
                    else
                        query.put("from_qrcode_scan", 0); //标记为非扫描报名
                    final ServicePaymentInfo response = PerfectBasicInfoActivity.this.executeReq("shijianke_candidateApplyJob", query, ServicePaymentInfo.class);
                    DialogUtil.dismissLoadingDialog(PerfectBasicInfoActivity.this.handler);
                    if (response.isSucc()) {
                        // 报名成功
                        PerfectBasicInfoActivity.this.jobData.parttime_job.student_applay_status = StudentApplyStatus.HasApply.getCode();
                        ToastUtils.showShortToastAsync(PerfectBasicInfoActivity.this.mContext, "已报名", PerfectBasicInfoActivity.this.handler);
                        EventBusHelper.getInstance().post(new IMEnrollEvent());
                        // For isJumpIM jobs, a notice with type 1 for online jobs and 2 otherwise
                        // is sent, and this screen stays open. Otherwise online jobs get a type 4
                        // notice, and the screen is replaced by ApplySuccessActivity.
                        if (PerfectBasicInfoActivity.this.jobData.parttime_job.isJumpIM()) {
                            IMHelper.sendApplyJobNotice(PerfectBasicInfoActivity.this.mContext, PerfectBasicInfoActivity.this.jobData.parttime_job.job_id, PerfectBasicInfoActivity.this.jobData.parttime_job.isOnlineJob() ? 1 : 2, String.valueOf(PerfectBasicInfoActivity.this.jobData.parttime_job.enterprise_info.account_id), true, PerfectBasicInfoActivity.this.bindAutoDispose());
                        } else {
                            if (PerfectBasicInfoActivity.this.jobData.parttime_job.isOnlineJob()) {
                                IMHelper.sendApplyJobNotice(PerfectBasicInfoActivity.this.mContext, PerfectBasicInfoActivity.this.jobData.parttime_job.job_id, 4, String.valueOf(PerfectBasicInfoActivity.this.jobData.parttime_job.enterprise_info.account_id), false, PerfectBasicInfoActivity.this.bindAutoDispose());
                            }
                            ApplySuccessActivity.start(PerfectBasicInfoActivity.this.mContext, PerfectBasicInfoActivity.this.jobData);
                            PerfectBasicInfoActivity.this.finish();
                        }
                        // Both branches mark UserEnrollFragment for refresh and then call
                        // callActivityInterface.
                        BaseActivity.setPageRefresh(UserEnrollFragment.class);
                        PerfectBasicInfoActivity.this.callActivityInterface();
                    } else {
                        PerfectBasicInfoActivity.this.handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 78 builds a MessageDialog, and 77 builds a dialog
                                // whose OK opens UserAuthenticationActivity with request code 46.
                                // The two resume error codes go to showContinueResumeDialog, and
                                // anything else is shown as a toast.
                                if (response.getAppErrCode() == 78) {
                                    MessageDialog messageDialog = new MessageDialog(PerfectBasicInfoActivity.this.mContext, "知道了", "每日上限", response.getAppErrDesc());
                                }
                                else if (response.getAppErrCode() == 77)
                                {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "立即认证", "知道了", response.getAppErrDesc(), "权限不足");
                                    confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            Intent intent = new Intent(mContext, UserAuthenticationActivity.class);
                                            PerfectBasicInfoActivity.this.startActivityForResult(intent, 46);
                                        }
                                    });
                                }
                                else if (PublishErrorCode.ERROR_NO_ACCURATE_RESUME_NUM.getCode() == response.getAppErrCode() || PublishErrorCode.ERROR_RESUME_EXP_IS_NOT_COMPLETED.getCode() == response.getAppErrCode()) {
                                    PerfectBasicInfoActivity.this.showContinueResumeDialog();
                                } else {
                                    ToastUtils.showShortToastAsync(PerfectBasicInfoActivity.this.mContext, response.getAppErrDesc(), PerfectBasicInfoActivity.this.handler);
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Any exception, including a JSON failure, is shown as a toast with its
                    // message, and the loading dialog is dismissed.
                    ToastUtils.showShortToastAsync(PerfectBasicInfoActivity.this.mContext, ex.getMessage(), PerfectBasicInfoActivity.this.handler);
                    DialogUtil.dismissLoadingDialog(PerfectBasicInfoActivity.this.handler);
                }
            }
        }).start();
    }
}
