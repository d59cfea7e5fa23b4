/*
 * Lists punch-clock records for people, each with avatar, sex icon, name, time, location and a
 * status area. getView picks one of three status states for each record. Tapping the punch button
 * hands its record to the Callback registered with setCallback. Rows are recycled through
 * PunchClockHolder, and the avatar placeholder bitmap is decoded once and shared.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.Gender;
import com.altato.user.entity.PunchClockEntity;

import java.util.List;

public class PunchClockAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Decoded lazily on first bind, then reused for every row's avatar.
     */
    Bitmap placeholderBitmap;

    private List<PunchClockEntity> items;
    /**
     * Receives the record whose punch button was tapped; with no callback set, taps are ignored.
     */
    Callback callback;

    public PunchClockAdapter(Context context, List<PunchClockEntity> items) {

        this.items = items;
        this.context = context;
    }

    public void setItems(List<PunchClockEntity> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PunchClockHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.punch_clock_item_layout, null);
            holder = new PunchClockHolder();
            holder.imgPhoto = convertView.findViewById(R.id.imgPho);
            holder.txtName = convertView.findViewById(R.id.tv_name);
            holder.txtTime = convertView.findViewById(R.id.tv_time);
            holder.txtPlace = convertView.findViewById(R.id.tv_place);
            holder.llRight = convertView.findViewById(R.id.ll_right);
            holder.tvNoPunch = convertView.findViewById(R.id.tv_no_punch);
            holder.tvPunch = convertView.findViewById(R.id.tv_punch);
            holder.imgSex = convertView.findViewById(R.id.img_sex);
            // The adapter is the click listener for every row's punch button; the record comes
            // from that button's tag, refreshed on each bind.
            holder.tvPunch.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (PunchClockHolder) convertView.getTag();
        }
        holder.item = this.items.get(position);
        // entity is the same element as holder.item.
        PunchClockEntity entity = this.items.get(position);
        holder.tvPunch.setTag(holder.item);
        // All three status views are hidden first, so exactly one is shown below whatever the
        // recycled row showed before.
        holder.llRight.setVisibility(View.GONE);
        holder.tvPunch.setVisibility(View.GONE);
        holder.tvNoPunch.setVisibility(View.GONE);
        // Any value other than Gender.boy gets the female icon.
        Gender sex = Gender.valueOf(entity.sex);
        if (sex == Gender.boy) {
            holder.imgSex.setImageResource(R.drawable.icon_sex_male);
        } else {
            holder.imgSex.setImageResource(R.drawable.icon_sex_female);
        }
        // Status 0 on an expired record shows the no-punch text, and status 0 otherwise shows the
        // punch button. Any other status shows the right-hand block. Example: status 0 with
        // isExpired false shows tvPunch.
        if (entity.punch_the_clock_status == 0) {
            if (entity.isExpired) {
                holder.tvNoPunch.setVisibility(View.VISIBLE);
            } else {
                holder.tvPunch.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llRight.setVisibility(View.VISIBLE);
        }
        // Only the hour and minute of the punch time are shown.
        String time = AppUtils.formatDate(entity.punch_the_clock_time, "HH:mm");
        holder.txtTime.setText(time);

        if (this.placeholderBitmap == null) {
            this.placeholderBitmap = BitmapUtil.decodeResource(this.context, R.drawable.user_photo_no_data);
        }
        // A load still running for the photo this recycled row showed before is cancelled first,
        // so it can't land later. The placeholder is always set. With a null or empty URL no load
        // starts, so the placeholder stays.
        Glide.with(this.context).clear(holder.imgPhoto);
        holder.imgPhoto.setImageBitmap(this.placeholderBitmap);
        String profileUrl = entity.profile_url;
        if (profileUrl != null && profileUrl.length() > 0) {
            // The URL is stored as the view's tag before the load starts.
            holder.imgPhoto.setTag(profileUrl);
            ImageLoader.display(holder.imgPhoto, profileUrl, this.context);
        }
        holder.txtName.setText(entity.true_name);
        holder.txtPlace.setText(entity.punch_the_clock_location);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the punch button's id is handled; the cast relies on the record tag set in getView.
        if (v.getId() == R.id.tv_punch) {
            if (callback != null) {
                PunchClockEntity item = (PunchClockEntity) v.getTag();
                callback.callback(item);
            }
        }
    }

    /**
     * Public holder fields, refreshed on every bind.
     */
    public class PunchClockHolder {
        public MyImageView imgPhoto, imgSex;
        public TextView txtName, txtTime, txtPlace, tvPunch, tvNoPunch;
        public LinearLayout llRight;
        public PunchClockEntity item;
    }
}
