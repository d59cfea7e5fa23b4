/*
 * Screen where a candidate confirms an application for a job: it lists the job's restrictions with
 * whether the user meets each one, optionally shows a calendar for picking work dates, and sends
 * the application. onCreate reads the job, the restriction list, the allowed dates and the range
 * from the Intent, then init wires the views. Each selection change, calendar tap or reload runs
 * the same chain: updateConditionConform recomputes the date-based restriction, updateApplyButton
 * enables or disables the submit button, and refreshConditionList redraws the rows. Network calls
 * run in BackgroundTask threads and hand their results back through handler before they touch
 * views or shared state.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.ralvonia.messagelibrary.IMHelper;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApplyJobInfo;
import com.altato.AppUtils;
import com.altato.ArriveDaysFilter;
import com.altato.AuditStatus;
import com.altato.Callback;
import com.altato.DialogUtil;
import com.altato.Gender;
import com.altato.HeightLimit;
import com.altato.JobEntity;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.lib.MyListView;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.WorkdateCheckEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the Intent extra "isShowCalendar" and defaulting to true; when false the calendar
     * is hidden, calendarView stays null, and date rules count as met.
     */
    private boolean showCalendar;
    private ScrollView scrollView;
    private int jobId;
    /**
     * Restrictions shown in the list; set first from the Intent, then replaced by buildConditions
     * output after each reload. isConform on each entry drives the row status and the submit
     * button.
     */
    private List<WorkdateCheckEntity> jobLimits;

    /**
     * Number of days the date rule is measured against: the requested day count, capped by the
     * number of allowed dates when those are known.
     */
    private int workDays;
    /**
     * Dates the calendar allows picking, passed from the caller; also caps workDays in onCreate.
     */
    private List<Long> workTimes = null;
    private String startTime, endTime;
    private CalendarView calendarView;
    private TextView centerYearText, centerMonthText, okButton;
    private MyListView conditionList;
    private ConditionAdapter conditionAdapter;
    private MyImageView allSelImage;
    private boolean allSelected = true;

    /**
     * Both start as the same Intent object; loadJobDetail replaces only jobDetail, so
     * applyCallback always uses the newest detail.
     */
    private ApplyJobInfo jobDetail, stationData;
    /**
     * Runs after the server accepts the application and the result dialog calls back. It posts an
     * IMEnrollEvent, then sends an IM notice whose type argument is 1 or 2 for jump-to-IM jobs, or
     * 4 for other online jobs. Only the non-jump branch opens ApplySuccessActivity and finishes
     * this screen.
     */
    private Callback applyCallback = new Callback() {
        @Override
        public void callback(Object result) {
            EventBusHelper.getInstance().post(new IMEnrollEvent());
            if (jobDetail.parttime_job.isJumpIM()) {
                IMHelper.sendApplyJobNotice(mContext, jobDetail.parttime_job.job_id, jobDetail.parttime_job.isOnlineJob() ? 1 : 2, String.valueOf(jobDetail.parttime_job.enterprise_info.account_id), true, bindAutoDispose());
            } else {
                if (jobDetail.parttime_job.isOnlineJob())
                    IMHelper.sendApplyJobNotice(mContext, jobDetail.parttime_job.job_id, 4, String.valueOf(jobDetail.parttime_job.enterprise_info.account_id), false, bindAutoDispose());
                ApplySuccessActivity.start(mContext, jobDetail);
                finish();
            }
        }
    };

    /**
     * Reads every Intent extra before init, because init and the calendar setup read these fields
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_apply);

        showCalendar = getIntent().getBooleanExtra("isShowCalendar", true);
        jobLimits = (List<WorkdateCheckEntity>) getIntent().getSerializableExtra("JobLimit");
        workTimes = (List<Long>) getIntent().getSerializableExtra("workTimes");
        startTime = getIntent().getStringExtra("StartTime");
        endTime = getIntent().getStringExtra("EndTime");
        jobId = getIntent().getIntExtra("job_id", -1);
        stationData = (ApplyJobInfo) getIntent().getSerializableExtra("stationData");
        jobDetail = stationData;
        final long requestedWorkDays = getIntent().getLongExtra("workdays", 0L);

        // Caps workDays at the number of allowed dates, so a job asking for 5 days with only 3
        // allowed dates gives workDays 3, and the date rule can still be met.
        if (workTimes != null) {
            workDays = workTimes.size() < (int) requestedWorkDays ? workTimes.size() : (int) requestedWorkDays;
        } else {
            workDays = (int) requestedWorkDays;
        }
        init();
    }

    /**
     * Posted through handler so it can follow background reloads; the tip appears while any row
     * still needs more information. The adapter is created on the first call only, and later calls
     * just notify it.
     */
    private void refreshConditionList() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (hasIncompleteCondition()) {   //有信息没有完善的时候
                    findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tv_tip).setVisibility(View.GONE);
                }
                if (conditionAdapter == null) {
                    conditionAdapter = new ConditionAdapter();
                    conditionList.setAdapter(conditionAdapter);
                } else {
                    conditionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * View holder kept in each row's default tag so recycled rows skip the findViewById lookups.
     */
    private class ConditionHolder {
        TextView content, statusText;
        MyImageView statusIcon, moreIcon;
        WorkdateCheckEntity condition;
    }

    /**
     * Row count follows jobLimits directly, so it is empty while that list is null; getItem is
     * unused because rows carry their entity in the R.id.tag_data tag.
     */
    private class ConditionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (jobLimits == null) {
                return 0;
            }
            return jobLimits.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ConditionHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_condition_item, null);
                holder = new ConditionHolder();
                holder.content = convertView.findViewById(R.id.tv_content);
                holder.statusIcon = convertView.findViewById(R.id.img_status);
                holder.statusText = convertView.findViewById(R.id.tv_status);
                holder.moreIcon = convertView.findViewById(R.id.img_more);
                convertView.setTag(holder);
            } else {
                holder = (ConditionHolder) convertView.getTag();
            }
            // Stores the entity under R.id.tag_data as well, because the list's item-click
            // listener reads it from the clicked view.
            convertView.setTag(R.id.tag_data, holder.condition = jobLimits.get(i));
            holder.content.setText(holder.condition.content);

            // All three status views are hidden first because recycled rows may still show the
            // previous entity's state.
            holder.statusIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);

            AuditStatus as = AuditStatus.valueOf(holder.condition.isConform);
            switch (as) {
                case None:
                case UnPassed:
                    holder.statusText.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the arrow's space so the status text lines
                    // up with rows that do show the arrow.
                    holder.moreIcon.setVisibility(View.INVISIBLE);
                    holder.statusText.setText("不符合");
                    holder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.salary_red));
                    break;
                case IncompleteInfo:
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.moreIcon.setVisibility(View.VISIBLE);
                    holder.statusText.setText("待完善");
                    holder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.text_into_text));
                    break;
                case Passed:
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

    /**
     * Only result code 55 triggers a reload; other results are passed on to the base class
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 55) {
            loadJobDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void refreshMet() {

    }

    /**
     * Marks the job detail screen for refresh, fetches the job again on a worker thread, and
     * rebuilds the restriction list there. The new detail and list are swapped in on handler
     * together, followed by the recompute and redraw chain; a failed response or an exception only
     * shows a toast and leaves the current state alone.
     */
    private void loadJobDetail() {
        BaseActivity.setPageRefresh(PJobDetailActivity.class);
        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject param = new JSONObject();
                    // job_id is sent only when positive; the Intent default of -1 leaves it out of
                    // the request.
                    if (jobId > 0) {
                        param.put("job_id", jobId);
                    }
                    param.put("push_id", UserPrefs.getJiGuangPushId(mContext));
                    param.put("account_type", 2);
                    final ApplyJobInfo detail = executeReq("shijianke_getJobDetail", param, ApplyJobInfo.class);
                    if (!detail.isSucc()) {
                        ToastUtils.showLongToastAsync(mContext, detail.getAppErrDesc(), handler);
                        return;
                    }
                    final List<WorkdateCheckEntity> limits = buildConditions(detail.parttime_job);

                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            jobDetail = detail;
                            jobLimits = limits;
                            // Order matters: buildConditions leaves the date rule's isConform
                            // null, so it must be recomputed before the button and rows read it.
                            updateConditionConform();
                            updateApplyButton();
                            refreshConditionList();
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * Sets the month and year headers from the calendar's current position and keeps them in step
     * with month changes. Every day tap toggles that day and then reruns the recompute, button and
     * redraw chain.
     */
    private void initCalendar() {
        calendarView = findViewById(R.id.calendar);
        centerYearText = findViewById(R.id.calendarCenterYear);
        centerMonthText = findViewById(R.id.calendarCenterMonth);
        centerMonthText.setText(String.format("%s", calendarView.getMonth()));
        centerYearText.setText(String.format(" / %s", calendarView.getYear()));

        calendarView.setOnCalendarClickListener(new CalendarView.DayClickListener() {

            @Override
            public void onDayClick(int year, int month, String day) {
                int to = day.lastIndexOf("-");
                int from = day.indexOf("-");
                Integer.parseInt(day.substring(from + 1, to));
                calendarView.setTimeStatus(day);
                updateConditionConform();
                updateApplyButton();
                refreshConditionList();
            }
        });
        calendarView.setOnCalendarDateChangedListener(new CalendarView.DateChangedListener() {
            @Override
            public void onDateChanged(int year, int month) {
                centerMonthText.setText(String.format("%s", month));
                centerYearText.setText(String.format(" / %s", year));
            }
        });

        // The arrows get their listeners only here, so onClick reaches calendarView for them only
        // when the calendar is shown.
        this.findViewById(R.id.calendarLeft).setOnClickListener(this);
        this.findViewById(R.id.calendarRight).setOnClickListener(this);
    }

    /**
     * A null workTimeStamps means no calendar, and stu_work_time is left out; an empty array stops
     * with a toast before any request is sent. The loading dialog is dismissed on both the failure
     * and exception paths, and on success the result dialog hands control to applyCallback.
     */
    private void applyJob(final int applyJobId, final long[] workTimeStamps) {
        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject param = new JSONObject();
                    param.put("job_id", applyJobId);
                    if (workTimeStamps != null) {
                        if (workTimeStamps.length <= 0) {
                            ToastUtils.showShortToastAsync(mContext, "请选择时间", handler);
                            return;
                        }
                        // Wraps the joined timestamps in brackets and parses the text as a JSON
                        // array.
                        param.put("stu_work_time", new JSONArray("[" + AppUtils.joinLongs(workTimeStamps) + "]"));
                    }

                    showLoadDialog("投递中...");
                    BaseResponse result = executeReq("shijianke_candidateApplyJob", param, ServicePaymentInfo.class);
                    DialogUtil.dismissLoadingDialog(handler);
                    if (!result.isSucc()) {
                        ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                        return;
                    }
                    // Fires whatever callback another screen registered with setActivityInterface
                    // before the result dialog shows.
                    callActivityInterface();
                    DialogUtil.showResultDialog(mContext, true, "已报名", handler, applyCallback);
                } catch (Exception e) {
                    DialogUtil.dismissLoadingDialog(handler);
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * Always resets the button to its disabled look with no listener, then enables it only when no
     * row has isConform 0 (not met) and none has 2 (needs info). A null isConform counts as
     * neither and so does not block the button.
     */
    public void updateApplyButton() {
        boolean hasIncompleteCondition = hasIncompleteCondition();
        boolean hasUnpassedCondition = hasUnpassedCondition();
        okButton.setOnClickListener(null);
        okButton.setBackgroundResource(R.drawable.job_send_bk);
        okButton.setText("确认报名");

        if (hasUnpassedCondition) {
            return;
        }

        if (hasIncompleteCondition) {
            return;
        }

        okButton.setBackgroundResource(R.drawable.blue2blue_corner_selector);
        okButton.setOnClickListener(this);
    }

    /**
     * Turns the job's restriction fields into rows, adding one only when that restriction is set.
     * Only gender, age, height and arrival-date rows carry a code, and only the arrival-date row
     * is marked isWorkdateLimit. Its isConform starts null because updateConditionConform works it
     * out from the calendar.
     */
    public List<WorkdateCheckEntity> buildConditions(JobEntity job) {
        List<WorkdateCheckEntity> list = new ArrayList<>();
        if (job.sex != null) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = Gender.valueOf(job.sex).getDesc();
            item.code = job.sex;
            item.isConform = job.check_sex;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        // Age is skipped when age_unlimited is null or 1, or when it is 0 with both bounds 0; for
        // example age_unlimited 0 with age_low 18 and age_high 0 is still shown.
        if (job.age_unlimited != null && job.age_unlimited != 1 &&
                (job.age_unlimited != 0 || job.age_low != 0 || job.age_high != 0)) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = job.ageStr;
            item.code = job.age;
            item.isConform = job.check_age;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        if (job.height != null) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = HeightLimit.valueOf(job.height).getDesc();
            item.code = job.height;
            item.isConform = job.check_height;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        if (job.apply_job_date != null) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = ArriveDaysFilter.valueOf(job.apply_job_date).getDesc();
            item.code = job.apply_job_date;
            item.isConform = null;
            item.isWorkdateLimit = true;
            list.add(item);
        }
        // These flag restrictions apply only when set to exactly 1, and their isConform comes
        // straight from the server's check fields.
        if (job.rel_name_verify != null && job.rel_name_verify == 1) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = "实名认证";
            item.isConform = job.check_rel_name_verify;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        if (job.life_photo != null && job.life_photo == 1) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = "有生活照";
            item.isConform = job.check_life_photo;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        if (job.health_cer != null && job.health_cer == 1) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = "有健康证";
            item.isConform = job.check_health_cer;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        if (job.stu_id_card != null && job.stu_id_card == 1) {
            WorkdateCheckEntity item = new WorkdateCheckEntity();
            item.content = "有学生证";
            item.isConform = job.check_stu_id_card;
            item.isWorkdateLimit = false;
            list.add(item);
        }
        return list;
    }

    /**
     * Wires the views in an order the later steps rely on. okButton must exist before
     * updateApplyButton, and calendarView must exist before the date rule is computed. The date
     * rule is computed before the button and rows are refreshed.
     */
    public void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });

        LinearLayout lineAllSel = findViewById(R.id.lineAllSel);
        // The row's tag holds the current select-all Boolean, which onClick reads, flips and
        // stores back.
        lineAllSel.setTag(allSelected);
        lineAllSel.setOnClickListener(this);
        allSelImage = findViewById(R.id.imgBtnAllSel);
        allSelImage.setImageResource(allSelected ? R.drawable.ic_check_circle : R.drawable.ic_uncheck_circle);

        scrollView = findViewById(R.id.svJob);
        okButton = findViewById(R.id.tv_ok);
        updateApplyButton();

        LinearLayout llCalendar = findViewById(R.id.ll_calendar);
        conditionList = findViewById(R.id.lv_condition);
        conditionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                WorkdateCheckEntity workdateCheck = (WorkdateCheckEntity) view.getTag(R.id.tag_data);
                if (workdateCheck == null) return;

                // Only rows that need information react: a callback is registered so that closing
                // the resume screen through callActivityInterface reloads the job, then the resume
                // screen opens.
                if (workdateCheck.isConform != null && workdateCheck.isConform == 2) {   //待完善
                    setActivityInterface(ResumeActivityNew.class, new Callback() {
                        @Override
                        public void callback(Object result) {
                            loadJobDetail();
                        }
                    }, true);
                    Intent intent = new Intent(mContext, ResumeActivityNew.class);
                    startActivity(intent);
                }
            }
        });

        if (showCalendar) {
            llCalendar.setVisibility(View.VISIBLE);
            initCalendar();

            // Allowed dates are set before the range, and setTimeRange applies select-all last, so
            // select-all runs after both are in place.
            setAllowDates(workTimes);
            setTimeRange(startTime, endTime);
        } else {
            llCalendar.setVisibility(View.GONE);
        }
        if (jobLimits != null) {
            updateConditionConform();
        }
        updateApplyButton();
        refreshConditionList();

        // Scrolls to the top after a 500 ms delay, once the list and calendar have been laid out
        // and may have shifted the scroll position.
        handler.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 500);
    }

    /**
     * 设置可选的日期
     */
    public void setAllowDates(List<Long> datas) {
        calendarView.setAllowSelDateMap(datas);
    }

    /**
     * 设置可选的日期
     */
    public void setTimeRange(String startTime, String endTime) {
        calendarView.setStartOrEndTime(startTime, endTime);
        calendarView.setAll(allSelected);
    }

    /**
     * Only rows with isWorkdateLimit are changed. With no calendar they count as met (1).
     * Otherwise the number of selected dates must reach the rule's minimum, lowered to workDays
     * when that is smaller. ALL needs workDays; SECOND, THREE and FIVE need 2, 3 or 5. For
     * example, THREE with workDays 2 needs 2 picks, and with workDays 7 needs 3. Other filter
     * values leave isConform as it was.
     */
    public void updateConditionConform() {
        if (jobLimits == null) return;
        for (WorkdateCheckEntity item : jobLimits) {
            if (item.isWorkdateLimit) {
                if (calendarView == null) {
                    item.isConform = 1;
                    continue;
                }
                final int selCount = calendarView.getSelectedDateMillis().length;
                ArriveDaysFilter filter = ArriveDaysFilter.valueOf(item.code);
                if (filter == ArriveDaysFilter.ALL) {
                    if (selCount < workDays) {
                        item.isConform = 0;
                    } else {
                        item.isConform = 1;
                    }
                } else if (filter == ArriveDaysFilter.SECOND) {
                    if (workDays >= 2) {
                        if (selCount < 2) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    } else {
                        if (selCount < workDays) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    }
                } else if (filter == ArriveDaysFilter.THREE) {
                    if (workDays >= 3) {
                        if (selCount < 3) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    } else {
                        if (selCount < workDays) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    }
                } else if (filter == ArriveDaysFilter.FIVE) {
                    if (workDays >= 5) {
                        if (selCount < 5) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    } else {
                        if (selCount < workDays) {
                            item.isConform = 0;
                        } else {
                            item.isConform = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * 有不符合条件的
     */
    public boolean hasUnpassedCondition() {
        // A null list or null statuses give false, so with no restrictions the button stays
        // enabled.
        if (jobLimits == null) return false;
        for (WorkdateCheckEntity item : jobLimits) {
            if (item.isConform != null && item.isConform == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 有待完善的条件
     */
    public boolean hasIncompleteCondition() {
        // Same scan as hasUnpassedCondition but for status 2, the needs-info state that also opens
        // the resume screen on click.
        if (jobLimits == null) return false;
        for (WorkdateCheckEntity item : jobLimits) {
            if (item.isConform != null && item.isConform == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendarLeft:
                calendarView.showPreviousMonth();
                break;
            case R.id.calendarRight:
                calendarView.showNextMonth();
                break;
            case R.id.lineAllSel:
                // The new state comes from the view's tag, not the allSelected field, which stays
                // at its initial value.
                boolean newVal = !((boolean) v.getTag());
                if (newVal) {
                    allSelImage.setImageResource(R.drawable.ic_check_circle);
                } else {
                    allSelImage.setImageResource(R.drawable.ic_uncheck_circle);
                }
                calendarView.setAll(newVal);
                v.setTag(newVal);

                updateConditionConform();
                updateApplyButton();
                refreshConditionList();
                break;
            case R.id.tv_ok:
                int jobId = JobApplyActivity.this.jobId;
                // Passes null dates when no calendar is shown, so applyJob sends the request
                // without stu_work_time.
                applyJob(jobId, calendarView == null ? null : calendarView.getSelectedDateMillis());
                break;
            default:
                break;
        }
    }
}
