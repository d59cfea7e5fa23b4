/*
 * Lets a job seeker pick and save a job intention: job status, job type, wanted positions,
 * expected salary, work area, work days and daily hours. launch() passes in an optional existing
 * intention and a flag for the "complete info" flow. onCreate reads them, initView binds the rows
 * and, in that flow, calls loadConfig to ask the server which rows to show. Each picker puts the
 * display text into its EditInfoLayout row and the chosen value into that row's view tags.
 * Position and area choices come back through onActivityResult into fields. On the save button the
 * tags and fields are read into a JSON request, and on success the screen opens the main screen or
 * just finishes.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.HomeTabType;
import com.altato.IntentKeys;
import com.altato.JobStatus;
import com.altato.JobTimeType;
import com.altato.LifecycleCallback;
import com.altato.OnOptionSelectListener;
import com.altato.OptionsPicker;
import com.altato.PickerDialogs2;
import com.altato.TimeSelectListener;
import com.altato.UserPrefs;
import com.altato.WorkType;
import com.altato.lib.EditInfoLayout;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.JobSubscribeInfo;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResumeDetailResponse;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every row and both bottom buttons register this activity as their click listener, so onClick
 * dispatches on the view id.
 */
public class AddIntentionActivity extends BaseActivity implements
        View.OnClickListener {

    private LineTop topBar;
    /**
     * Rows hold their chosen value as view tags: status, type and date use the plain tag, while
     * salary, area and time use the keyed tags tag_1 and tag_2 (salary: min/max, area: city id,
     * time: start/end text).
     */
    private EditInfoLayout statusLayout, typeLayout, positionLayout, salaryLayout, areaLayout, dateLayout, timeLayout;
    private TextView saveView, jumpView;

    private ImageView triangleView;

    /**
     * Read from the intent in onCreate and may be null when no intention exists yet; only initData
     * reads it, to prefill the rows.
     */
    private JobSubscribeInfo intention;

    /*各项是否显示*/
    private boolean showJobStatus, showJobType, showPosition, showSalary, showWorkArea, showWorkDate, showWorkTime;

    /**
     * Job status options, filled once in initData and indexed by the picker's first column in
     * showJobStatusPicker.
     */
    private List<PickerItem> jobStatusItems = new ArrayList<>();

    /*日薪：最低*/
    private List<String> dailySalaryMinItems = new ArrayList<>();
    /*日薪：最高*/
    private List<String> dailySalaryMaxItems = new ArrayList<>();

    /*月薪：最低*/
    private List<String> monthlySalaryMinItems = new ArrayList<>();
    /*月薪：最高*/
    private List<String> monthlySalaryMaxItems = new ArrayList<>();

    /**
     * Work-day options for showWorkDatePicker, filled in initData with five JobTimeType entries.
     */
    private List<PickerItem> workDateItems = new ArrayList<>();

    /**
     * Start and end hour columns for the time picker; both lists hold the same 24 labels, so one
     * index means the same hour in either column.
     */
    private List<String> workTimeStartItems = new ArrayList<>();
    private List<String> workTimeEndItems = new ArrayList<>();
    /**
     * The three-column picker handles are kept in fields so their own onOptionsChanged listeners
     * can push the wheels back with setSelectOptions.
     */
    private OptionsPicker monthlySalaryPicker;
    private OptionsPicker salaryPicker;
    private OptionsPicker workTimePicker;

    /**
     * Set from the "intent_extra_is_complete_info" extra; it decides whether loadConfig runs,
     * whether save validates first, which update call is made and whether success goes to the main
     * screen.
     */
    private boolean isCompleteInfo = false;//默认false 单做意向的

    /**
     * True by default so back and the top bar can leave; only loadConfig can clear it, when the
     * server's isSkip is not 1.
     */
    private boolean allowExitFlag = true;
    private boolean isExhibition;//是否展会生
    /**
     * Titles of the chosen positions from request 82, joined into the position row's text.
     */
    private String[] selectedTitles;
    /**
     * Ids of the wanted positions, from the intention in initData or from request 82; save sends
     * them as job_classify_id_list whenever this is non-null.
     */
    private int[] jobClassifyIds;
    /**
     * City and district names are handed to ProvinceCityActivity each time the area row is
     * clicked.
     */
    private String cityName;
    private String[] areaNames;
    /**
     * District ids sent as address_area_id_list; set to null when the only pick is id 0 (the whole
     * city), so no list is sent then.
     */
    private int[] areaIds;
    private int areaId;
    private int cityId;

    private String[] placeholders = new String[]{"—", "", ""};

    {
        // Builds the picker lists once per instance. Daily minimum: 100 to 900 step 100 (9 items),
        // then 1000 to 9500 step 500 (18 items), 27 in all.
        for (int i = 100; i < 1000; i += 100) {
            dailySalaryMinItems.add(i + "");
        }

        for (int i = 1000; i <= 9500; i += 500) {
            dailySalaryMinItems.add(i + "");
        }

        // Daily maximum also has 27 items, 200 to 900 then 1000 to 10000, so max[i] is always one
        // step above min[i]: index 0 gives 100/200, index 8 gives 900/1000, index 26 gives
        // 9500/10000.
        for (int i = 200; i < 1000; i += 100) {
            dailySalaryMaxItems.add(i + "");
        }

        for (int i = 1000; i <= 10000; i += 500) {
            dailySalaryMaxItems.add(i + "");
        }

        // Monthly lists hold "1000" to "30000", 30 items each, so index i stands for (i + 1) *
        // 1000; the maximum list gets a 31st open-ended item, index 30, which the monthly picker
        // turns into 31000.
        for (int i = 1; i < 31; i++) {
            monthlySalaryMinItems.add(i + "000");
            monthlySalaryMaxItems.add(i + "000");
        }
        monthlySalaryMaxItems.add("30000以上");

        // Hour labels run "01:00" to "24:00"; %02d pads one-digit hours, so there is no "00:00"
        // entry.
        for (int i = 1; i <= 24; i++) {
            workTimeStartItems.add(String.format("%02d:00", i));
            workTimeEndItems.add(String.format("%02d:00", i));
        }
    }

    /**
     * Asks the server which intention rows to show and whether the user may skip; called only from
     * initView in the complete-info flow. onFinish only sets the flags, and all view changes are
     * handed to post().
     */
    private void loadConfig() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                // Each config field equal to 1 means "show this row"; any other value hides the
                // row and also turns off that row's check in validateAndSave.
                ResumeDetailResponse lr = executeReq("shijianke_queryRegistResumeConfig", new JSONObject(), ResumeDetailResponse.class);

                showJobStatus = lr.resumeEmployerIntention.employerStatus == 1;
                showJobType = lr.resumeEmployerIntention.employerType == 1;
                showPosition = lr.resumeEmployerIntention.expectedPosition == 1;
                showSalary = lr.resumeEmployerIntention.expectedSalary == 1;
                showWorkArea = lr.resumeEmployerIntention.workAddress == 1;
                showWorkDate = lr.resumeEmployerIntention.workTime == 1;
                showWorkTime = lr.resumeEmployerIntention.workTimeInterval == 1;
                // isSkip of 1 keeps exit allowed and shows the jump button; anything else makes
                // confirmExit refuse to leave.
                allowExitFlag = lr.resumeEmployerIntention.isSkip == 1;
                isExhibition = lr.resumeInformation.isExhibition == 1;

                post(new Runnable() {

                    @Override
                    public void run() {
                        statusLayout.setVisibility(showJobStatus ? View.VISIBLE : View.GONE);
                        typeLayout.setVisibility(showJobType ? View.VISIBLE : View.GONE);
                        positionLayout.setVisibility(showPosition ? View.VISIBLE : View.GONE);
                        salaryLayout.setVisibility(showSalary ? View.VISIBLE : View.GONE);
                        areaLayout.setVisibility(showWorkArea ? View.VISIBLE : View.GONE);
                        dateLayout.setVisibility(showWorkDate ? View.VISIBLE : View.GONE);
                        timeLayout.setVisibility(showWorkTime ? View.VISIBLE : View.GONE);

                        jumpView.setVisibility(lr.resumeEmployerIntention.isSkip == 1 ? View.VISIBLE : View.GONE);
                        // The divider is shown if any of the area, date or time rows is visible;
                        // it reads the visibilities set just above, so it must stay after them.
                        if (areaLayout.getVisibility() == View.VISIBLE || dateLayout.getVisibility() == View.VISIBLE || timeLayout.getVisibility() == View.VISIBLE) {
                            divider.setVisibility(View.VISIBLE);
                        } else {
                            divider.setVisibility(View.GONE);
                        }

                        if (lr.resumeEmployerIntention.isSkip == 1) {
                            triangleView.setVisibility(View.INVISIBLE);
                            jumpView.setVisibility(View.VISIBLE);
                            saveView.setText("完成");
                        } else {
                            triangleView.setVisibility(View.VISIBLE);
                            jumpView.setVisibility(View.GONE);
                            saveView.setText("完成");
                            // Without skip, the save button gets 35 dp side margins; the cast
                            // requires the button's parent to be a LinearLayout, or it throws
                            // ClassCastException.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saveView.getLayoutParams();
                            layoutParams.leftMargin = AppUtils.dpToPx(mContext, 35.0F);
                            layoutParams.rightMargin = AppUtils.dpToPx(mContext, 35.0F);
                            saveView.setLayoutParams(layoutParams);
                        }
                    }

                });
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the home green colour, with zero alpha passed to the utility.
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.activity_add_intention);

        // The intention may be missing from the intent, in which case initData skips all
        // prefilling; the flag defaults to false, the plain edit flow.
        intention = (JobSubscribeInfo) getIntent().getSerializableExtra(IntentKeys.EXTRA_DATA_KEY);
        isCompleteInfo = getIntent().getBooleanExtra("intent_extra_is_complete_info", false);

        // initView runs only after both extras are read, since it branches on isCompleteInfo and
        // ends with initData, which reads intention.
        initView();
    }

    /**
     * Separator line whose visibility loadConfig ties to the area, date and time rows.
     */
    private View divider;

    private void initView() {
        topBar = findViewById(R.id.line_top);

        statusLayout = findViewById(R.id.layout_status);
        statusLayout.setOnClickListener(this);

        typeLayout = findViewById(R.id.layout_type);
        typeLayout.setOnClickListener(this);

        positionLayout = findViewById(R.id.layout_position);
        positionLayout.setOnClickListener(this);

        salaryLayout = findViewById(R.id.layout_salary);
        salaryLayout.setOnClickListener(this);

        areaLayout = findViewById(R.id.layout_area);
        areaLayout.setOnClickListener(this);

        dateLayout = findViewById(R.id.layout_date);
        dateLayout.setOnClickListener(this);

        timeLayout = findViewById(R.id.layout_time);
        timeLayout.setOnClickListener(this);

        saveView = findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);

        jumpView = findViewById(R.id.tv_jump);
        jumpView.setOnClickListener(this);

        triangleView = findViewById(R.id.img_triangle);
        divider = findViewById(R.id.v_line);

        // The top bar's onStop callback goes through the same confirmExit check as the hardware
        // back key.
        topBar.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                confirmExit();
            }

            @Override
            public void onStart() {

            }
        });

        // Sets the first button layout from the flag alone; in the complete-info flow loadConfig
        // later overwrites it from the server's isSkip.
        if (isCompleteInfo) {
            triangleView.setVisibility(View.INVISIBLE);
            jumpView.setVisibility(View.VISIBLE);
            saveView.setText("完成");
        } else {
            triangleView.setVisibility(View.VISIBLE);
            jumpView.setVisibility(View.GONE);
            saveView.setText("保存");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saveView.getLayoutParams();
            layoutParams.leftMargin = AppUtils.dpToPx(mContext, 35.0F);
            layoutParams.rightMargin = AppUtils.dpToPx(mContext, 35.0F);
            saveView.setLayoutParams(layoutParams);
        }
        // Outside the complete-info flow no config is fetched, so all rows keep their layout
        // visibility and the show flags stay false; only validateAndSave reads those flags.
        if (isCompleteInfo) {
            loadConfig();
        }

        initData();
    }

    /**
     * Prefills each row's text and tags from intention when present, then appends the fixed
     * options for the list pickers. It is called once from initView, because a second call would
     * append the options again.
     */
    private void initData() {
        if (intention != null) {
            // The row tag keeps the status code; the shown text comes from looking the code up in
            // JobStatus.
            statusLayout.setEditText(JobStatus.valueOf(Integer.valueOf(intention.expect_job_status)).getDesc());
            statusLayout.setTag(intention.expect_job_status);
            typeLayout.setEditText(WorkType.valueOf(Integer.valueOf(intention.expect_job_type)).getDesc());
            typeLayout.setTag(intention.expect_job_type);
            // Part-time and at-home types use daily salary wording, every other type monthly;
            // showJobTypePicker and the salary click apply the same rule.
            if (WorkType.PartTime.getCode() == intention.expect_job_type || WorkType.AtHome.getCode() == intention.expect_job_type) {
                salaryLayout.setRightText("期望日薪");
                salaryLayout.setDescHintText("请选择期望日薪");
            } else {
                salaryLayout.setRightText("期望月薪");
                salaryLayout.setDescHintText("请选择期望月薪");
            }
            positionLayout.setEditText(intention.subscribe_job_classify_str);
            // The tag keeps the whole classify list, but saving reads only jobClassifyIds, which
            // the loop below fills from the same list.
            positionLayout.setTag(intention.subscribe_job_info.subscribe_job_classify_arr);

            jobClassifyIds = new int[intention.subscribe_job_info.subscribe_job_classify_arr.size()];
            for (int i = 0; i < intention.subscribe_job_info.subscribe_job_classify_arr.size(); i++) {
                jobClassifyIds[i] = Integer.valueOf(intention.subscribe_job_info.subscribe_job_classify_arr.get(i).id);
            }

            // A maximum above 30000 is shown with the open-ended label, for example min 5000 and
            // max 31000 display as "5000-30000以上"; the tags keep the raw numbers.
            salaryLayout.setEditText(String.format("%s-%s", intention.expect_salary_min, intention.expect_salary_max > 30000 ? "30000以上" : intention.expect_salary_max));
            salaryLayout.setTag(R.id.tag_1, intention.expect_salary_min);
            salaryLayout.setTag(R.id.tag_2, intention.expect_salary_max);

            String city = "";
            // City data is taken only when the city id is non-empty; tag_1 then holds it as an
            // Integer, which save sends as city_id.
            if (!TextUtils.isEmpty(intention.subscribe_job_info.subscribe_city_id)) {
                city = intention.subscribe_job_info.subscribe_city_name;
                cityName = city;
                cityId = Integer.valueOf(intention.subscribe_job_info.subscribe_city_id);
                areaLayout.setTag(R.id.tag_1, Integer.valueOf(intention.subscribe_job_info.subscribe_city_id));
            }
            String area = "";
            // With districts, the text is city, a dash, then districts joined by "、", for example
            // city X with districts A and B gives "X-A、B". With none, it is the city plus the
            // whole-city suffix, and areaIds stays as it was.
            if (intention.subscribe_job_info.subscribe_address_area_arr != null
                    && intention.subscribe_job_info.subscribe_address_area_arr.size() > 0) {
                areaId = Integer.valueOf(intention.subscribe_job_info.subscribe_address_area_arr.get(0).id);
                areaLayout.setTag(R.id.tag_2, Integer.valueOf(intention.subscribe_job_info.subscribe_address_area_arr.get(0).id));

                areaIds = new int[intention.subscribe_job_info.subscribe_address_area_arr.size()];
                areaNames = new String[intention.subscribe_job_info.subscribe_address_area_arr.size()];
                area = city + "-";
                for (int i = 0; i < intention.subscribe_job_info.subscribe_address_area_arr.size(); i++) {
                    areaIds[i] = Integer.valueOf(intention.subscribe_job_info.subscribe_address_area_arr.get(i).id);
                    areaNames[i] = intention.subscribe_job_info.subscribe_address_area_arr.get(i).name;
                    if (i == 0) {
                        area = area + areaNames[i];
                    } else {
                        area = area + "、" + areaNames[i];
                    }
                }
            } else {
                area = city + "全市";
            }
            areaLayout.setEditText(area);

            // The tag holds the work-day type code, later sent as expect_work_time_type.
            dateLayout.setEditText(JobTimeType.valueOf(Integer.valueOf(intention.expect_work_time_type)).getDesc());
            dateLayout.setTag(Integer.valueOf(intention.expect_work_time_type));

            // The time row is filled only when both start and end are present, so a half-set range
            // leaves both tags null.
            if (!TextUtils.isEmpty(intention.expect_work_time_start) && !TextUtils.isEmpty(intention.expect_work_time_end)) {
                timeLayout.setEditText(String.format("%s-%s", intention.expect_work_time_start, intention.expect_work_time_end));
                timeLayout.setTag(R.id.tag_1, intention.expect_work_time_start);
                timeLayout.setTag(R.id.tag_2, intention.expect_work_time_end);
            }
        }

        // The job type list offers part-time, full-time and all; AtHome is not among the options,
        // but the salary rules still check for it.
        jobTypeItems.add(new PickerItem(WorkType.PartTime.getCode(), WorkType.PartTime.getDesc()));
        jobTypeItems.add(new PickerItem(WorkType.FullTime.getCode(), WorkType.FullTime.getDesc()));
        jobTypeItems.add(new PickerItem(WorkType.ALL.getCode(), WorkType.ALL.getDesc()));

        jobStatusItems.add(new PickerItem(JobStatus.AnyTime.getCode(), JobStatus.AnyTime.getDesc()));
        jobStatusItems.add(new PickerItem(JobStatus.Consider.getCode(), JobStatus.Consider.getDesc()));
        jobStatusItems.add(new PickerItem(JobStatus.DoNotConsider.getCode(), JobStatus.DoNotConsider.getDesc()));

        workDateItems.add(new PickerItem(JobTimeType.None.getCode(), JobTimeType.None.getDesc()));
        workDateItems.add(new PickerItem(JobTimeType.Weekend.getCode(), JobTimeType.Weekend.getDesc()));
        workDateItems.add(new PickerItem(JobTimeType.WorkDay.getCode(), JobTimeType.WorkDay.getDesc()));
        workDateItems.add(new PickerItem(JobTimeType.SummerAndWinter.getCode(), JobTimeType.SummerAndWinter.getDesc()));
        workDateItems.add(new PickerItem(JobTimeType.Holiday.getCode(), JobTimeType.Holiday.getDesc()));
    }

    /**
     * Job type options, filled in initData and read by index in showJobTypePicker.
     */
    private List<PickerItem> jobTypeItems = new ArrayList<>();

    /**
     * Stores the picked type id in the row's tag. Any type change clears the salary text and both
     * salary tags and relabels the row, because daily and monthly values come from different
     * lists.
     */
    private void showJobTypePicker() {
        PickerDialogs2.showListPicker(this, "求职类型", jobTypeItems, new OnOptionSelectListener() {

            @Override
            public void onOptionSelect(int options1, final int option2, int options3, View runnable) {
                typeLayout.setEditText(jobTypeItems.get(options1).getTitle());
                typeLayout.setTag(jobTypeItems.get(options1).getId());
                if (WorkType.PartTime.getCode() == jobTypeItems.get(options1).getId() || WorkType.AtHome.getCode() == jobTypeItems.get(options1).getId()) {
                    salaryLayout.setRightText("期望日薪");
                    salaryLayout.setDescHintText("请选择期望日薪");
                    salaryLayout.clearText();
                    salaryLayout.setEditText("");
                    salaryLayout.setTag(R.id.tag_1, null);
                    salaryLayout.setTag(R.id.tag_2, null);
                } else {
                    salaryLayout.setRightText("期望月薪");
                    salaryLayout.setDescHintText("请选择期望月薪");
                    salaryLayout.setEditText("");
                    salaryLayout.setTag(R.id.tag_1, null);
                    salaryLayout.setTag(R.id.tag_2, null);
                }
            }
        });
    }

    /**
     * Stores the picked work-day type id as the row's tag and its title as the text.
     */
    private void showWorkDatePicker() {
        PickerDialogs2.showListPicker(this, "工作时间", workDateItems, new OnOptionSelectListener() {

            @Override
            public void onOptionSelect(int options1, final int option2, int options3, View runnable) {
                dateLayout.setEditText(workDateItems.get(options1).getTitle());
                dateLayout.setTag(workDateItems.get(options1).getId());
            }
        });
    }

    /**
     * The start and end hours share indexes. When the end wheel moves before the start, both are
     * reset to the start, for example start "09:00" (index 8) and end index 5 become
     * "09:00-09:00"; the tags keep the hour strings.
     */
    private void showWorkTimePicker() {
        workTimePicker = PickerDialogs2.showThreeColumnPicker(this, "工作时段",
                workTimeStartItems, workTimeEndItems, null,
                PickerDialogs2.emptyLabels, false, new TimeSelectListener() {

                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        if (options1 > options2) {
                            workTimePicker.setSelectOptions(options1, options1);
                        }

                    }
                }, new OnOptionSelectListener() {

                    @Override
                    public void onOptionSelect(int options1, final int option2, int options3, View runnable) {
                        timeLayout.setEditText(workTimeStartItems.get(options1) + "-" + workTimeEndItems.get(option2));
                        timeLayout.setTag(R.id.tag_1, workTimeStartItems.get(options1));
                        timeLayout.setTag(R.id.tag_2, workTimeEndItems.get(option2));
                    }
                });
    }

    //期望日薪
    private void showPartTimeSalaryPicker() {

        // When the maximum index is at or below the minimum, both wheels go to the minimum index.
        // Since max[i] is one step above min[i], this still gives a valid range, for example index
        // 8 gives 900-1000; the tags keep the string values.
        salaryPicker = PickerDialogs2.showThreeColumnPicker(mContext, "期望日薪", dailySalaryMinItems, dailySalaryMaxItems,
                null, PickerDialogs2.defaultLabels, true, new TimeSelectListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        if (options2 <= options1) {
                            salaryPicker.setSelectOptions(options1, options1);
                        }
                    }
                }, new OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(int option1, int option2, int options3, View view) {
                        salaryLayout.setEditText(String.format("%s-%s", dailySalaryMinItems.get(option1).toString()
                                , dailySalaryMaxItems.get(option2).toString()));
                        salaryLayout.setTag(R.id.tag_1, dailySalaryMinItems.get(option1));
                        salaryLayout.setTag(R.id.tag_2, dailySalaryMaxItems.get(option2));
                    }
                });
    }

    //期望月薪
    private void showMonthlySalaryPicker() {
        // Here only a maximum index strictly below the minimum is reset, so an equal pair such as
        // 5000-5000 is allowed.
        monthlySalaryPicker = PickerDialogs2.showThreeColumnPicker(this, "期望月薪",
                monthlySalaryMinItems,
                monthlySalaryMaxItems, null,
                PickerDialogs2.defaultLabels, true, new TimeSelectListener() {

                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        if (options1 > options2) {
                            monthlySalaryPicker.setSelectOptions(options1, options1);
                        }

                    }
                }, new OnOptionSelectListener() {

                    @Override
                    public void onOptionSelect(int options1, int option2, int options3,
                                  View runnable) {
                        salaryLayout.setEditText(monthlySalaryMinItems.get(options1)
                                + "-" + monthlySalaryMaxItems.get(option2));
                        //期望月薪最低
                        salaryLayout.setTag(R.id.tag_1, (options1 + 1) * 1000);
                        //期望月薪最高
                        salaryLayout.setTag(R.id.tag_2, (option2 + 1) * 1000);

                    }
                });
    }

    //选择求职状态
    private void showJobStatusPicker() {
        // Stores the picked status code as the row's tag and its title as the text.
        PickerDialogs2.showListPicker(mContext, "求职状态", jobStatusItems, new OnOptionSelectListener() {

            @Override
            public void onOptionSelect(int options1, final int option2, int options3, View runnable) {
                statusLayout.setEditText(jobStatusItems.get(options1).getTitle());
                statusLayout.setTag(jobStatusItems.get(options1).getId());
            }
        });
    }

    /**
     * Routes each row to its picker or chooser screen, and the two bottom buttons to saving or
     * skipping.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_status:
                showJobStatusPicker();
                break;
            case R.id.layout_type:
                showJobTypePicker();
                break;
            case R.id.layout_date:

                showWorkDatePicker();
                break;
            case R.id.layout_time:
                showWorkTimePicker();
                break;
            case R.id.layout_salary:
                // Salary needs a type first, because the type tag, parsed as an int, decides
                // between the daily and the monthly picker.
                if (typeLayout.getTag() == null) {
                    showMsg("请先选择求职类型");
                    return;
                }
                if (WorkType.PartTime.getCode() == Integer.parseInt(typeLayout.getTag().toString())
                        || WorkType.AtHome.getCode() == Integer.parseInt(typeLayout.getTag().toString())) {
                    showPartTimeSalaryPicker();
                } else {
                    showMonthlySalaryPicker();
                }
                break;
            case R.id.layout_position:
                // Request code 82 is the one onActivityResult matches for the position result.
                IntentionSelActivity.startForResult(this, false, true, 82);
                break;
            case R.id.layout_area:
                // Area results are recognised in onActivityResult by result code 85, in the branch
                // for every request other than 82, and not by request code.
                ProvinceCityActivity.start(this, ProvinceCityActivity.SHOW_TYPE_DISTRICT, 85, cityName, areaNames);
                break;
            case R.id.tv_save:
                // The complete-info flow checks the required rows first; the plain edit flow saves
                // whatever is set.
                if (isCompleteInfo) {
                    validateAndSave();
                } else {
                    saveIntention();
                }
                break;
            case R.id.tv_jump:
                // The cancel choice of this dialog leaves without saving: it opens the main screen
                // with isFromRegisterSucc and finishes this page.
                ConfirmDialog confirmDialog = new ConfirmDialog(
                        mContext,
                        "继续填写",
                        "不了，谢谢",
                        "我们将根据您填写的求职意向,为您展示更符合您期望的职位~");
                confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(mContext, MainAppActivityNew.class);
                        intent.putExtra("isFromRegisterSucc", true);
                        mContext.startActivity(intent);
                        finish();
                        callActivityInterface();
                    }
                });
                break;
        }
    }

    /**
     * Each check applies only to rows the server config marked as shown. The first missing status,
     * type, position or area stops with a toast; salary, work days and hours are never required.
     */
    private void validateAndSave() {
        if (statusLayout.getTag() == null && showJobStatus) {
            ToastUtils.showShortToast(mContext, "请选择求职状态");
            return;
        }
        if (typeLayout.getTag() == null && showJobType) {
            ToastUtils.showShortToast(mContext, "请选择求职类型");
            return;
        } else if (typeLayout.getTag() != null && showJobType && TextUtils.isEmpty(typeLayout.getTag().toString())) {
            ToastUtils.showShortToast(mContext, "请选择求职类型");
            return;
        }

        if ((jobClassifyIds == null || jobClassifyIds.length == 0) && showPosition) {
            ToastUtils.showShortToast(mContext, "请选择期望职位");
            return;
        }
        if (areaLayout.getTag(R.id.tag_1) == null && showWorkArea) {
            ToastUtils.showShortToast(mContext, "请选择工作区域");
            return;
        }

        // A city id of 0 in the area tag also counts as no area chosen.
        if (areaLayout.getTag(R.id.tag_1) != null && showWorkArea && "0".equals(areaLayout.getTag(R.id.tag_1).toString())) {
            ToastUtils.showShortToast(mContext, "请选择工作区域");
            return;
        }

        // Builds the request from the tags. Status and type are sent only when their rows are
        // shown, while every other value is sent whenever it is set.
        executeReq(new LifecycleCallback() {

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                if (statusLayout.getTag() != null && showJobStatus) {
                    jsonObject.put("expect_job_status", statusLayout.getTag().toString());
                }

                if (typeLayout.getTag() != null && showJobType) {
                    jsonObject.put("expect_job_type", typeLayout.getTag().toString());
                }

                if (jobClassifyIds != null) {
                    //押入职位id
                    jsonObject.put("job_classify_id_list", new JSONArray("[" + AppUtils.joinInts(jobClassifyIds) + "]"));
                }

                if (salaryLayout.getTag(R.id.tag_1) != null) {
                    jsonObject.put("expect_salary_min", salaryLayout.getTag(R.id.tag_1).toString());
                }

                if (salaryLayout.getTag(R.id.tag_2) != null) {
                    jsonObject.put("expect_salary_max", salaryLayout.getTag(R.id.tag_2).toString());
                }

                if (areaLayout.getTag(R.id.tag_1) != null) {
                    if (!TextUtils.isEmpty(areaLayout.getTag(R.id.tag_1).toString())) {
                        jsonObject.put("city_id", areaLayout.getTag(R.id.tag_1).toString());
                    }

                    if (areaIds != null) {
                        jsonObject.put("address_area_id_list", new JSONArray("[" + AppUtils.joinInts(areaIds) + "]"));
                    }
                } else {
                    // With no city chosen, the user's home-page city id from preferences is sent
                    // instead.
                    jsonObject.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                }

                if (dateLayout.getTag() != null) {
                    jsonObject.put("expect_work_time_type", dateLayout.getTag().toString());
                }

                if (timeLayout.getTag(R.id.tag_1) != null) {
                    jsonObject.put("expect_work_time_start", timeLayout.getTag(R.id.tag_1).toString());
                }

                if (timeLayout.getTag(R.id.tag_2) != null) {
                    jsonObject.put("expect_work_time_end", timeLayout.getTag(R.id.tag_2).toString());
                }

                // validateAndSave is only reached with isCompleteInfo true, so this always picks
                // the V2 update name.
                ServicePaymentInfo sr = executeReq(isCompleteInfo ? "shijianke_updateStuSubscribeConfigV2" : "shijianke_updateStuSubscribeConfig", jsonObject, ServicePaymentInfo.class);
                // On a failed response the server's message is shown and the page stays open with
                // its values.
                if (!sr.isSucc()) {
                    showMsg(sr.getAppErrDesc());
                    return;
                }
                // On success, the complete-info flow opens the main screen and the plain flow
                // closes. Either way the resume page is marked for refresh.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (isCompleteInfo) {
                            goToMain();
                        } else {
                            finish();
                        }
                        //刷新简历界面
                        setPageRefresh(ResumeActivityNew.class);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
            }
        });
    }

    /**
     * Saves without any checks and ignores the show flags; an unset salary is sent as 0 for both
     * bounds, while other unset values are left out.
     */
    private void saveIntention() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                if (statusLayout.getTag() != null) {
                    jsonObject.put("expect_job_status", statusLayout.getTag().toString());
                }
                if (typeLayout.getTag() != null) {
                    jsonObject.put("expect_job_type", typeLayout.getTag().toString());
                }
                if (jobClassifyIds != null) {
                    jsonObject.put("job_classify_id_list", new JSONArray("[" + AppUtils.joinInts(jobClassifyIds) + "]"));
                }
                if (salaryLayout.getTag(R.id.tag_1) != null) {
                    jsonObject.put("expect_salary_min", salaryLayout.getTag(R.id.tag_1).toString());
                } else {
                    jsonObject.put("expect_salary_min", 0);
                }
                if (salaryLayout.getTag(R.id.tag_2) != null) {
                    jsonObject.put("expect_salary_max", salaryLayout.getTag(R.id.tag_2).toString());
                } else {
                    jsonObject.put("expect_salary_max", 0);
                }
                if (areaLayout.getTag(R.id.tag_1) != null) {
                    if (!TextUtils.isEmpty(areaLayout.getTag(R.id.tag_1).toString())) {
                        jsonObject.put("city_id", areaLayout.getTag(R.id.tag_1).toString());
                    }
                    if (areaIds != null) {
                        jsonObject.put("address_area_id_list", new JSONArray("[" + AppUtils.joinInts(areaIds) + "]"));
                    }
                } else {
                    jsonObject.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                }
                if (dateLayout.getTag() != null) {
                    jsonObject.put("expect_work_time_type", dateLayout.getTag().toString());
                }
                if (timeLayout.getTag(R.id.tag_1) != null) {
                    jsonObject.put("expect_work_time_start", timeLayout.getTag(R.id.tag_1).toString());
                }
                if (timeLayout.getTag(R.id.tag_2) != null) {
                    jsonObject.put("expect_work_time_end", timeLayout.getTag(R.id.tag_2).toString());
                }

                // This method is reached only when isCompleteInfo is false, so the non-V2 update
                // name is used.
                ServicePaymentInfo sr = executeReq(isCompleteInfo ? "shijianke_updateStuSubscribeConfigV2" : "shijianke_updateStuSubscribeConfig", jsonObject, ServicePaymentInfo.class);
                if (!sr.isSucc()) {
                    showMsg(sr.getAppErrDesc());
                    return;
                } else {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (isCompleteInfo) {
                                goToMain();
                            } else {
                                finish();
                            }
                            //刷新简历界面
                            setPageRefresh(ResumeActivityNew.class);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
            }
        });
    }

    /**
     * @param isCompleteInfo 是否完善信息
     */
    public static void launch(Context fromActivity, JobSubscribeInfo subscribeInfo, boolean isCompleteInfo) {
        // The intention goes in as a Serializable extra and may be null; the flag is stored under
        // the same key onCreate reads.
        Intent intent = new Intent(fromActivity, AddIntentionActivity.class);
        intent.putExtra(IntentKeys.EXTRA_DATA_KEY, subscribeInfo);
        intent.putExtra("intent_extra_is_complete_info", isCompleteInfo);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit check as the top bar.
        confirmExit();
    }

    private void confirmExit() {
        // When the config did not allow skipping, leaving is refused with a message and the page
        // stays open.
        if (!allowExitFlag) {
            showMsg("请完善信息");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(
                mContext,
                "确定", "取消", "您还未保存，确定要退出？");
        confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                // On confirm, the complete-info flow opens the main screen before closing; the
                // plain flow just closes.
                if (isCompleteInfo) {//完善信息
                    Intent intent = new Intent(mContext, MainAppActivityNew.class);
                    intent.putExtra("isFromRegisterSucc", true);
                    mContext.startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Opens the main screen on the user-index tab with isFromRegisterSucc, closes this page and
     * turns off the transition animation.
     */
    private void goToMain() {
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.putExtra("BottomClickEnum", HomeTabType.UserIndex.getCode());
        intent.putExtra("isFromRegisterSucc", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Position result: a null intent keeps the current selection.
        if (requestCode == 82) {
            if (data == null) {
                return;
            }

            jobClassifyIds = data.getIntArrayExtra("data_ids");
            selectedTitles = data.getStringArrayExtra("data_titles");
            // If either array is missing, the whole position choice is cleared, so save sends no
            // job_classify_id_list.
            if (jobClassifyIds == null || selectedTitles == null) {
                jobClassifyIds = null;
                selectedTitles = null;
                positionLayout.setEditText("");
                return;
            }

            // Titles are joined with "、" and nothing after the last one, for example A and B give
            // "A、B".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedTitles.length; i++) {
                sb.append(selectedTitles[i]);
                sb.append(i == selectedTitles.length - 1 ? "" : "、");
            }
            positionLayout.setEditText(sb.toString());
            MainAppActivityNew.refreshPages();
            callActivityInterface();
        } else {
            // Area result: only the first city name and id are used, and district names are kept
            // for the next chooser launch.
            if (resultCode == 85) {
                data.getStringArrayExtra("provincename");
                String[] cityNames = data.getStringArrayExtra("cityname");
                areaNames = data.getStringArrayExtra("districtname");
                int[] cityIds = data.getIntArrayExtra("cityid");
                areaIds = data.getIntArrayExtra("districtid");
                String area = "";
                if (cityNames != null && cityNames.length > 0) {
                    cityName = cityNames[0];
                }
                // The first entry gives the city and its district, or the city and the whole-city
                // suffix when its id is 0; later entries only add "、" and the district. For
                // example ids 5 and 6 with districts A and B in city X give "X-A、B", while a
                // single id 0 gives "X全市".
                if (areaIds != null && areaIds.length > 0) {
                    for (int i = 0; i < areaIds.length; i++) {
                        if (i == 0) {
                            if (areaIds[i] == 0) {
                                area = area + cityNames[i] + "全市";
                            } else {
                                area = area + cityNames[i] + "-" + areaNames[i];
                            }
                        } else {
                            area = area + "、" + areaNames[i];
                        }
                    }
                    // A lone whole-city pick clears areaIds, so save sends only the city id and no
                    // district list.
                    if (areaIds.length == 1 && areaIds[0] == 0) {
                        areaIds = null;
                    }
                }
                areaLayout.setEditText(area);
                // The city tag changes only when city ids came back; validateAndSave rejects it
                // when it is 0.
                if (cityIds != null && cityIds.length > 0) {
                    cityId = cityIds[0];
                    areaLayout.setTag(R.id.tag_1, cityIds[0]);
                }
                areaLayout.setEditText(area);
            }
        }
    }
}
