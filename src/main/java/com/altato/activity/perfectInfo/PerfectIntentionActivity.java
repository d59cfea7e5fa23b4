/*
 * Lets the user fill in a job intention (job type, positions, expected salary, work area, work
 * date type and daily work period) and posts it to the "shijianke_jobIntentionAddService" request.
 * onCreate reads the resume passed by start, and initData builds the picker option lists and shows
 * only the rows whose resume field flag is 1. Each picker or result screen stores its choice in a
 * field or in tags on its row view. updateSubmitState re-checks those values after most choices
 * and enables the save button only when every visible row it checks is filled. submit then turns
 * the stored tags into a JSON request and closes the screen on success.
 */
package com.altato.activity.perfectInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.BackClickListener;
import com.altato.JobTimeType;
import com.altato.LifecycleCallback;
import com.altato.PickerDialogs2;
import com.altato.UserPrefs;
import com.altato.WorkType;
import com.altato.activity.BaseActivity;
import com.altato.activity.IntentionSelActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.ProvinceCityActivity;
import com.altato.TimeSelectListener;
import com.altato.OnOptionSelectListener;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResumeBaseResponse;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.OptionsPicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerfectIntentionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Puts the resume under "intent_extra_data", the same key onCreate reads it back from.
     */
    public static void start(Context context, ResumeBaseResponse resumeBase) {
        Intent intent = new Intent(context, PerfectIntentionActivity.class);
        intent.putExtra("intent_extra_data", resumeBase);
        context.startActivity(intent);
    }

    private AppWideTitleBar titleBar;
    private EditInfoView typeView; // 求职类型
    private EditInfoView positionView; // 求职职位
    private EditInfoView salaryView; // 期望薪资
    private EditInfoView areaView; // 工作地点
    private EditInfoView dateView; // 工作日期
    private EditInfoView timeView; // 工作时间
    private TextView actionView; // 保存
    /**
     * Both pickers are kept in fields so their change listeners can call setSelectOptions on the
     * dialog that is already open.
     */
    private OptionsPicker daySalaryPicker,
            periodPicker; // 期望日薪、工作时段
    private ResumeBaseResponse resumeBase;
    private boolean showJobType;
    private boolean showPosition;
    private boolean showSalary;
    /**
     * This is the only flag that defaults to true. If the resume or its fields are missing,
     * initData returns early and the area row still counts as required in updateSubmitState.
     */
    private boolean showArea = true;
    private boolean showWorkDate;
    private boolean showWorkTime;
    private String cityName;

    /**
     * positionIds comes from the position screen's reply (request 82) and districtIds from the
     * area screen's reply. submit sends both arrays.
     */
    private int[] positionIds, districtIds;
    private int cityId;

    /**
     * These lists are filled once in initData. The pickers report list indices, so an index maps
     * straight to the entry at that position.
     */
    private List<PickerItem> jobTypeItems = new ArrayList<>(), workTimeItems = new ArrayList<>();
    private List<String> daySalaryMins = new ArrayList<>(), daySalaryMaxs = new ArrayList<>(),
            periodStarts = new ArrayList<>(), periodEnds = new ArrayList<>(),
            monthSalaryMins = new ArrayList<>(), monthSalaryMaxs = new ArrayList<>();

    /**
     * districtNames and cityName are passed back to the area screen when it is opened again.
     */
    private String[] positionTitles, districtNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_intention);
        // Can be null if the activity was started without the extra. initData stops before it
        // reads the fields in that case.
        resumeBase = (ResumeBaseResponse) getIntent().getSerializableExtra("intent_extra_data");
        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this,R.color.gradient_blue_end),0);
    }

    @Override
    protected void refreshMet() {

    }

    private void initView() {
        titleBar = findViewById(R.id.app_wide_bar);
        titleBar.setOnClickListener(new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        actionView = findViewById(R.id.tv_action);
        typeView = findViewById(R.id.layout_type);
        positionView = findViewById(R.id.layout_position);
        salaryView = findViewById(R.id.layout_salary);
        areaView = findViewById(R.id.layout_area);
        dateView = findViewById(R.id.layout_date);
        timeView = findViewById(R.id.layout_time);

        typeView.setOnClickListener(this);
        positionView.setOnClickListener(this);
        salaryView.setOnClickListener(this);
        areaView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        timeView.setOnClickListener(this);
    }

    private void initData() {
        // The daily minimum list is 100 to 900 in steps of 100, then 1000 to 9500 in steps of 500,
        // giving 27 entries. The maximum list is built so that maxs[i] is always one step above
        // mins[i]. For example, mins[0] is 100 and maxs[0] is 200, and mins[9] is 1000 and maxs[9]
        // is 1500.
        for (int i = 100; i < 1000; i += 100) {
            daySalaryMins.add(i + "");
        }
        for (int i = 1000; i <= 9500; i += 500) {
            daySalaryMins.add(i + "");
        }
        for (int i = 200; i < 1000; i += 100) {
            daySalaryMaxs.add(i + "");
        }

        for (int i = 1000; i <= 10000; i += 500) {
            daySalaryMaxs.add(i + "");
        }


        // Both monthly lists hold "1000" through "30000" (30 entries). The maximum list gets one
        // extra entry at index 30, so the two lists differ in length by one.
        for (int i = 1; i < 31; i++) {
            monthSalaryMins.add(i + "000");
            monthSalaryMaxs.add(i + "000");
        }
        monthSalaryMaxs.add("30000以上");

        workTimeItems.add(new PickerItem(JobTimeType.None.getCode(), JobTimeType.None.getDesc()));
        workTimeItems.add(new PickerItem(JobTimeType.Weekend.getCode(), JobTimeType.Weekend.getDesc()));
        workTimeItems.add(new PickerItem(JobTimeType.WorkDay.getCode(), JobTimeType.WorkDay.getDesc()));
        workTimeItems.add(new PickerItem(JobTimeType.SummerAndWinter.getCode(), JobTimeType.SummerAndWinter.getDesc()));
        workTimeItems.add(new PickerItem(JobTimeType.Holiday.getCode(), JobTimeType.Holiday.getDesc()));

        jobTypeItems.add(new PickerItem(WorkType.PartTime.getCode(), WorkType.PartTime.getDesc()));
        jobTypeItems.add(new PickerItem(WorkType.FullTime.getCode(), WorkType.FullTime.getDesc()));
        jobTypeItems.add(new PickerItem(WorkType.ALL.getCode(), WorkType.ALL.getDesc()));

        // 时段
        for (int i = 1; i <= 24; i++) {
            periodStarts.add(String.format("%02d:00", i));
            periodEnds.add(String.format("%02d:00", i));
        }
        // Without a resume or its fields, every show flag keeps its default and the rows keep the
        // visibility set in the layout.
        if (resumeBase == null) {
            return;
        }

        if (resumeBase.fields == null) {
            return;
        }
        // 求职类型
        showJobType = resumeBase.fields.expectJobType == 1;
        // 求职职位
        showPosition = resumeBase.fields.jobClassifyId == 1;
        // 期望薪资
        showSalary = resumeBase.fields.expectSalaryMin == 1 || resumeBase.fields.expectSalaryMax == 1;
        // 工作地点
        showArea = resumeBase.fields.addressAreaId == 1;
        // 工作日期
        showWorkDate = resumeBase.fields.expectWorkTimeType == 1;
        // 工作时间
        showWorkTime = resumeBase.fields.expectWorkTimeStart == 1 || resumeBase.fields.expectWorkTimeEnd == 1;

        typeView.setVisibility(showJobType ? View.VISIBLE : View.GONE);
        positionView.setVisibility(showPosition ? View.VISIBLE : View.GONE);
        salaryView.setVisibility(showSalary ? View.VISIBLE : View.GONE);
        areaView.setVisibility(showArea ? View.VISIBLE : View.GONE);
        dateView.setVisibility(showWorkDate ? View.VISIBLE : View.GONE);
        timeView.setVisibility(showWorkTime ? View.VISIBLE : View.GONE);

        // Seeds typeView's tag with the resume's job type even though its text stays empty. This
        // lets updateSubmitState and the salary row treat a type as already chosen. The part-time
        // and at-home codes switch the salary row to a daily wage.
        if (resumeBase.fields.jobType != null) {
            typeView.setTag(resumeBase.fields.jobType);
            if (WorkType.PartTime.getCode() == resumeBase.fields.jobType || WorkType.AtHome.getCode() == resumeBase.fields.jobType) { // 兼职日薪
                salaryView.setTitleText("期望日薪");
                salaryView.setDescHint("请选择期望日薪");
            } else {
                salaryView.setTitleText("期望月薪");
                salaryView.setDescHint("请选择期望月薪");
            }
        }

    }

    /**
     * The save button's listener and selected state are cleared first, so any early return leaves
     * it disabled. initView never gives the button a listener, so save does nothing until every
     * check here passes once.
     */
    private void updateSubmitState() {
        actionView.setOnClickListener(null);
        actionView.setSelected(false);

        if (typeView.getTag() == null && showJobType) { // 求职类型，请选择
            return;
        }

        if ((positionIds == null || positionIds.length == 0) && showPosition) { // 请选择求职职位
            return;
        }

        if (areaView.getTag(R.id.tag_1) == null && showArea) { // 请选择工作地点
            return;
        }

        // A stored city id whose string is "0" is treated the same as no city chosen.
        if (areaView.getTag(R.id.tag_1) != null && showArea && "0".equals(areaView.getTag(R.id.tag_1).toString())) { // 请选择工作地点
            return;
        }

        // The date and period rows are checked by their displayed text rather than by their tags.
        if (TextUtils.isEmpty(dateView.getText()) && showWorkDate) {// 请选择工作日期
            return;
        }

        if (TextUtils.isEmpty(timeView.getText()) && showWorkTime) { // 请选择工作时段
            return;
        }

        actionView.setSelected(true);
        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_type:
                // 求职类型
                PickerDialogs2.showListPicker(PerfectIntentionActivity.this, "求职类型", jobTypeItems, new OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(int options1, int options2, int options3, View v) {
                        // The salary text and both salary tags are cleared on every type choice,
                        // because the unit switches between daily and monthly wage. Without this,
                        // submit could send a range picked under the other unit.
                        typeView.setEditText(jobTypeItems.get(options1).getTitle());
                        typeView.setTag(jobTypeItems.get(options1).getId());
                        if (WorkType.PartTime.getCode() == jobTypeItems.get(options1).getId() || WorkType.AtHome.getCode() == jobTypeItems.get(options1).getId()) { // 兼职日薪
                            salaryView.setTitleText("期望日薪");
                            salaryView.setDescHint("请选择期望日薪");

                            salaryView.clearText();
                            salaryView.setEditText("");
                        } else {
                            salaryView.setTitleText("期望月薪");
                            salaryView.setDescHint("请选择期望月薪");

                            salaryView.clearText();
                            salaryView.setEditText("");
                        }
                        salaryView.setTag(R.id.tag_1, null);
                        salaryView.setTag(R.id.tag_2, null);
                        updateSubmitState();
                    }
                });
                break;
            case R.id.layout_position:
                // Request code 82 is the code onActivityResult matches to read the chosen position
                // ids and titles.
                IntentionSelActivity.startForResult(PerfectIntentionActivity.this, false, true, 82);
                break;
            case R.id.layout_salary:
                // The tag may hold an Integer from the resume or from PickerItem.getId, so it is
                // read through toString and parseInt. With no tag, the monthly picker is used.
                if (typeView.getTag() != null && (WorkType.PartTime.getCode() == Integer.parseInt(typeView.getTag().toString()) || WorkType.AtHome.getCode() == Integer.parseInt(typeView.getTag().toString()))) { // 兼职日薪
                    daySalaryPicker = PickerDialogs2.showThreeColumnPicker(
                            mContext,
                            "期望日薪",
                            daySalaryMins,
                            daySalaryMaxs,
                            null,
                            PickerDialogs2.defaultLabels,
                            true,
                            new TimeSelectListener() {
                                @Override
                                public void onOptionsChanged(int options1, int options2, int options3) {
                                    // 最高薪资不得低于最低薪资
                                    if (options2 <= options1) {
                                        // Keeps the maximum strictly above the minimum by moving
                                        // it to the same index, which is the next step up. For
                                        // example, min index 9 (1000) with max index 3 (500) snaps
                                        // the max to index 9 (1500).
                                        daySalaryPicker.setSelectOptions(options1, options1);
                                    }
                                }
                            },
                            new OnOptionSelectListener() {
                                @Override
                                public void onOptionSelect(int options1, int option2, int options3, View v) {
                                    // Here the tags store the list strings themselves, while the
                                    // monthly picker stores computed integers. submit sends either
                                    // one through toString.
                                    salaryView.setEditText(String.format("%s-%s", daySalaryMins.get(options1), daySalaryMaxs.get(option2)));
                                    salaryView.setTag(R.id.tag_1, daySalaryMins.get(options1));
                                    salaryView.setTag(R.id.tag_2, daySalaryMaxs.get(option2));
                                    updateSubmitState();
                                }
                            }
                    );
                } else {// 期望月薪
                    showMonthSalaryPicker();
                }
                break;
            case R.id.layout_area: // 期望城市

                // The area screen gets the previously chosen city and district names.
                // onActivityResult handles its reply by checking resultCode for 85.
                ProvinceCityActivity.start(PerfectIntentionActivity.this, ProvinceCityActivity.SHOW_TYPE_DISTRICT, 85, cityName, districtNames);
                break;
            case R.id.layout_date: // 日期
                showWorkTimeDialog();
                break;
            case R.id.layout_time: // 时段
                showWorkPeriodPicker();
                break;
            case R.id.tv_action:
                submit();
                break;
        }
    }

    /**
     * Stores the chosen JobTimeType code as the date row's tag, which submit sends as
     * expectWorkTimeType.
     */
    private void showWorkTimeDialog() {

        PickerDialogs2.showListPicker(PerfectIntentionActivity.this, "工作时间", workTimeItems, new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int options1, int options2, int options3, View v) {
                dateView.setEditText(workTimeItems.get(options1).getTitle());
                dateView.setTag(workTimeItems.get(options1).getId());
                updateSubmitState();
            }
        });

    }

    /**
     * Start and end may be the same hour, but the end may not come before the start.
     */
    private void showWorkPeriodPicker() {
        periodPicker = PickerDialogs2.showThreeColumnPicker(
                PerfectIntentionActivity.this,
                "工作时段",
                periodStarts,
                periodEnds,
                null,
                PickerDialogs2.emptyLabels,
                false,
                new TimeSelectListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        // 结束时段不得早于开始时段
                        if (options1 > options2) {
                            // For example, start index 8 ("09:00") with end index 6 ("07:00")
                            // resets the end to "09:00".
                            periodPicker.setSelectOptions(options1, options1);
                        }
                    }
                }, new OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(int options1, int options2, int options3, View v) {
                        timeView.setEditText(periodStarts.get(options1) + "-" + periodEnds.get(options2));
                        timeView.setTag(R.id.tag_1, periodStarts.get(options1));
                        timeView.setTag(R.id.tag_2, periodEnds.get(options2));
                        updateSubmitState();
                    }
                });
    }

    /**
     * The listener refers to the monthSalaryPicker field, which is assigned only after
     * showThreeColumnPicker returns. Unlike the other pickers, a choice here does not call
     * updateSubmitState; salary is not among its checks anyway.
     */
    private void showMonthSalaryPicker() {
        OptionsPicker pickerDialog = PickerDialogs2.showThreeColumnPicker(
                PerfectIntentionActivity.this,
                "期望月薪",
                monthSalaryMins,
                monthSalaryMaxs,
                null,
                PickerDialogs2.defaultLabels,
                true,
                new TimeSelectListener() {
                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {
                        if (options1 > options2) {
                            monthSalaryPicker.setSelectOptions(options1, options1);
                        }
                    }
                },
                new OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(int options1, int option2, int options3, View v) {
                        String minSalary = monthSalaryMins.get(options1);
                        String maxSalary = monthSalaryMaxs.get(option2);
                        salaryView.setEditText(minSalary + "-" + maxSalary);
                        // 按列表下标换算为薪资数值
                        salaryView.setTag(R.id.tag_1, (options1 + 1) * 1000);
                        salaryView.setTag(R.id.tag_2, (option2 + 1) * 1000);
                    }
                }
        );
        monthSalaryPicker = pickerDialog;
    }

    private OptionsPicker monthSalaryPicker;

    /**
     * 意向求职
     */
    private void submit() {
        // onFinish builds the request from the stored tags and then calls the synchronous
        // executeReq overload, which returns the parsed ServicePaymentInfo. Each field is added
        // only when its row is shown and a value exists.
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject param = new JSONObject();

                // 求职类型
                if (typeView.getTag() != null && showJobType) {
                    param.put("expectJobType", typeView.getTag().toString());
                }

                if (positionIds != null && showPosition) { //  求职职位
                    // The position ids are joined with AppUtils.joinInts, wrapped in brackets and
                    // parsed into a JSONArray.
                    param.put("job_classify_id_list", new JSONArray("[" + AppUtils.joinInts(positionIds) + "]"));

                }

                if (salaryView.getTag(R.id.tag_1) != null && showSalary) { // 最小期望薪资(包含“期望日薪”)
                    param.put("expectSalaryMin", salaryView.getTag(R.id.tag_1).toString());
                }

                if (salaryView.getTag(R.id.tag_2) != null && showSalary) { // 最大期望薪资(包含“期望日薪”)
                    param.put("expectSalaryMax", salaryView.getTag(R.id.tag_2).toString());
                }

                // Sends the chosen city id, and the district list only when districtIds is
                // non-null. districtIds is nulled when only the whole city was picked. With no
                // city tag, it falls back to the user's saved index city id.
                if (showArea) { // 工作地点
                    if (areaView.getTag(R.id.tag_1) != null) {
                        if (!TextUtils.isEmpty(areaView.getTag(R.id.tag_1).toString())) {
                            param.put("city_id", areaView.getTag(R.id.tag_1).toString());
                        }

                        if (districtIds != null)
                            param.put("address_area_id_list", new JSONArray("[" + AppUtils.joinInts(districtIds) + "]"));
                    } else
                        param.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                }

                if (dateView.getTag() != null && showWorkDate) { // 工作日期
                    param.put("expectWorkTimeType", dateView.getTag().toString());
                }

                if (timeView.getTag(R.id.tag_1) != null && showWorkTime) { // 工作时间start
                    param.put("expectWorkTimeStart", timeView.getTag(R.id.tag_1).toString());
                }

                if (timeView.getTag(R.id.tag_2) != null && showWorkTime) { // 工作时间end
                    param.put("expectWorkTimeEnd", timeView.getTag(R.id.tag_2).toString());
                }

                BaseResponse backInfo = (ServicePaymentInfo) PerfectIntentionActivity.this.executeReq(
                        "shijianke_jobIntentionAddService", param, ServicePaymentInfo.class);

                // On failure the error text is shown and the screen stays open with the user's
                // choices intact.
                if (!backInfo.isSucc()) {
                    showMsg(backInfo.getAppErrDesc());
                    return;
                }

                // finish is posted through handler, so it runs on that handler's thread rather
                // than directly inside the request callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                    }
                });
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 82) {
            if (data == null) {
                return;
            }
            this.positionIds = data.getIntArrayExtra("data_ids");

            this.positionTitles = data
                    .getStringArrayExtra("data_titles");

            // If either array is missing, both are cleared together so ids and titles never get
            // out of step. This returns before updateSubmitState runs.
            if (positionIds == null || positionTitles == null) {
                positionIds = null;
                positionTitles = null;

                positionView.setEditText("");
                return;
            }

            // Joins the titles with "、". For example, ["A", "B", "C"] becomes "A、B、C", with no
            // separator after the last title.
            StringBuilder industry = new StringBuilder();
            for (int m = 0; m < positionTitles.length; m++) {
                industry.append(positionTitles[m]).append(
                        (m == positionTitles.length - 1) ? "" : "、");
            }

            positionView.setEditText(industry.toString());

            // After the button state is updated, the main pages are refreshed and
            // callActivityInterface runs.
            updateSubmitState();
            MainAppActivityNew.refreshPages();
            callActivityInterface();

            return;
        }

        if (resultCode == 85) {


            data.getStringArrayExtra("provincename");
            String[] cityNames = data.getStringArrayExtra("cityname");
            districtNames = data.getStringArrayExtra("districtname");
            int[] cityids = data.getIntArrayExtra("cityid");
            districtIds = data.getIntArrayExtra("districtid");


            if (cityNames != null && cityNames.length > 0) {
                cityName = cityNames[0];
            }

            String ss = "";
            if (districtIds != null && districtIds.length > 0) {
                // The first entry starts with the city name: a district id of 0 gives "<city>全市",
                // otherwise "<city>-<district>". Later entries add only "、<district>". For
                // example, ids [5, 7] give "City-D1、D2". Only cityNames[0] is ever read.
                for (int i = 0; i < districtIds.length; i++) {

                    if (i == 0) {
                        if (districtIds[i] == 0) {
                            ss += cityNames[i] + "全市";
                        } else {
                            ss += cityNames[i] + "-" + districtNames[i];
                        }
                    } else {
                        ss += "、" + districtNames[i];
                    }

                }

                // 只选了全市时不传区域
                if (districtIds.length == 1 && districtIds[0] == 0) {
                    districtIds = null;
                }
            }


            areaView.setEditText(ss);
            // The first city id becomes the area row's tag_1, which both updateSubmitState and
            // submit read.
            if (cityids != null && cityids.length > 0) {
                cityId = cityids[0];
                areaView.setTag(R.id.tag_1, cityids[0]);
            }
            areaView.setEditText(ss);
            updateSubmitState();
        }
    }

}
