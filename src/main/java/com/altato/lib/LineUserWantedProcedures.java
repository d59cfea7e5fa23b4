/*
 * Renders one application's progress as a numbered list of steps. The first inflation of
 * lv_user_wanted_procedures acts as the header: it is stretched to screen width and shows the
 * relative send time. The step list is chosen from the employer status, the applicant status and,
 * once both have agreed, the two evaluation statuses. Each step is then inflated from the same
 * layout into lineContent, numbered, coloured green or grey, and given alternating row
 * backgrounds. The delete listener and confirm dialog follow the same pattern as the job list.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApplyStatus;
import com.altato.AppUtils;
import com.altato.CommentStatus;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ActionCardItem;
import com.altato.user.entity.JobDetail;
import com.altato.user.entity.JobSubscribe;

import java.util.ArrayList;
import java.util.List;

public class LineUserWantedProcedures extends LinearLayout implements View.OnClickListener {

    Context context;
    private OnDelListener delListener;

    public interface OnDelListener {
        void onDelete(JobSubscribe subscribe);
    }

    public void setDelInterface(OnDelListener delListener) {
        this.delListener = delListener;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public LineUserWantedProcedures(Context context) {
        super(context);
        setContext(context);
    }

    public LineUserWantedProcedures(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public void setData(JobDetail detail) {

        // Clears previous content, so calling setData again rebuilds everything.
        this.removeAllViews();
        View view = LayoutInflater.from(context).inflate(
                R.layout.lv_user_wanted_procedures, null);
        // In the header copy, the step body is hidden and only the part containing lineMain and
        // lineContent is used.
        view.findViewById(R.id.rlContent).setVisibility(View.GONE);
        LinearLayout lineMain = view.findViewById(R.id.lineMain);
        // Casting to LinearLayout.LayoutParams fails with ClassCastException if lineMain's parent
        // in the layout is not a LinearLayout.
        LayoutParams params = (LayoutParams) lineMain.getLayoutParams();
        params.width = AppUtils.getScreenWidth(context);
        lineMain.setLayoutParams(params);

        addView(view);
        LinearLayout lineContent = (LinearLayout) view
                .findViewById(R.id.lineContent);
        ((TextView) view.findViewById(R.id.txtSendTime)).setText("投递时间：" + DateUtil.formatTimeAgo(detail.job_refresh_time));

        // Each ActionCardItem holds a title, a description and an isGreen flag. Branch order
        // decides ties: cancellations are checked before system refusals, and those before manual
        // refusals. For example, an employer Refuse combined with an applicant Cancel takes the
        // "取消投递" branch.
        List<ActionCardItem> items = new ArrayList<ActionCardItem>();
        ApplyStatus applyStatus = ApplyStatus.valueOf(detail.ent_employ_status);
        ApplyStatus agreeStatus = ApplyStatus.valueOf(detail.stu_agree_status);
        if (ApplyStatus.Cancel == applyStatus) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("雇主撤销录用", "原因：雇主已撤销了本次录用。", true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (ApplyStatus.Cancel == agreeStatus) {
            items.add(new ActionCardItem("取消投递", "原因：" + detail.stu_agree_memo, true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (ApplyStatus.RefuseSystem == applyStatus) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("超时拒绝录用",
                    "原因：雇主未及时录用简历，系统超时自动拒绝录用。", true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (ApplyStatus.RefuseSystem == agreeStatus) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("超时放弃录用",
                    "原因：兼客未及时确认上岗，系统超时自动放弃录用。", true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (ApplyStatus.Refuse == applyStatus) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("雇主拒绝录用", "原因：" + detail.ent_employ_memo,
                    true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (ApplyStatus.Refuse == agreeStatus) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("兼客放弃录用", "原因：" + detail.stu_agree_memo,
                    true));
            items.add(new ActionCardItem("工作结束", "", true));
        } else if (applyStatus == ApplyStatus.Untreated) {
            items.add(new ActionCardItem("投递成功，等待雇主回复",
                    AppUtils.formatDuration(detail.ent_default_refused_time_left) + "后雇主无回复，则自动关闭", true));
            items.add(new ActionCardItem("雇主审核是否通过", "", false));
            items.add(new ActionCardItem("兼客是否接受职位", "", false));
            items.add(new ActionCardItem("工作完后进行点评", "", false));
            items.add(new ActionCardItem("完成互评，工作结束（完成互评可产生工作履历）", "", false));
        } else if (applyStatus == ApplyStatus.Agree
                && agreeStatus == ApplyStatus.Untreated) {
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("雇主同意申请", "",
                    true));
            items.add(new ActionCardItem(
                    "请选择是否接受录用", AppUtils.formatHours(detail.stu_default_refused_time_left)
                    + "小时后默认不接受", true));
            items.add(new ActionCardItem("工作完成后进行点评", "", false));
            items.add(new ActionCardItem("完成互评，工作结束（完成互评可产生工作履历）", "", false));
        } else if (applyStatus == ApplyStatus.Agree
                && agreeStatus == ApplyStatus.Agree) {
            CommentStatus employerEvalStatus = CommentStatus
                    .valueOf(detail.ent_evalu_status);
            CommentStatus commentStatus = CommentStatus
                    .valueOf(detail.stu_evalu_status);
            items.add(new ActionCardItem("雇主已回复", "", true));
            items.add(new ActionCardItem("雇主同意申请", "", true));
            items.add(new ActionCardItem("我已接收该职位录用", "", true));
            if (commentStatus == CommentStatus.Untreated) {
                items.add(new ActionCardItem("工作完成，点评雇主", "", true));
            } else {
                items.add(new ActionCardItem("我已点评完成", "", true));
            }

            if (employerEvalStatus == CommentStatus.Untreated) {
                items.add(new ActionCardItem("等待雇主评价，工作结束", "",
                        false));
            } else {
                if (commentStatus == CommentStatus.Ok) {
                    items.add(new ActionCardItem("完成互评，工作结束（完成互评可产生工作履历）",
                            "", true));
                } else {
                    items.add(new ActionCardItem("雇主已评，工作结束", "", true));
                }
            }
        }

        // Any status pair no branch matches leaves items empty, so only the header is shown.
        for (int i = 0; i < items.size(); i++) {

            View childView = LayoutInflater.from(context).inflate(
                    R.layout.lv_user_wanted_procedures, null);
            // Step rows reuse the header layout but hide its top section.
            childView.findViewById(R.id.lineTop).setVisibility(View.GONE);
            lineContent.addView(childView);
            TextView txtIndex = childView.findViewById(R.id.txtIndex);
            // Numbering is 1-based: the first step shows "1".
            txtIndex.setText("" + (i + 1));
            TextView txtTitle = (TextView) childView
                    .findViewById(R.id.txtTitle);
            txtTitle.setText(items.get(i).title);
            TextView txtDesc = childView.findViewById(R.id.txtDesc);
            // A blank description hides its TextView, so the row shows only the title.
            if (AppUtils.isBlank(items.get(i).desc)) {
                txtDesc.setVisibility(View.GONE);
            } else {
                txtDesc.setText(items.get(i).desc);
            }

            // Pending steps get a grey title and a grey circle. Green steps keep the layout's
            // default title colour.
            if (!items.get(i).isGreen) {
                txtTitle.setTextColor(Color.parseColor("#A0A0A0"));
                txtIndex.setBackgroundResource(R.drawable.grey_circle_bg_style);
            } else {
                txtIndex.setBackgroundResource(R.drawable.green_circle_bg_style);
            }

            LinearLayout lineTxtCont = ((LinearLayout) childView
                    .findViewById(R.id.lineTxtCont));
            // Even indices (the 1st, 3rd, … step) get a light grey background and odd ones white,
            // which stripes the list.
            if (i % 2 == 0) {
                lineTxtCont.setBackgroundColor(Color.parseColor("#F7F7F7"));
            } else {
                lineTxtCont.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Builds the confirm dialog. Its OK action passes the tag of the tapped view to the listener,
     * if one is set.
     */
    private void showDeleteConfirm(final View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定", "取消",
                "确定删除该求职意向?");
        confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                if (delListener == null) {
                    return;
                }
                delListener.onDelete((JobSubscribe) view.getTag());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reacts only to views whose id is imgDel.
        if (v.getId() == R.id.imgDel) {
            showDeleteConfirm(v);
        }
    }
}
