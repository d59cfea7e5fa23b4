/*
 * Binds each entry of an apply-job list response to a reused row, turning status codes, job type
 * and distance into display text. It also routes taps on the row's buttons either to listeners the
 * caller supplies or to contact actions handled here. The adapter itself is the shared click
 * listener: getView stores the row's ApplyJobDetailEntity as the tag of each clickable view, and
 * onClick reads it back and branches on the view id. The contact branch picks the first WeChat or
 * QQ identifier it finds, offers to copy it through ConfirmDialog and then opens the matching app,
 * falling back to a phone call. Calling updateData swaps the whole response and redraws the list.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.EducationLevel;
import com.altato.TradeFinishType;
import com.altato.ServerApi;
import com.altato.TradeLoopStatus;
import com.altato.UserPrefs;
import com.altato.WorkExperience;
import com.altato.activity.PJobDetailActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ApplyJobDetailEntity;
import com.altato.user.entity.ApplyJobListResponse;

import java.util.List;

public class ApplyJobAdapter extends BaseAdapter implements View.OnClickListener {

    Context context;
    /**
     * Holds the whole response: rows come from apply_job_list, while apply_job_count_in_history is
     * a single value shared by every row that shows its history line.
     */
    ApplyJobListResponse applyData;
    private ViewClickListener questionListener;
    private ViewClickListener phoneListener;
    private ViewClickListener itemListener;
    private ViewClickListener contactListener;
    /**
     * Passed to every async toast and to the phone call, which receive it alongside their
     * messages.
     */
    MainThreadPoster toaster;

    public ApplyJobAdapter(Context context, ApplyJobListResponse applyData, MainThreadPoster tster) {
        this.applyData = applyData;
        this.context = context;
        this.toaster = tster;
    }

    /**
     * Copies the number before checking for QQ, so it is on the clipboard whether or not the app
     * can be opened.
     */
    private void copyQqNumber(String qqNumber) {
        AppUtils.copyToClipboard(context, qqNumber);
        if (AppUtils.isQqInstalled(context)) {
            ToastUtils.showShortToastAsync(context, "已复制，跳转至QQ...", toaster);
            AppUtils.openQq(context);
        } else {
            ToastUtils.showShortToastAsync(context, "已复制，您还没有安装QQ，请先安装QQ！", toaster);
        }
    }

    /**
     * Same order as the QQ case: copy first, then open WeChat only if it is installed, otherwise
     * tell the user to install it.
     */
    private void copyWechatNumber(String wechatNumber) {
        AppUtils.copyToClipboard(context, wechatNumber);
        if (AppUtils.isWeChatInstalled(context)) {
            ToastUtils.showShortToastAsync(context, "已复制，跳转至微信...", toaster);
            AppUtils.openWeChat(context);
        } else {
            ToastUtils.showShortToastAsync(context, "已复制，您还没有安装微信，请先安装微信！", toaster);
        }
    }

    /**
     * Replaces the response as a whole; notifyDataSetChanged makes the list call getCount and
     * getView again against the new data.
     */
    public void updateData(ApplyJobListResponse applyData) {
        this.applyData = applyData;
        super.notifyDataSetChanged();
    }

    public void setItemListener(ViewClickListener listener) {
        itemListener = listener;
    }

    public void setContactListener(ViewClickListener listener) {
        contactListener = listener;
    }

    @Override
    public int getCount() {
        // Returns 0 when the response or its list is null, which keeps getView from being asked
        // for a row and dereferencing either one.
        if (applyData != null && applyData.apply_job_list != null)
            return applyData.apply_job_list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Per-row cache of view lookups plus the job currently bound, so a recycled row does not
     * repeat findViewById.
     */
    public class ApplyJobHolder {
        TextView reportView;
        TextView titleView;
        TextView areaView;
        TextView dateView;
        TextView statusView;
        LinearLayout historyLayout;
        TextView historyView;
        TextView contactView;
        MyImageView grabIcon;
        ApplyJobDetailEntity job;
        ImageView loggedOutIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyJobHolder holder;
        if (convertView == null) {
            // With a null parent, the root layout_width and layout_height of user_enroll_item are
            // not turned into layout params.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.user_enroll_item, null);
            holder = new ApplyJobHolder();

            holder.reportView = convertView
                    .findViewById(R.id.text_ques);
            holder.titleView = convertView
                    .findViewById(R.id.txt_title);
            holder.areaView = convertView
                    .findViewById(R.id.txtArea);
            holder.dateView = convertView
                    .findViewById(R.id.txtDate);
            holder.historyLayout = convertView
                    .findViewById(R.id.h_ll);
            holder.historyView = convertView.findViewById(R.id.h_tv);

            // Listeners are attached once per inflated row; which job they act on comes from the
            // view tags refreshed on every bind.
            holder.reportView.setOnClickListener(this);
            holder.contactView = convertView.findViewById(R.id.tv_contact);
            holder.contactView.setOnClickListener(this);

            holder.grabIcon = convertView.findViewById(R.id.grab_icon);
            holder.statusView = convertView.findViewById(R.id.tv_status);
            holder.loggedOutIcon = convertView.findViewById(R.id.img_logged_out);

            convertView.setTag(holder);
        } else
            holder = (ApplyJobHolder) convertView.getTag();

        // The tags are set on every bind because the row may be recycled from another position;
        // the default tag keeps the holder and the tag_data key keeps the job.
        holder.job = applyData.apply_job_list.get(position);
        convertView.setTag(R.id.tag_data, holder.job);
        holder.reportView.setTag(holder.job);
        holder.contactView.setTag(holder.job);

        //未注销和已注销的
        if (holder.job.ent_account_status == 1) {
            holder.loggedOutIcon.setVisibility(View.GONE);
            holder.contactView.setVisibility(View.VISIBLE);
        } else {
            // Every ent_account_status other than 1 lands here: the logged-out icon shows and the
            // contact button is hidden, so it cannot be tapped.
            holder.loggedOutIcon.setVisibility(View.VISIBLE);
            holder.contactView.setVisibility(View.GONE);
        }

        // WAIT_CONFIRM shows arrived when confirm_on_board is 3 and enrolled otherwise; EMPLOYED
        // shows hired; FINISH depends on the finish type. A status outside these three leaves
        // statusView with whatever text it already had.
        TradeLoopStatus tradeLoopStatus = TradeLoopStatus.valueOf(holder.job.trade_loop_status);
        if (tradeLoopStatus == TradeLoopStatus.WAIT_CONFIRM) {
            if (holder.job.confirm_on_board == 3) {
                holder.statusView.setText("已到岗");
            } else
                holder.statusView.setText("已报名");
        } else if (tradeLoopStatus == TradeLoopStatus.EMPLOYED)
            holder.statusView.setText("已录用");
        else if (tradeLoopStatus == TradeLoopStatus.FINISH) {
            // Within FINISH, CancelApply, EntRefuse and NODeal each get their own text; every
            // other finish type is shown as hired.
            TradeFinishType finishType = TradeFinishType.valueOf(holder.job.trade_loop_finish_type);
            if (finishType == TradeFinishType.CancelApply)
                holder.statusView.setText("已取消");
            else if (finishType == TradeFinishType.EntRefuse)
                holder.statusView.setText("已拒绝");
            else if (finishType == TradeFinishType.NODeal)
                holder.statusView.setText("已报名");
            else
                holder.statusView.setText("已录用");
        }

        // Both branches reset background, text color, listener and text, because a reused row may
        // carry the other state. Once a job is reported, the listener is removed, so the button no
        // longer reaches questionListener.
        if (holder.job.is_complainted == 1) {
            holder.reportView
                    .setBackgroundResource(R.drawable.app_white_bg_corner_5dp_stroke_graydd);
            holder.reportView.setTextColor(ContextCompat.getColor(context,R.color.text_desc_zp));
            holder.reportView.setOnClickListener(null);
            holder.reportView.setText("举报成功");
        } else {
            holder.reportView
                    .setBackgroundResource(R.drawable.app_btn_white_bg_corner_5dp_stroke_graydd);
            holder.reportView.setTextColor(ContextCompat.getColor(context,R.color.text_content_zp));
            holder.reportView.setOnClickListener(this);
            holder.reportView.setText("举报职位");
        }
        // isShowHistory is set per job, but the count comes from the response, so every row
        // showing history displays the same number.
        if (holder.job.isShowHistory) {
            holder.historyLayout.setVisibility(View.VISIBLE);
            holder.historyView.setText("历史记录 ("
                    + applyData.apply_job_count_in_history + ")");
        } else
            holder.historyLayout.setVisibility(View.GONE);
        holder.titleView.setText(holder.job.job_title);

        // Both dates are formatted for every row, although only job_type 2 uses them.
        String startDate = AppUtils.formatDate(holder.job.deadline_time_start, "MM/dd");
        String endDate = AppUtils.formatDate(holder.job.deadline_time, "MM/dd");

        // Type 1 shows headcount and settlement text, type 2 a start-to-end date range, and type 3
        // experience and education labels. Any other job_type leaves dateView unchanged.
        switch (holder.job.job_type) {
            case 1:
                holder.dateView.setText(String.format("招%s人  %s", holder.job.recruitment_num, holder.job.salary.settlement_value));
                break;
            case 2:
                holder.dateView.setText(String.format("招%s人  %s至%s", holder.job.recruitment_num, startDate, endDate));
                break;
            case 3:
                //招聘的职位，显示经验学历
                holder.dateView.setText(String.format("招%s人  %s  %s", holder.job.recruitment_num, WorkExperience.valueOf(holder.job.work_experience).getDesc(), EducationLevel.valueOf(holder.job.academic_certificate).getDesc()));
                break;
        }

        // The location text is built once and cached on the entity, so later binds of the same job
        // skip the parsing. Entities delivered through updateData build it afresh.
        if (StringUtil.isEmpty(holder.job.LocationStr)) {
            if (StringUtil.isNotEmpty(holder.job.job_address_area_name))
                holder.job.LocationStr = holder.job.job_address_area_name;
            else
                holder.job.LocationStr = "全市";
            if (StringUtil.isNotEmpty(holder.job.distance)) {
                // parseFloat throws NumberFormatException on text that is not a number. Only
                // distances in (0, 10000] are appended: 850 uses the raw string plus m, while 2500
                // is divided to 2.5 and passed to formatOneDecimal before km. A distance of 0 or
                // 12000 appends nothing.
                float distanceValue = Float.parseFloat(holder.job.distance);
                if (distanceValue > 0 && distanceValue <= 10000) {
                    if (distanceValue < 1000)
                        holder.job.LocationStr += " ·距离" + holder.job.distance + "m";
                    else
                        holder.job.LocationStr += " ·距离" + AppUtils.formatOneDecimal(distanceValue/1000.0) + "km";
                }
            }
        }
        holder.areaView.setText(holder.job.LocationStr);

        return convertView;
    }

    /**
     * Used by the contact and report buttons; the view passed in carries the row's
     * ApplyJobDetailEntity as its tag.
     */
    public interface ViewClickListener {
        void onViewClick(View view);
    }

    public void setPhoneListener(ViewClickListener listener) {
        this.phoneListener = listener;
    }

    public void setQuestionListener(ViewClickListener listener) {
        this.questionListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Branches on the view id: tv_contact and text_ques are forwarded to their listeners,
        // while img_phone and ll_item are acted on here.
        switch (view.getId()) {
            case R.id.img_phone:
                // Channels are tried in a fixed order: WeChat official account, WeChat id, QQ
                // group, QQ number, then phone. The first non-empty one builds a ConfirmDialog
                // whose OK handler copies that value, and the branch returns, so only one channel
                // is offered per tap.
                final ApplyJobDetailEntity job = (ApplyJobDetailEntity) view.getTag();
                if (job == null)
                    return;
                if (StringUtil.isNotEmpty(job.wechat_public)) {
                    new ConfirmDialog(context, "复制", "取消", "点击复制后，您将复制此微信公众号并跳转至微信，由您搜索添加。", "微信公众号：" + job.wechat_public)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyWechatNumber(job.wechat_public);
                                }
                            });
                    return;
                }
                if (StringUtil.isNotEmpty(job.wechat_number)) {
                    new ConfirmDialog(context, "复制", "取消", "点击复制后，您将复制此微信号并跳转至微信，由您搜索添加。", "微信号：" + job.wechat_number)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyWechatNumber(job.wechat_number);
                                }
                            });
                    return;
                }
                if (StringUtil.isNotEmpty(job.qq_group)) {
                    new ConfirmDialog(context, "复制", "取消", "点击复制后，您将复制此QQ群号并跳转至QQ，由您搜索添加。", "QQ群号：" + job.qq_group)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyQqNumber(job.qq_group);
                                }
                            });
                    return;
                }
                if (StringUtil.isNotEmpty(job.qq_number)) {
                    new ConfirmDialog(context, "复制", "取消", "点击复制后，您将复制此QQ号并跳转至QQ，由您搜索添加。", "QQ号：" + job.qq_number)
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    copyQqNumber(job.qq_number);
                                }
                            });
                    return;
                }
                // Reached only when all four social fields are empty; with no phone number either,
                // the tap does nothing.
                if (StringUtil.isNotEmpty(job.contact_phone_num)) {
                    // The call is placed through ServerApi with the user's phone read from
                    // UserPrefs as the first number.
                    ServerApi.callFreePhone(context, UserPrefs.getUserPhone(context),
                            job.contact_phone_num, toaster, true, false);
                }

                break;

            case R.id.tv_contact:
                if (contactListener != null)
                    contactListener.onViewClick(view);
                break;
            case R.id.ll_item:
                // The job comes from this view's tag. FLAG_ACTIVITY_NEW_TASK lets startActivity
                // run when context is not an Activity.
                ApplyJobDetailEntity entity = (ApplyJobDetailEntity) view.getTag();
                Intent intent = new Intent(context, PJobDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("jobId", entity.job_id);
                context.startActivity(intent);
                break;

            case R.id.text_ques:
                if (questionListener != null) {
                    questionListener.onViewClick(view);
                }
                break;

            default:
                break;
        }
    }
}
