/*
 * Screen for adding or editing one work-experience entry of a resume and sending it to the server.
 * onCreate reads the intent extras before initView, which fills the fields from an existing entry
 * and builds the year/month lists for the end-date picker. Pickers and the job-category screen
 * write both a display text and a tag into each field, and saveExperience uses the tags to check
 * that a choice was made. Saving and deleting each run one named request off the UI thread and
 * post the success steps, marking the resume pages for refresh and finishing, back through
 * handler.
 */
package com.altato.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.LifecycleCallback;
import com.altato.OnDateSelectListener;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.ResumeDetail.WorkExperience;
import com.altato.activity.BaseActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.fragments.UserMeFragment;
import com.altato.lib.EditInfoLayout;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddWorkExperienceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The isFromMainResume extra read in onCreate is not set here, so screens opened through this
     * method read it as false.
     */
    public static void start(Context context,WorkExperience workExperience, boolean isEdit){
        Intent intent = new Intent(context,AddWorkExperienceActivity.class);
        intent.putExtra("WorkExperienceData",workExperience);
        intent.putExtra("isEdit",isEdit);
        context.startActivity(intent);
    }

    private EditInfoLayout companyNameLayout;
    private EditInfoLayout jobTypeLayout;
    private EditInfoLayout startTimeLayout;
    private EditInfoLayout endTimeLayout;
    private EditInfoLayout salaryLayout;
    private EditText descEdit;
    private TextView saveButton;
    private TextView deleteButton;

    /**
     * Row lists for the linked end-date picker, filled by initData: months.get(i) holds the month
     * choices for years.get(i), so both lists must keep the same length and order.
     */
    private List<String> years = new ArrayList<>();
    private List<List<String>> months = new ArrayList<>();

    private WorkExperience workExperience;
    private ImageView triangleImage;
    private boolean isEdit;
    private boolean isFromMainResume;

    private void deleteExperience() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                // The entry is deleted by its resume_experience_id, so this needs a non-null
                // workExperience; in initView only an existing entry makes the delete button
                // visible.
                JSONObject json = new JSONObject();
                json.put("resume_experience_id", workExperience.resume_experience_id);

                BaseResponse cr = executeReq("shijianke_deleteResumeExperience" ,
                        json, ServicePaymentInfo.class);
                if(!cr.isSucc()){
                    ToastUtils.showShortToast(mContext,cr.getAppErrDesc());
                    return;
                }
                // The toast and finish are posted through handler because the request result is
                // handled in this callback rather than directly in a UI event.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(mContext, "删除成功");
                        setPageRefresh(ResumeActivityNew.class);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) throws Exception {
                ToastUtils.showShortToastAsync(AddWorkExperienceActivity.this.mContext, errorMsg, handler);
            }
        });
    }

    private String formatMonth(Date date) {
        // Logs the picked time in milliseconds, then formats it as yyyy-MM, for example year and
        // month 07 become "<year>-07".
        AppUtils.logError("choice date millis: " + date.getTime());
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(date);
    }

    private void showExitConfirm() {
        // The OK listener finishes the activity without saving; the cancel button has no listener
        // and leaves the form open.
        new ConfirmDialog(mContext,"确定","取消","您还未保存，确定要退出？")
            .setOkListener(new ConfirmDialog.OnOkListener() {
                @Override
                public void onOk() {
                    finish();
                }
            });
    }
    private void saveExperience() {
        final String companyName = companyNameLayout.getText();
        // Checks run in on-screen order and stop at the first failure, so only one toast is shown
        // per tap.
        if (StringUtil.isEmpty(companyName)) {
            ToastUtils.showShortToast(mContext, "请填写公司");
            return;
        }
        // Names longer than 20 characters are rejected.
        if (companyName.length() > 20) {
            ToastUtils.showShortToast(mContext, "公司名称最长20个字符");
            return;
        }
        // A null tag means no job category was chosen: the tag is set only by the category
        // screen's result or from an existing entry.
        if (jobTypeLayout.getTag() == null){
            ToastUtils.showShortToast(mContext, "请选择职位");
            return;
        }
        final String startTime = startTimeLayout.getText();
        final String endTime = endTimeLayout.getText();
        // Both text and tag are required, because the tag is set only when a picker choice or an
        // existing entry fills the field.
        if(StringUtil.isEmpty(startTime) || startTimeLayout.getTag() == null){
            ToastUtils.showShortToast(mContext, "请选择开始日期");
            return;
        }
        if(StringUtil.isEmpty(endTime) || endTimeLayout.getTag() == null){
            ToastUtils.showShortToast(mContext, "请选择结束日期");
            return;
        }
        AppUtils.hideKeyboard(mContext);
        DialogUtil.showLoadingDialog(mContext, false, "保存中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject json = new JSONObject();
                    // The id is sent only when editing an existing entry; without it the request
                    // carries no id.
                    if(isEdit && workExperience != null){
                        json.put("resume_experience_id",workExperience.resume_experience_id);
                    }
                    // A tag whose string form is -100 leaves job_classify_id out of the request,
                    // so only job_title describes the job.
                    if(!"-100".equals(jobTypeLayout.getTag().toString()))
                        json.put("job_classify_id", jobTypeLayout.getTag().toString());
                    json.put("job_title", jobTypeLayout.getText());
                    json.put("corp_name", companyName);
                    // The dates sent are the displayed texts, not the tags: for the start date the
                    // tag holds milliseconds, while the text is yyyy-MM.
                    json.put("job_begin_year_month", startTimeLayout.getText());
                    json.put("job_end_year_month", endTimeLayout.getText());
                    json.put("salary", salaryLayout.getText());
                    if (StringUtil.isNotEmpty(descEdit.getText().toString()))
                        json.put("job_content", descEdit.getText().toString());

                    BaseResponse cr = executeReq("shijianke_postResumeExperience", json, ServicePaymentInfo.class);
                    if(cr.isSucc()){
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                showMsg("保存成功");
                                setPageRefresh(ResumeActivityNew.class);
                                setPageRefresh(UserMeFragment.class);
                                // Result code 83 tells the calling screen that a save succeeded.
                                setResult(83);
                                finish();
                            }
                        });
                    }else{
                        ToastUtils.showShortToastAsync(AddWorkExperienceActivity.this.mContext, cr.getAppErrDesc(), handler);
                    }
                }catch(Exception e){
                    ToastUtils.showShortToastAsync(AddWorkExperienceActivity.this.mContext, e.getMessage(), handler);
                }finally{
                    // Runs on success, on a server error and on an exception alike, so the loading
                    // dialog shown before the thread started is always dismissed.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    private void initData() {
        SimpleDateFormat sdfY = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfM = new SimpleDateFormat("MM");
        Date nowDate = new Date(System.currentTimeMillis());
        int curYear = Integer.valueOf(sdfY.format(nowDate));
        int curMonth = Integer.valueOf(sdfM.format(nowDate));

        // Builds one row for each year from 1969 through the current year; the current year lists
        // months only up to the current month, so if that month is 3 it gets 01, 02 and 03.
        for (int year = 1969; year <= curYear; year++) {
            years.add(year + "");
            List<String> monthList = new ArrayList<>();
            if (year == curYear) {
                for (int month = 1; month <= curMonth; month++) {
                    // %02d pads to two digits so that a year and a month join into a yyyy-MM text
                    // such as "<year>-07".
                    monthList.add(String.format("%02d", month));
                }
            } else {
                for (int month = 1; month <= 12; month++) {
                    monthList.add(String.format("%02d", month));
                }
            }
            months.add(monthList);
        }
        // Adds the 至今 row last with a single empty month, so that selectEndDate keeps this choice
        // without a month suffix.
        years.add("至今");
        List<String> monthList = new ArrayList<>();
        monthList.add("");
        months.add(monthList);
    }

    public void initView() {
        LineTop top = findViewById(R.id.lib_top);

        // The top bar's two actions map to saving and to the exit confirmation, the same as the
        // save button and the back key.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                saveExperience();
            }

            @Override
            public void onStop() {
                showExitConfirm();
            }
        });

        companyNameLayout = findViewById(R.id.layout_company_name);
        jobTypeLayout = findViewById(R.id.txtSelJobType);
        startTimeLayout = findViewById(R.id.layout_start_time);
        endTimeLayout = findViewById(R.id.layout_end_time);
        jobTypeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);

        salaryLayout = findViewById(R.id.layout_salary);
        descEdit = findViewById(R.id.edit_desc);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);

        deleteButton = findViewById(R.id.tv_delete);
        deleteButton.setOnClickListener(this);
        triangleImage = findViewById(R.id.img_triangle);
        // An existing entry fills both text and tag of each picker field, so saving without
        // changes passes the tag checks in saveExperience.
        if (workExperience != null){
            jobTypeLayout.setEditText(workExperience.job_title);
            jobTypeLayout.setTag(workExperience.job_classify_id);
            companyNameLayout.setEditText(workExperience.corp_name);
            startTimeLayout.setEditText(workExperience.job_begin_year_month);
            startTimeLayout.setTag(workExperience.job_begin_year_month);
            endTimeLayout.setEditText(workExperience.job_end_year_month);
            endTimeLayout.setTag(workExperience.job_end_year_month);
            if(StringUtil.isNotEmpty(workExperience.job_content)){
                descEdit.setText(workExperience.job_content);
            }
            salaryLayout.setEditText(workExperience.salary);
            deleteButton.setVisibility(View.VISIBLE);
            triangleImage.setVisibility(View.INVISIBLE);
        }else {
            triangleImage.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            //设置宽度并居中
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveButton.getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(mContext, 35);
            params.rightMargin = AppUtils.dpToPx(mContext, 35);
            saveButton.setLayoutParams(params);
        }

        initData();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 60 is both the request code used in onClick and the result code checked here; the chosen
        // category arrives as a RightBean under "SelData".
        if(resultCode == 60){
            RightBean rightBean = data.getParcelableExtra("SelData");
            if(rightBean == null)
                return;
            jobTypeLayout.setEditText(rightBean.getName());
            // The tag takes the bean's position, which saveExperience later sends as
            // job_classify_id unless it reads -100.
            jobTypeLayout.setTag(rightBean.getPosition());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes only through the exit confirmation, whose
        // OK finishes.
        showExitConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSelJobType:
                Intent intent = new Intent(mContext, SelJobClassActivity.class);
                startActivityForResult(intent, 60);
                break;
            case R.id.layout_start_time:
                selectStartDate();
                break;
            case R.id.layout_end_time:
                selectEndDate();
                break;
            case R.id.tv_save:
                saveExperience();
                break;
            case R.id.tv_delete:
                deleteExperience();
                break;
        }
    }

    private void selectEndDate() {
        PickerDialogs2.showLinkedPicker(mContext, "结束年月", years, months, new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int options1, int options2, int options3, View v) {
                // options1 picks the year row and options2 the month within it, so a year with
                // month 07 becomes "<year>-07" and the 至今 row keeps just 至今.
                String startDate = years.get(options1);
                String endDate = months.get(options1).get(options2);
                if (!TextUtils.isEmpty(endDate)) {
                    startDate = String.format("%s-%s", startDate, endDate);
                }
                endTimeLayout.setEditText(startDate);
                endTimeLayout.setTag(startDate);
            }
        });
    }

    private void selectStartDate() {

        PickerDialogs2.showDatePicker(this, "开始年月", new OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date, View v) {
                startTimeLayout.setEditText(formatMonth(date));
                // Unlike the end date, the tag here is the picked time in milliseconds;
                // saveExperience only checks that the tag is present.
                startTimeLayout.setTag(date.getTime());
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_experience);
        // Extras are read before initView because it prefills the form from workExperience; an
        // entry passed without isEdit is shown but saved without its id.
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        isFromMainResume = getIntent().getBooleanExtra("isFromMainResume",false);
        workExperience = (WorkExperience) getIntent().getSerializableExtra("WorkExperienceData");
        initView();
    }

}
