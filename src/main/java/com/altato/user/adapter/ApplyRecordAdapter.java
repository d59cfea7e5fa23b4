/*
 * Binds a list of ResumeProfile application records to rows showing avatar, name, verification
 * badge, work dates and an application status text. Recycled rows reuse an ApplyViewHolder kept in
 * the row's tag, and each row also carries its record under R.id.tag_1 for code that reads the
 * row. updateData swaps the list reference and asks the list to redraw.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.TradeFinishType;
import com.altato.AppUtils;
import com.altato.TradeLoopStatus;
import com.altato.VerifyStatus;
import com.altato.user.entity.ResumeProfile;

import java.util.List;

public class ApplyRecordAdapter extends BaseAdapter implements View.OnClickListener {
    private List<ResumeProfile> records;
    private Context context;
    /**
     * Decoded lazily on the first getView and then shared by every row as the avatar shown before
     * or instead of a loaded image.
     */
    Bitmap placeholderBitmap;

    public ApplyRecordAdapter(Context context, List<ResumeProfile> searchResult) {
        this.records = searchResult;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it; null is accepted and gives a count of 0.
     */
    public void updateData(List<ResumeProfile> records) {
        this.records = records;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (records == null)
            return 0;
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so a row's record has to be read from its R.id.tag_1 tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApplyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_apply_item, null);
            holder = new ApplyViewHolder();
            holder.avatarView = convertView.findViewById(R.id.imgPho);
            holder.statusIcon = convertView.findViewById(R.id.imgUserStatus);
            holder.titleView = convertView.findViewById(R.id.txtTitle);
            holder.dateView = convertView.findViewById(R.id.txtdate);
            holder.statusView = convertView.findViewById(R.id.txtstatus);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }
        holder.record = records.get(position);
        convertView.setTag(R.id.tag_1, holder.record);
        ResumeProfile info = records.get(position);
        // The numeric trade_loop_status is mapped to the TradeLoopStatus enum that the status
        // switch below branches on.
        TradeLoopStatus status = TradeLoopStatus.valueOf(Integer.valueOf(info.trade_loop_status));
        List<Long> timeList = holder.record.stu_work_time;
        String date = "";
        // For stu_work_time_type 2 with at least two entries, the first two second-based
        // timestamps are multiplied by 1000 to milliseconds and shown as "MM/dd至MM/dd", e.g.
        // 1700000000 becomes 1700000000000 ms. Other types go through formatTimeRanges; a null
        // list, or type 2 with fewer than two entries, leaves the date empty and shows "-".
        if (timeList != null) {
            if (holder.record.stu_work_time_type == 2) {
                if (timeList.size() > 1) {
                    date = AppUtils.formatDate(holder.record.stu_work_time.get(0) * 1000, "MM/dd") + "至" + AppUtils.formatDate(holder.record.stu_work_time.get(1) * 1000, "MM/dd");
                }
            } else {
                date = AppUtils.formatTimeRanges(timeList);
            }
        }
        holder.dateView.setText(StringUtil.isEmpty(date) ? "-" : date);

        // statusView is cleared first and set only in the cases handled below.
        holder.statusView.setText("");
        // WAIT_CONFIRM shows a viewed notice once ent_read_resume_time is above 0 and the status
        // description otherwise, EMPLOYED shows its description, and FINISH shows the same hired
        // text for both Complete and NoCome; every other case stays blank.
        switch (status) {
            case WAIT_CONFIRM:
                if (info.ent_read_resume_time > 0)
                    holder.statusView.setText("简历被查看");
                else
                    holder.statusView.setText(status.getDesc());
                break;
            case EMPLOYED:
                holder.statusView.setText(status.getDesc());
                break;
            case FINISH:
                TradeFinishType finishType = TradeFinishType.valueOf(Integer.valueOf(info.trade_loop_finish_type));
                switch (finishType) {
                    case Complete:
                    case NoCome:
                        holder.statusView.setText("录用成功");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // The placeholder is set on every bind so a recycled row does not keep the previous
        // record's avatar. When a URL exists it is stored as the view's tag and then loaded over
        // the placeholder.
        if(null==placeholderBitmap)
            placeholderBitmap = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data);
        holder.avatarView.setImageBitmap(placeholderBitmap);
        String icon = info.profile_url;
        if (null != icon && icon.length() > 0) {
            holder.avatarView.setTag(icon);
            ImageLoader.display(holder.avatarView, icon, context);
        }

        holder.titleView.setText(info.true_name);
        // The badge is shown only when verify_status equals the VERIFY_SUCCESS code and is hidden
        // for every other value.
        if (info.verify_status == VerifyStatus.VERIFY_SUCCESS.getCode()) {
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Caches the row's subviews and the record it was last bound to, so scrolling does not repeat
     * findViewById.
     */
    public class ApplyViewHolder {
        public XCRoundRectImageView avatarView;
        public MyImageView statusIcon;
        public TextView titleView;
        public TextView dateView;
        public TextView statusView;
        public ResumeProfile record;
    }
}
