/*
 * Renders a job-posting card inside a chat message list and opens the job's detail screen when
 * tapped. Two layouts exist, chosen by IMFacade.isModeThirteenAgain(): getContentResId picks the
 * layout, inflateContentView looks up that layout's views into the fields, and bindContentView
 * fills them from the PostCardBean carried by the message's PostCardAttachment. All three must see
 * the same flag value, because each branch touches only the views its own layout supplies and the
 * other fields stay null. Missing values become fixed fallback texts or hidden views, and
 * onItemClick records a tracking event after navigating.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.PostCardAttachment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.WorkingTimeperiodBean;
import com.altato.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 岗位卡片
 */
public class ImMsgViewHolderPostCard extends MsgViewHolderBase {
    /**
     * Most of these views are only looked up for the default layout; in the other mode only the
     * title, salary, settlement type, area and time views are assigned, so the rest stay null
     * there.
     */
    private Guideline guideTop;
    private Guideline guideLeft;
    private ImageView ivJobType;
    private ImageView ivArrowRightSecond;
    private ImageView ivArrowRight;

    private TextView tvJobTitle;
    private TextView tvJobSalary;
    private TextView tvLookDetail;
    private TextView tvCompanyName;
    private TextView tvWorkingTimeFirst;
    private TextView tvWorkingTimeSecond;
    private TextView tvWorkingTimeThree;
    private TextView tvWorkingTimeMore;
    private TextView tvAge;
    private TextView tvEducation;
    private TextView tvExperience;
    private LinearLayout llRequirement;
    private TextView tvCity;
    private TextView tvArea;
    private TextView tvDistance;
    private Group groupCity;
    private Group groupArea;
    private Group groupDistance;
    private View viewAreaVerticalLine;
    private View viewDistanceVerticalLine;

    /**
     * Assigned only in the IMFacade.isModeThirteenAgain() layout, where it shows the combined
     * working hours and days.
     */
    private TextView tvJobSettlementType;
    private TextView tvTime;


    public ImMsgViewHolderPostCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The layout chosen here decides which ids exist, so inflateContentView and bindContentView
     * branch on the same flag to avoid looking up or touching views that are absent.
     */
    @Override
    public int getContentResId() {
        if (IMFacade.isModeThirteenAgain()) {
            return R.layout.im_zhipin_message_item_multi_post_msg;
        } else {
            return R.layout.im_message_item_multi_post_msg;
        }
    }

    @Override
    public void inflateContentView() {
        if (IMFacade.isModeThirteenAgain()) {
            tvJobTitle = findViewById(R.id.tv_job_title);
            tvJobSalary = findViewById(R.id.tv_job_salary);
            tvJobSettlementType = findViewById(R.id.tv_job_settlement_type);
            // In this layout tvArea points at R.id.tv_address, so the same field holds a different
            // view depending on the mode.
            tvArea = findViewById(R.id.tv_address);
            tvTime = findViewById(R.id.tv_time);
        } else {
            ivJobType = findViewById(R.id.iv_job_type);
            guideLeft = findViewById(R.id.guide_left);
            guideTop = findViewById(R.id.guide_top);
            tvJobTitle = findViewById(R.id.tv_job_title);
            tvJobSettlementType = findViewById(R.id.tv_job_settlement_type);
            ivArrowRight = findViewById(R.id.iv_arrow_right);
            tvJobSalary = findViewById(R.id.tv_job_salary);
            tvCompanyName = findViewById(R.id.tv_company_name);
            tvWorkingTimeFirst = findViewById(R.id.tv_working_time_first);
            tvWorkingTimeSecond = findViewById(R.id.tv_working_time_second);
            tvWorkingTimeThree = findViewById(R.id.tv_working_time_three);
            tvWorkingTimeMore = findViewById(R.id.tv_working_time_more);
            tvAge = findViewById(R.id.tv_age);
            tvEducation = findViewById(R.id.tv_education);
            tvExperience = findViewById(R.id.tv_experience);
            llRequirement = findViewById(R.id.ll_requirement);
            tvCity = findViewById(R.id.tv_city);
            viewAreaVerticalLine = findViewById(R.id.view_area_vertical_line);
            tvArea = findViewById(R.id.tv_area);
            viewDistanceVerticalLine = findViewById(R.id.view_distance_vertical_line);
            tvDistance = findViewById(R.id.tv_distance);
            groupCity = findViewById(R.id.group_city);
            groupArea = findViewById(R.id.group_area);
            groupDistance = findViewById(R.id.group_distance);
            tvLookDetail = findViewById(R.id.tv_look_detail);
            ivArrowRightSecond = findViewById(R.id.iv_arrow_right_second);
        }
    }

