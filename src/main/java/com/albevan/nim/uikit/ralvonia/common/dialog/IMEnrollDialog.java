/*
 * Shows a non-cancelable job enrollment dialog for a PostCardBean passed in through the fragment
 * arguments. One IMFacade mode flag decides three things together: which layout getLayoutId
 * inflates, which extra views initView looks up, and whether initData fills the screen with
 * bindZhipinJobInfo or bindJobInfo. Both binders turn empty fields into hidden views or fixed
 * fallback labels. The enroll button records an analytics event, hands the job id to
 * IMFacade.enroll and closes the dialog, while the close icon, and in the alternate layout the
 * cancel text, only close it.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.ralvonia.common.base.BaseDialogFragment;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.WorkingTimeperiodBean;
import com.altato.AnalyticsManager;

public class IMEnrollDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(3931)
    @Nullable
    ImageView ivJobType;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(4519)
    @Nullable
    TextView tvEducation;
    @BindView(4522)
    @Nullable
    TextView tvExperience;
    @BindView(3985)
    @Nullable
    LinearLayout llRequirement;
    @BindView(3865)
    @Nullable
    Group groupArea;
    @BindView(4497)
    @Nullable
    TextView tvArea;
    @BindView(4578)
    @Nullable
    TextView tvWorkingTimeFirst;
    @BindView(4580)
    @Nullable
    TextView tvWorkingTimeSecond;
    @BindView(4581)
    @Nullable
    TextView tvWorkingTimeThree;
    @BindView(4579)
    @Nullable
    TextView tvWorkingTimeMore;
    @BindView(3870)
    @Nullable
    Guideline guideTop;
    @BindView(3869)
    @Nullable
    Guideline guideLeft;

    @BindView(4496)
    @Nullable
    TextView tvAge;
    @BindView(4531)
    TextView tvJobSettlementType;
    @BindView(4506)
    @Nullable
    TextView tvCompanyName;
    @BindView(4502)
    @Nullable
    TextView tvCity;
    @BindView(4530)
    TextView tvJobSalary;
    @BindView(3867)
    @Nullable
    Group groupDistance;
    @BindView(3866)
    @Nullable
    Group groupCity;
    @BindView(4618)
    @Nullable
    View viewAreaVerticalLine;
    @BindView(4620)
    @Nullable
    View viewDistanceVerticalLine;
    @BindView(4517)
    TextView tvDistance;
    /**
     * timeView and cancelView are looked up only in the alternate mode, and tvArea is rebound
     * there; in the default mode they remain as the annotations left them.
     */
    private Window window;
    private TextView timeView;
    private TextView cancelView;

    /**
     * Read from the arguments in initData; both binders and the enroll click read it afterwards.
     */
    private PostCardBean postCard;

    private void bindJobInfo() {
        tvJobSalary.setText(postCard.getJob_salary());
        ivJobType.setImageResource(IMFacade.getJobTypeIcon(postCard.getJob_classify_type()));
        tvJobTitle.setText(postCard.getJob_title());
        if (!TextUtils.isEmpty(postCard.getJob_settlement_value())) {
            tvJobSettlementType.setText(postCard.getJob_settlement_value());
            tvJobSettlementType.setVisibility(View.VISIBLE);
        } else {
            tvJobSettlementType.setVisibility(View.GONE);
        }
        tvJobSalary.setText(postCard.getJob_salary());
        if (!TextUtils.isEmpty(postCard.getEnterprise_name())) {
            tvCompanyName.setText(postCard.getEnterprise_name());
            tvCompanyName.setVisibility(View.VISIBLE);
        } else {
            tvCompanyName.setVisibility(View.GONE);
        }
        // The period JSON carries up to three extra time slots (F, S, T). When parsing yields
        // null, or the job is not part-time, the else branch hides every time row.
        WorkingTimeperiodBean bean = JSON.parseObject(postCard.getWorking_time_period(), WorkingTimeperiodBean.class);
        if (bean != null && postCard.isPartTimeJobType()
        ) {
            // The first row prefers the ready-made working_time text. Failing that, it joins start
            // and end, such as "09:00-12:00", and otherwise shows a fixed fallback label.
            if (!TextUtils.isEmpty(postCard.getWorking_time())) {
                tvWorkingTimeFirst.setText(postCard.getWorking_time());
                tvWorkingTimeFirst.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(postCard.getWorking_time_start())) {
                    tvWorkingTimeFirst.setText(postCard.getWorking_time_start() + "-" + postCard.getWorking_time_end());
                    tvWorkingTimeFirst.setVisibility(View.VISIBLE);
                } else {
                    tvWorkingTimeFirst.setText("不限时间");
                    tvWorkingTimeFirst.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(bean.getF_start())) {
                tvWorkingTimeSecond.setText(bean.getF_start() + "-" + bean.getF_end());
                tvWorkingTimeSecond.setVisibility(View.VISIBLE);
            } else {
                tvWorkingTimeSecond.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getS_start())) {
                tvWorkingTimeThree.setText(bean.getS_start() + "-" + bean.getS_end());
                tvWorkingTimeThree.setVisibility(View.VISIBLE);
            } else {
                tvWorkingTimeThree.setVisibility(View.GONE);
            }
            // The "more" marker needs slots F and S shown plus a non-empty T slot. This check runs
            // before the fallback below, so a second row that only holds the fallback label never
            // counts as visible here.
            if (tvWorkingTimeSecond.getVisibility() == View.VISIBLE && tvWorkingTimeThree.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bean.getT_start())
            ) {
                tvWorkingTimeMore.setVisibility(View.VISIBLE);
            } else {
                tvWorkingTimeMore.setVisibility(View.GONE);
            }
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

        if (!TextUtils.isEmpty(postCard.getJob_age_limit())) {
            tvAge.setText(postCard.getJob_age_limit());
            tvAge.setVisibility(View.VISIBLE);
        } else {
            tvAge.setText("年龄不限");
            tvAge.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(postCard.getJob_academic_certificate())) {
            tvEducation.setText(postCard.getJob_academic_certificate());
            tvEducation.setVisibility(View.VISIBLE);
        } else {
            tvEducation.setText("学历不限");
            tvEducation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(postCard.getJob_work_experience())) {
            tvExperience.setText(postCard.getJob_work_experience());
            tvExperience.setVisibility(View.VISIBLE);
        } else {
            tvExperience.setText("工龄不限");
            tvExperience.setVisibility(View.VISIBLE);
        }

        // The requirement row is hidden only when all three labels are gone.
        if (tvAge.getVisibility() == View.GONE && tvEducation.getVisibility() == View.GONE && tvExperience.getVisibility() == View.GONE
        ) {
            llRequirement.setVisibility(View.GONE);
        } else {
            llRequirement.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(postCard.getJob_city_name())){
            tvCity.setText(postCard.getJob_city_name());
            groupCity.setVisibility(View.VISIBLE);

        } else {
            groupCity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(postCard.getJob_address_area_name())) {
            tvArea.setText(postCard.getJob_address_area_name());
            groupArea.setVisibility(View.VISIBLE);

        } else {
            groupArea.setVisibility(View.GONE);

        }

        // Online jobs override the city and area choices made above and also hide the distance
        // group.
        if (postCard.isOnlineJobType()) {
            groupCity.setVisibility(View.GONE);
            groupArea.setVisibility(View.GONE);
            groupDistance.setVisibility(View.GONE);
        }

    }
    /**
     * Fills the alternate layout: the title, the salary with its last three characters styled
     * apart, a combined time line, the working place and the settlement type. It reads timeView
     * and the rebound tvArea, so it has to run after initView has set them.
     */
    private void bindZhipinJobInfo() {

        tvJobTitle.setText(postCard.getJob_title());
        if (TextUtils.isEmpty(postCard.getJob_salary())) {
            tvJobSalary.setText("");
        } else {
            // Salaries containing the negotiable marker, or shorter than three characters, are
            // shown as they are; the length check keeps substring away from a negative index. For
            // a seven-character salary, the first four characters are bold, then a 12-unit space,
            // then the last three at font size 12, also bold.
            if (postCard.getJob_salary().contains("面议") || postCard.getJob_salary().length() < 3) {
                tvJobSalary.setText(postCard.getJob_salary());
            } else {
                SpanUtils.with(tvJobSalary)
                        .append(postCard.getJob_salary().substring(0, postCard.getJob_salary().length()-3)).setBold().appendSpace(12)
                        .append(postCard.getJob_salary().substring(postCard.getJob_salary().length()-3, postCard.getJob_salary().length())).setFontSize(12, true).setBold().create();
            }
        }
        String partTime = "";
        WorkingTimeperiodBean bean = JSON.parseObject(postCard.getWorking_time_period(), WorkingTimeperiodBean.class);
        if (bean != null && postCard.isPartTimeJobType()
        ) {
            // Non-empty slots are joined with "/". Start "09:00", end "12:00" and F slot
            // "14:00"-"18:00" give "09:00-12:00/14:00-18:00". An empty result becomes the fallback
            // label.
            if (!TextUtils.isEmpty(postCard.getWorking_time_start())) {
                partTime = postCard.getWorking_time_start() + "-" + postCard.getWorking_time_end();
            }
            if (!TextUtils.isEmpty(bean.getF_start())) {
                partTime = (TextUtils.isEmpty(partTime) ? "" : partTime + "/") + bean.getF_start() + "-" + bean.getF_end();
            }
            if (!TextUtils.isEmpty(bean.getS_start())) {
                partTime = (TextUtils.isEmpty(partTime) ? "" : partTime + "/") + bean.getS_start() + "-" + bean.getS_end();
            }
        }

        if (TextUtils.isEmpty(partTime)) {
            partTime = "不限时间";
        }

        timeView.setText(partTime + "  " + formatApplyDate(postCard.getApply_job_date()));
        String wokingPlace = postCard.getWorking_place();
        // Classify type 1 always shows the fixed place label in place of working_place.
        if (postCard.getJob_classify_type() == 1){
            wokingPlace = "地点不限";
        }
        // Visibility is toggled on tvArea's parent, so whatever else sits in that container is
        // shown or hidden along with the text.
        if (!TextUtils.isEmpty(wokingPlace)) {
            tvArea.setText(wokingPlace);
            ((View) tvArea.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) tvArea.getParent()).setVisibility(View.GONE);
       }
        if (!TextUtils.isEmpty(postCard.getJob_settlement_value())) {
            tvJobSettlementType.setText(postCard.getJob_settlement_value());
            tvJobSettlementType.setVisibility(View.VISIBLE);
        } else {
            tvJobSettlementType.setVisibility(View.GONE);
        }
    }
    /**
     * Maps the apply-day code to a label: 0, 2, 3 and 5 have their own text, and any other value,
     * including 1, 4 or negatives, falls back to the default label.
     */
    private String formatApplyDate(int date) {
        switch (date) {
            case 0 // 每天到岗
            :
                return "每天到岗";
            case 2  // 2天以上
            :
                return "2天以上";
            case 3  // 3天以上
            :
                return "3天以上";
            case 5  // 5天以上
            :
                return "5天以上";
            default // 不限
                    :
                return "不限";
        }
    }

    /**
     * The argument key here must match the one initData reads. The bean is stored as a
     * Serializable, so it is restored through the fragment arguments.
     */
    public static IMEnrollDialog newInstance(PostCardBean content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("args_content", content);
        IMEnrollDialog dialog = new IMEnrollDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        // The same mode flag as getLayoutId picks the binder, so each binder runs only against the
        // layout that holds its views.
        postCard = (PostCardBean) getArguments().getSerializable("args_content");
        if (IMFacade.isModeThirteenAgain()){
            bindZhipinJobInfo();
        }else {
            bindJobInfo();
        }
    }

    /**
     * Makes the window fill the parent, picks a background by mode, and blocks back-press and
     * outside-touch dismissal both on the Dialog and on the fragment.
     */
    @Override protected void initView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (IMFacade.isMode8()) {
                window.setBackgroundDrawableResource(R.drawable.im_rect_15_transparent);
            } else {
                window.setBackgroundDrawableResource(R.drawable.im_rect_5_transparent);
            }
        }
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
            setCancelable(false);
        ivHead.setImageResource(R.drawable.im_enroll_dialog_bg);
        if (IMFacade.isModeThirteenAgain()){
            // The alternate layout puts the area text under a different id, so tvArea is replaced
            // here before bindZhipinJobInfo writes to it.
            tvArea = rootView.findViewById(R.id.tv_address);
            timeView = rootView.findViewById(R.id.tv_time);
            cancelView = rootView.findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Delegating to the close icon sends the cancel text through the same dismiss
                    // path in onViewClicked.
                    ivClose.performClick();
                }
            });
        }
    }


    @OnClick({R.id.tv_enroll, R.id.iv_close})
    public void onViewClicked(View v) {
        // postCard must already be set by initData here, since enroll reads its job id. Any other
        // clicked id is ignored.
        if (v.getId() == R.id.tv_enroll) {
            AnalyticsManager.getInstance().onEvent(getContext(), "聊天页面_报名");
            IMFacade.enroll(getContext(), getChildFragmentManager(), postCard.getJob_id());
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Called by the base class to choose the layout, so the mode flag must not change between this
     * call and initView or initData.
     */
    @Override protected int getLayoutId() {
        if (IMFacade.isModeThirteenAgain()) {
            return R.layout.im_zhipin_dialog_enroll;
        }

        return R.layout.im_dialog_enroll;
    }
}
