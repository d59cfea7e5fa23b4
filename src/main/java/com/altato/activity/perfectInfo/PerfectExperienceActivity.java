/*
 * Lets a user add one work-experience entry to a resume: choose a job class on a screen that
 * returns a result, type a company name, pick start and end months, optionally reveal salary and
 * description fields, then submit. Each field change runs updateActionState, which enables the
 * submit view only once a position, a start date and a company name are present. saveExperience
 * checks everything again, also requires an end date, and sends a one-element JSON array on a
 * background task. Results and errors reach the UI through the handler.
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

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.AppUtils;
import com.altato.BackClickListener;
import com.altato.DialogUtil;
import com.altato.OnDateSelectListener;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.fragments.UserMeFragment;
import com.altato.user.activity.SelJobClassActivity;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ResumeBaseResponse;
import com.altato.user.entity.ServicePaymentInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerfectExperienceActivity extends BaseActivity implements View.OnClickListener{
    private AppWideTitleBar titleBar;

    private EditInfoView positionInfo;
    private EditInfoView companyNameInfo;
    private EditInfoView salaryInfo;
    private EditInfoView descInfo;
    private TextView actionView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView moreView;

    /**
     * Resume data passed by launch under the extra key; it may be null, in which case initData
     * stops after building the picker lists.
     */
    private ResumeBaseResponse resumeInfo;
    private boolean hasWorkExperienceList;

    /**
     * Year labels for the end-date picker, kept index-aligned with monthList so one option1 index
     * selects both a year label and its month list.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * monthList.get(i) holds the zero-padded months selectable for yearList.get(i); the final
     * entry is a single empty string paired with the 至今 label.
     */
    private List<List<String>> monthList = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this,R.color.gradient_blue_end),0);
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_exceperience);
        resumeInfo = (ResumeBaseResponse) getIntent().getSerializableExtra("intent_extra_data");

        // initView binds every view and listener; initData then only fills the picker lists and
        // reads resumeInfo.
        initView();
        initData();
    }

    private void initData() {
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        Date date = new Date(System.currentTimeMillis());
        // The current year and month are found by formatting the current time with each pattern
        // and parsing the digits back to int.
        int currentYear = Integer.valueOf(yearFormat.format(date));
        int currentMonth = Integer.valueOf(monthFormat.format(date));

        // Each year from 1969 up to the current one gets all twelve months, except the current
        // year, which stops at the current month; with current month 3 its list is "01", "02",
        // "03".
        for(int year = 1969;year <= currentYear;year++) {
            yearList.add("" + year);

            List<String> thisMonthList = new ArrayList<>();
            if(year == currentYear) {
                for(int month = 1;month <= currentMonth;month++) {
                    thisMonthList.add(String.format("%02d",month));
                }
            } else {
                for(int month = 1;month <= 12;month++) {
                    thisMonthList.add(String.format("%02d",month));
                }
            }

            monthList.add(thisMonthList);
        }
        // Appended after the loop so it is the last picker option; its one-element month list
        // holding an empty string gives the picker a second column, and onOptionSelect then keeps
        // only the year label.
        yearList.add("至今");
        List<String> thisMonth = new ArrayList<>();
        thisMonth.add("");
        monthList.add(thisMonth);

        if(resumeInfo == null) {
            return;
        }

        // Only a value of exactly 1 sets the flag to true.
        hasWorkExperienceList = resumeInfo.fields.workExperienceInList == 1;
    }

    private void initView() {
        titleBar = findViewById(R.id.app_wide_bar);
        titleBar.setOnClickListener(new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        positionInfo = findViewById(R.id.layout_position);
        companyNameInfo = findViewById(R.id.layout_company_name);
        salaryInfo = findViewById(R.id.layout_salary);
        descInfo = findViewById(R.id.layout_desc);
        actionView = findViewById(R.id.tv_action);
        startDateView = findViewById(R.id.tv_start_date);
        endDateView = findViewById(R.id.tv_end_date);
        moreView = findViewById(R.id.tv_more);

        // tv_action gets no listener here; updateActionState attaches it only once the required
        // fields are filled.
        positionInfo.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        moreView.setOnClickListener(this);

        // The company, salary and description watchers each re-run updateActionState after every
        // edit.
        companyNameInfo.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActionState();
            }
        });

        salaryInfo.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActionState();
            }
        });

        descInfo.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActionState();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared; 60 is also the request code used when SelJobClassActivity
        // is started from onClick.
        if(resultCode == 60) {
            RightBean selBean = data.getParcelableExtra("SelData");
            if(selBean == null) {
                return;
            }

            positionInfo.setEditText(selBean.getName());
            // The tag, not the text, is what updateActionState and saveExperience test to decide
            // whether a position was chosen.
            positionInfo.setTag(selBean.getPosition());
            updateActionState();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
            case R.id.layout_position:
                intent = new Intent(mContext, SelJobClassActivity.class);
                startActivityForResult(intent, 60);
                break;
            case R.id.tv_action:
                saveExperience();
                break;
            case R.id.tv_end_date:
                // option1 indexes both yearList and monthList, and option2 indexes a month inside
                // that year's list.
                PickerDialogs2.showLinkedPicker(mContext, "结束年月", yearList, monthList, new OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(int option1, int option2, int option3, View v) {
                        String endDate = yearList.get(option1);
                        String monthDate = monthList.get(option1).get(option2);
                        // The month is empty only for the last entry, so the end text is either
                        // the year and a zero-padded month joined by "-", or the 至今 label alone.
                        if(!TextUtils.isEmpty(monthDate)) {
                            endDate = String.format("%s-%s",endDate,monthDate);
                        }

                        endDateView.setText(endDate);
                        // The tag holds the same string as the text, so saveExperience's null-tag
                        // check only fails before any end date is picked.
                        endDateView.setTag(endDate);
                        updateActionState();
                    }
                });
                break;
            case R.id.tv_more:
                // One-way reveal: no code path hides the salary and description fields again.
                moreView.setVisibility(View.GONE);
                salaryInfo.setVisibility(View.VISIBLE);
                descInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_start_date:
                PickerDialogs2.showDatePicker(this, "开始年月", new OnDateSelectListener() {
                    @Override
                    public void onDateSelect(Date date, View v) {
                        startDateView.setText(formatMonth(date));
                        // The text holds the yyyy-MM form while the tag holds epoch milliseconds;
                        // saveExperience needs both to be set.
                        startDateView.setTag(date.getTime());
                        updateActionState();
                    }
                });
                break;
        }
    }

    private String formatMonth(Date date) {
        AppUtils.logError("choice date millis: " + date.getTime());
        // The pattern is applied in the device's default time zone, so the shown month follows
        // local time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");//设置日期格式
        return df.format(date);
    }

    private void updateActionState() {
        // Resetting first means any failed check below leaves the action unselected and
        // unclickable; the end date and salary are not required at this stage.
        actionView.setOnClickListener(null);
        actionView.setSelected(false);

        if(positionInfo.getTag() == null) {
            return;
        }

        // Trimmed so a start-date text of only spaces counts as empty.
        if(TextUtils.isEmpty(startDateView.getText().toString().trim())) {
            return;
        }

        if(TextUtils.isEmpty(companyNameInfo.getText())) {
            return;
        }

        actionView.setSelected(true);
        actionView.setOnClickListener(this);
    }

    private void saveExperience() {
        // The checks run in this order, so only the first missing or invalid field produces a
        // toast.
        if(positionInfo.getTag() == null) {
            ToastUtils.showShortToast(mContext,"请选择您曾经做过的职位");
            return;
        }

        String companyName = companyNameInfo.getText();
        if(StringUtil.isEmpty(companyName)) {
            ToastUtils.showShortToast(mContext,"请填写公司名称");
            return;
        }

        // The 20 limit counts Java chars of the untrimmed text.
        if(companyName.length() > 20) {
            ToastUtils.showShortToast(mContext,"公司名称最长20个字符");
            return;
        }

        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();

        if(StringUtil.isEmpty(startDate) || startDateView.getTag() == null) {
            ToastUtils.showShortToast(mContext,"请选择开始时间");
            return;
        }

        if(StringUtil.isEmpty(endDate) || endDateView.getTag() == null) {
            ToastUtils.showShortToast(mContext,"请选择结束时间");
            return;
        }

        // The keyboard is hidden and a loading dialog is shown before the request starts; the
        // dialog is dismissed in the finally block on every outcome.
        AppUtils.hideKeyboard(mContext);
        DialogUtil.showLoadingDialog(mContext,false,"保存中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject eventJson = new JSONObject();
                    // When the position tag's string form is "-100", job_classify_id is left out
                    // while job_title is still sent.
                    if(!"-100".equals(positionInfo.getTag().toString())) {
                        eventJson.put("job_classify_id",positionInfo.getTag().toString());
                    }
                    eventJson.put("job_title",positionInfo.getText());
                    eventJson.put("corp_name",companyName);
                    eventJson.put("job_begin_year_month",startDate);
                    eventJson.put("job_end_year_month",endDate);

                    // Salary is always sent, even as empty text; job_content is added only when
                    // the description is non-empty.
                    eventJson.put("salary",salaryInfo.getText());

                    if(StringUtil.isNotEmpty(descInfo.getText())) {
                        eventJson.put("job_content",descInfo.getText());
                    }

                    // The single experience object is wrapped in a one-element array under
                    // workExperienceInList.
                    JSONArray experienceInList = new JSONArray();
                    experienceInList.put(eventJson);

                    JSONObject reqParam = new JSONObject();
                    reqParam.put("workExperienceInList",experienceInList);
                    BaseResponse ret = executeReq("shijianke_workExperienceAddService",reqParam,ServicePaymentInfo.class);
                    if(ret.isSucc()) {
                        // The success steps touch views and finish the activity, so they are
                        // posted through handler rather than run inside doInBackground.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showMsg("保存成功");
                                // Marks the resume page and the user page for refresh, then
                                // returns result code 83 before closing.
                                setPageRefresh(ResumeActivityNew.class);
                                setPageRefresh(UserMeFragment.class);

                                setResult(83);
                                finish();
                            }
                        });
                        // Returning here skips the error toast below; the finally block still
                        // dismisses the loading dialog.
                        return;
                    }

                    ToastUtils.showShortToastAsync(mContext,ret.getAppErrDesc(),handler);
                } catch (Exception ex) {
                    // Any exception, whether from building the JSON or from executeReq, is shown
                    // as a toast with its message through the handler.
                    ToastUtils.showShortToastAsync(mContext,ex.getMessage(),handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    /**
     * Stores the resume under the same extra key that onCreate reads, and starts the activity
     * without requesting a result.
     */
    public static void launch(Context context, ResumeBaseResponse resumeBaseResponse) {
        Intent intent = new Intent(context,PerfectExperienceActivity.class);
        intent.putExtra("intent_extra_data",resumeBaseResponse);
        context.startActivity(intent);
    }
}
