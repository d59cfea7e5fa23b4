/*
 * Binds EnterpriseProfile employers to rows showing a logo, a display name, an industry and a
 * follow button whose text and color reflect the follow state. Recycled rows reuse an
 * EmployerViewHolder from the view tag, and the row also carries its employer under R.id.tag_1. A
 * tap on the follow button hands that row's employer to the callback given at construction.
 * updateData swaps the list and redraws.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralvonia.utillibrary.ImageLoader;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.EnterpriseProfile;

import java.util.List;

public class EmployerAdapter extends BaseAdapter implements View.OnClickListener {

    private List<EnterpriseProfile> employers;
    private Context context;
    /**
     * May be null, in which case follow taps do nothing.
     */
    private Callback callback;

    public EmployerAdapter(Context context, List<EnterpriseProfile> searchResult, Callback callback) {
        this.employers = searchResult;
        this.context = context;
        this.callback = callback;
    }

    public void updateData(List<EnterpriseProfile> employers) {
        this.employers = employers;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (employers == null) {
            return 0;
        }
        return employers.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        EmployerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_employer_more, null);
            holder = new EmployerViewHolder();
            holder.photoView = convertView.findViewById(R.id.img_photo);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.descView = convertView.findViewById(R.id.tv_desc);
            holder.followButton = convertView.findViewById(R.id.tv_follow);
            convertView.setTag(holder);
        } else {
            holder = (EmployerViewHolder) convertView.getTag();
        }
        holder.employer = employers.get(position);
        convertView.setTag(R.id.tag_1, holder.employer);

        // With a URL the logo is loaded with corners rounded by 5.0, and the URL is stored in the
        // view's tag.
        String icon = holder.employer.profile_url;
        if (icon != null && icon.length() > 0) {
            holder.photoView.setTag(icon);
            ImageLoader.displayRounded(holder.photoView, icon, context, 5.0f);
        } else {
            holder.photoView.setTag(null);
            // A load still running for the photo this recycled row showed before can't land later.
            Glide.with(context).clear(holder.photoView);
            holder.photoView.setImageResource(R.drawable.icon_default_photo);
        }

        // The enterprise name is preferred; when it is null or empty the person's true_name is
        // shown instead.
        holder.nameView.setText(TextUtils.isEmpty(holder.employer.enterprise_name) ? holder.employer.true_name : holder.employer.enterprise_name);
        holder.descView.setText(holder.employer.industry_name);
        // A student_focus_status of 0 shows the follow prompt in green; any other value shows the
        // followed text in the content color.
        if (holder.employer.student_focus_status == 0) {
            holder.followButton.setText("关注");
            holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.green_home_zp));
        } else {
            holder.followButton.setText("已关注");
            holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.text_content_zp));
        }
        // The listener and tag are reset on every bind, so a recycled button always reports the
        // employer of the row it now shows.
        holder.followButton.setOnClickListener(this);
        holder.followButton.setTag(holder.employer);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Reads the employer from the tapped view's tag; a missing tag, or a view other than
        // tv_follow, makes the tap a no-op.
        EnterpriseProfile employer = (EnterpriseProfile) view.getTag();
        if (employer == null) {
            return;
        }
        if (view.getId() == R.id.tv_follow) {
            if (callback != null) {
                callback.callback(employer);
            }
        }
    }

    private class EmployerViewHolder {
        EnterpriseProfile employer;

        ImageView photoView;
        TextView nameView;
        TextView descView;
        TextView followButton;
    }
}
