/*
 * Builds a job summary card from a JobEntity so it can be drawn into a bitmap. The constructor
 * inflates the layout and fills the title, headcount and salary text. It then shows or hides rows
 * by job_classify_type. Finally it measures and lays the view out at screen width, so toBitmap can
 * draw it without the view being attached to a window.
 */
package com.altato.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppLogger;
import com.altato.AppUtils;
import com.altato.EducationLevel;
import com.altato.ExperienceLevel;
import com.altato.JobEntity;
import com.altato.SalaryInfo;
import com.altato.SalaryUnit;
import com.altato.SettlementType;

public class JobCardView extends FrameLayout {
    /**
     * An Activity rather than a plain Context, because bindData reads the screen size from its
     * window manager.
     */
    private final Activity activity;
    private TextView titleView, countView, salaryView, academicView, experienceView,
        dateView, payTypeView, timeView;
    private LinearLayout fulltimeLayout;

    public JobCardView(Activity activity, JobEntity jobEntity) {
        super(activity);
        this.activity = activity;
        bindData(jobEntity);
    }

    /**
     * Runs once from the constructor; the view fields are only valid after the inflate on the next
     * line.
     */
    private void bindData(JobEntity jobItem) {
        View.inflate(activity, R.layout.job_card_view, this);

        titleView = findViewById(R.id.tv_title);
        countView = (TextView) findViewById(R.id.tv_count);
        salaryView = (TextView) findViewById(R.id.tv_salary);
        academicView = (TextView) findViewById(R.id.tv_academic);
        experienceView = (TextView) findViewById(R.id.tv_experience);
        fulltimeLayout = findViewById(R.id.ll_fulltime_job);
        dateView = (TextView) findViewById(R.id.tv_date);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        timeView = (TextView) findViewById(R.id.tv_time);

        titleView.setText(jobItem.job_title);
        // The count is formatted with %d, e.g. 5 gives "招聘人数：5 人".
        countView.setText(
            String.format("招聘人数：%d 人", jobItem.recruitment_num));

        SalaryUnit.valueOf(jobItem.salary.unit);
        SalaryInfo salary = jobItem.salary;
        StringUtil.formatRange(salary.value, salary.value_max);
        // The text shown is the entity's salaryStr field.
        salaryView.setText(jobItem.salary.salaryStr);

        // Types 1 and 2 hide the full-time block and show a work-hours row. Type 3 hides pay type,
        // dates and hours, and fills experience and education instead. Any other value only logs,
        // leaving every row visible with the layout's own text.
        switch (jobItem.job_classify_type) {
            case 1:
                dateView.setVisibility(View.GONE);
                fulltimeLayout.setVisibility(View.GONE);
                // settlement is turned into an Integer and mapped to its SettlementType, whose
                // description becomes the pay-type text.
                SettlementType settlementType = SettlementType.valueOf(
                    Integer.valueOf(jobItem.salary.settlement));
                payTypeView.setText(
                    "结算方式：" + settlementType.getDesc());

                String workHoursStr = jobItem.work_start_end_hours_str;
                // An empty or missing hours string shows "不限" instead.
                if (StringUtil.isNotEmpty(workHoursStr)) {
                    timeView.setText(
                        "工作时段：" + workHoursStr);
                } else {
                    timeView.setText("工作时段：不限");
                }
                break;
            case 2:
                fulltimeLayout.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);

                String hoursStr = jobItem.work_start_end_hours_str;
                if (StringUtil.isNotEmpty(hoursStr)) {
                    timeView.setText("工作时段：" + hoursStr);
                } else {
                    timeView.setText("工作时段：不限");
                }
                // Both dates use "M/d", so a range prints like "3/5 至 3/20".
                String startDate = AppUtils.formatDate(jobItem.working_time_start_date, "M/d");
                String endDate = AppUtils.formatDate(jobItem.working_time_end_date, "M/d");
                dateView.setText(
                    "工作时间：" + startDate + " 至 " + endDate);
                break;
            case 3:
                payTypeView.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);

                ExperienceLevel experienceLevel = ExperienceLevel.valueOf(jobItem.work_experience);
                experienceView.setText("经验要求：" + experienceLevel.getDesc());
                EducationLevel educationLevel = EducationLevel.valueOf(jobItem.academic_certificate);
                academicView.setText("学历要求：" + educationLevel.getDesc());
                break;
            default:
                AppLogger.logDebug("unknown type: " + jobItem.job_classify_type);
        }

        // 显示在剪辑图片中
        DisplayMetrics dm = new DisplayMetrics();
        // The card is sized from the display's pixel size, e.g. a 1080×2340 screen gives a card
        // 1080 px wide.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        measureAndLayout(this, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Without this the card, never attached to a window, would get no layout pass and stay 0×0.
     * The width is fixed exactly and the height may take up to 10000 px as content needs. The
     * final layout uses the measured size, e.g. 1080×620 for content that needs 620 px.
     */
    private void measureAndLayout(View v, int width, int height) {
        v.layout(0, 0, width, height);// 大小为手机屏幕的大小
        // 宽度固定为屏幕宽度，高度按内容测量
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(10000, MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Uses the size set by measureAndLayout, and a width or height of 0 makes createBitmap throw.
     * ARGB_8888 takes 4 bytes per pixel, e.g. 1080×620 is about 2.7 MB.
     */
    public Bitmap toBitmap() {
        int w = this.getWidth();
        int h = this.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /* 如果不设置canvas画布为白色，则生成透明 */
        this.layout(0, 0, w, h);
        this.draw(c);
        return bmp;
    }
}