    @Override
    public void bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment type, and
        // data is dereferenced without a null check.
        PostCardAttachment postCardAttachment = (PostCardAttachment) message.getAttachment();
        PostCardBean data = postCardAttachment.getData();
        String dataInfo = "data:" + data.toString();

        if (IMFacade.isModeThirteenAgain()) {
            tvJobTitle.setText(data.getJob_title());
            // Three cases: an empty salary clears the text, a negotiable salary or one shorter
            // than three characters is shown as is, and anything else is split into two styled
            // spans below.
            if (TextUtils.isEmpty(data.getJob_salary())) {
                tvJobSalary.setText("");
            } else if (data.getJob_salary().contains("面议") || data.getJob_salary().length() < 3) {
                tvJobSalary.setText(data.getJob_salary());
            } else {
                // Splits the salary into all but its last three characters and the last three,
                // which get their own span settings. Example: "150元/天" becomes "150" and "元/天".
                // Salaries shorter than three characters are set as plain text above.
                SpanUtils.with(tvJobSalary).append(data.getJob_salary().substring(0, data.getJob_salary().length() - 3)).setBold().appendSpace(12)
                        .append(data.getJob_salary().substring(data.getJob_salary().length() - 3, data.getJob_salary().length())).setFontSize(12, true).setBold()
                        .create();
            }
           
            // Builds one time string from up to three ranges joined by "/", adding a separator
            // only when text already exists. Example: start "08:00", end "12:00", f_start "14:00",
            // f_end "18:00" and no s_start gives "08:00-12:00/14:00-18:00". If timeBean is null or
            // the job is not part-time, the string stays empty and falls back to the fixed text.
            WorkingTimeperiodBean timeBean = JSON.parseObject(data.getWorking_time_period(), WorkingTimeperiodBean.class);
            String timeStr = "";
            if (timeBean != null && data.isPartTimeJobType()) {
                if (!TextUtils.isEmpty(data.getWorking_time_start())) {
                    timeStr = data.getWorking_time_start() + "-" + data.getWorking_time_end() ;
                }
                if (!TextUtils.isEmpty(timeBean.getF_start())) {
                    timeStr = (TextUtils.isEmpty(timeStr) ? "" : timeStr + "/") + timeBean.getF_start() + "-" + timeBean.getF_end();
                }
                if (!TextUtils.isEmpty(timeBean.getS_start())) {
                    timeStr = (TextUtils.isEmpty(timeStr) ? "" : timeStr + "/") + timeBean.getS_start() + "-" + timeBean.getS_end();
                }
            }
             if(TextUtils.isEmpty(timeStr)){
                timeStr = "不限时间";
             }
           
            // Two spaces separate the hours from the day requirement; an apply_job_date of 0
            // yields "08:00-12:00  每天到岗".
            tvTime.setText(timeStr + "  "+  getWorkDate(data.getApply_job_date()));
            String address = data.getWorking_place();
            // A classify type of 1 replaces the working place with a fixed text, even when a place
            // is present.
            if(data.getJob_classify_type()== 1){
                address = "地点不限";
            }
            // Visibility is set on tvArea's parent rather than tvArea itself, so the whole
            // container around the address is shown or hidden together.
            if (!TextUtils.isEmpty(address)) {
                tvArea.setText(address);
                ((View)tvArea.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View)tvArea.getParent()).setVisibility(View.GONE);
            }    
            if (!TextUtils.isEmpty(data.getJob_settlement_value())) {
                tvJobSettlementType.setText(data.getJob_settlement_value());
                tvJobSettlementType.setVisibility(View.VISIBLE);
            } else {
                tvJobSettlementType.setVisibility(View.GONE);
            }
        } else {
           
            ivJobType.setImageResource(IMFacade.getJobTypeIcon(data.getJob_classify_type()));
            tvJobTitle.setText(data.getJob_title());
            if (!TextUtils.isEmpty(data.getJob_settlement_value())) {
                tvJobSettlementType.setText(data.getJob_settlement_value());
                tvJobSettlementType.setVisibility(View.VISIBLE);
            } else {
                tvJobSettlementType.setVisibility(View.GONE);
            }
            tvJobSalary.setText(data.getJob_salary());
            if (!TextUtils.isEmpty(data.getEnterprise_name())) {
                tvCompanyName.setText(data.getEnterprise_name());
                tvCompanyName.setVisibility(View.VISIBLE);
            } else {
                tvCompanyName.setVisibility(View.GONE);
            }
            WorkingTimeperiodBean timeBean = JSON.parseObject(data.getWorking_time_period(), WorkingTimeperiodBean.class);
            // The first slot is always shown in this branch, taking working_time first, then
            // start-end, then a fallback text. The second and third slots show the f and s periods
            // or are hidden.
            if (timeBean != null && data.isPartTimeJobType()) {
                if (!TextUtils.isEmpty(data.getWorking_time())) {
                    tvWorkingTimeFirst.setText(data.getWorking_time());
                    tvWorkingTimeFirst.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(data.getWorking_time_start())) {
                    tvWorkingTimeFirst.setText(data.getWorking_time_start() + "-" + data.getWorking_time_end());
                    tvWorkingTimeFirst.setVisibility(View.VISIBLE);
                } else {
                    tvWorkingTimeFirst.setText("不限时间");
                    tvWorkingTimeFirst.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(timeBean.getF_start())) {
                    tvWorkingTimeSecond.setText(timeBean.getF_start() + "-" + timeBean.getF_end());
                    tvWorkingTimeSecond.setVisibility(View.VISIBLE);
                } else {
                    tvWorkingTimeSecond.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(timeBean.getS_start())) {
                    tvWorkingTimeThree.setText(timeBean.getS_start() + "-" + timeBean.getS_end());
                    tvWorkingTimeThree.setVisibility(View.VISIBLE);
                } else {
                    tvWorkingTimeThree.setVisibility(View.GONE);
                }

                // The "more" marker appears only when both the f and s periods are shown and a t
                // period also exists, since the card has no slot for a fourth range.
                if (tvWorkingTimeSecond.getVisibility() == View.VISIBLE && tvWorkingTimeThree.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(timeBean.getT_start())) {
                    tvWorkingTimeMore.setVisibility(View.VISIBLE);
                } else {
                    tvWorkingTimeMore.setVisibility(View.GONE);
                }

                // This fallback runs after the "more" check on purpose: were it earlier, a missing
                // f period would count as visible and could wrongly show the marker.
                if (tvWorkingTimeSecond.getVisibility() == View.GONE) {
                    tvWorkingTimeSecond.setVisibility(View.VISIBLE);
                    tvWorkingTimeSecond.setText("不限时段");
                }
            } else {
                tvWorkingTimeFirst.setVisibility(View.GONE);
                tvWorkingTimeSecond.setVisibility(View.GONE);
                tvWorkingTimeThree.setVisibility(View.GONE);
                tvWorkingTimeMore.setVisibility(View.GONE);
            }

            // Age, education and experience are each always made visible, with a fixed text
            // standing in for an empty value.
            if (!TextUtils.isEmpty(data.getJob_age_limit())) {
                tvAge.setText(data.getJob_age_limit());
                tvAge.setVisibility(View.VISIBLE);
            } else {
                tvAge.setText("年龄不限");
                tvAge.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.getJob_academic_certificate())) {
                tvEducation.setText(data.getJob_academic_certificate());
                tvEducation.setVisibility(View.VISIBLE);
            } else {
                tvEducation.setText("学历不限");
                tvEducation.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.getJob_work_experience())) {
                tvExperience.setText(data.getJob_work_experience());
                tvExperience.setVisibility(View.VISIBLE);
            } else {
                tvExperience.setText("工龄不限");
                tvExperience.setVisibility(View.VISIBLE);
            }

            if (tvAge.getVisibility() == View.GONE && tvEducation.getVisibility() == View.GONE && tvExperience.getVisibility() == View.GONE) {
                llRequirement.setVisibility(View.GONE);
            } else {
                llRequirement.setVisibility(View.VISIBLE);
            }

            // City and area visibility set here can be overridden by the two blocks below, so
            // their order matters: later blocks only hide views.
            if (!TextUtils.isEmpty(data.getJob_city_name())) {
                tvCity.setText(data.getJob_city_name());
                groupCity.setVisibility(View.VISIBLE);
            } else {
                groupCity.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getJob_address_area_name())) {
                tvArea.setText(data.getJob_address_area_name());
                groupArea.setVisibility(View.VISIBLE);
            } else {
                groupArea.setVisibility(View.GONE);
            }

            // Online jobs hide all location groups regardless of what the city and area checks
            // decided above.
            if (data.isOnlineJobType()) {
                groupCity.setVisibility(View.GONE);
                groupArea.setVisibility(View.GONE);
                groupDistance.setVisibility(View.GONE);
            }

            // In the IMFacade.isTypeOne() case the card switches to the "look detail" text with
            // the second arrow and drops company and location, while otherwise the first arrow is
            // shown instead.
            if (IMFacade.isTypeOne()) {
                tvLookDetail.setVisibility(View.VISIBLE);
                ivArrowRightSecond.setVisibility(View.VISIBLE);
                ivArrowRight.setVisibility(View.GONE);
                tvCompanyName.setVisibility(View.GONE);
                groupCity.setVisibility(View.GONE);
                groupArea.setVisibility(View.GONE);
                groupDistance.setVisibility(View.GONE);
            } else {
                tvLookDetail.setVisibility(View.GONE);
                ivArrowRightSecond.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    /**
     * Calls super first, then opens the detail screen with the job id narrowed to int, while the
     * tracking map stores the uncast id. The event is sent with the fixed type "6" and the
     * P2PMessageActivity simple name as the page.
     */
    @Override
    public void onItemClick() {
        super.onItemClick();
        PostCardAttachment cardAttachment = (PostCardAttachment) message.getAttachment();
        PostCardBean data = cardAttachment.getData();
        IMFacade.cardToJobDetail(view.getContext(), (int) data.getJob_id());
        Map<String, Object> map = new HashMap<>();
        map.put("click", "点击会话窗口中的[岗位]，查看岗位详情");
        map.put("jobId", data.getJob_id());
        EventTracker.trackEvent(context, map, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
    }

    /**
     * Maps the required working-days value to display text for the time line: 0, 2, 3 and 5 have
     * their own texts, and any other value, such as 1 or 4, keeps the default "不限".
     */
    private String getWorkDate(int date){
        String ret = "不限";
        switch(date){
            case 0:
                ret = "每天到岗";
                break;
            case 2:
                ret = "2天以上";
                break;
            case 3:
                ret = "3天以上";
                break;
            case 5:
                ret = "5天以上";
                break;
        }
        return ret;
    }
}
