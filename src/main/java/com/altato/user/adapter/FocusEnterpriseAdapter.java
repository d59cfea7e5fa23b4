/*
 * Lists followed enterprises with a photo, a name, an industry and a follow toggle, and hands taps
 * on the toggle to the Callback given at construction. getView binds each profile and stores it as
 * the follow view's tag; onClick reads it back and passes it to the callback. The adapter never
 * changes app_student_focus_status itself, so the label changes only after the caller updates the
 * data and calls updateItems.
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

public class FocusEnterpriseAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<EnterpriseProfile> items;
    /**
     * Receives the EnterpriseProfile of the follow button that was tapped.
     */
    private Callback followCallback;

    public FocusEnterpriseAdapter(Context context, List<EnterpriseProfile> items, Callback followCallback) {
        this.items = items;
        this.context = context;
        this.followCallback = followCallback;
    }

    public void updateItems(List<EnterpriseProfile> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class FocusHolder {
        ImageView photoView;
        TextView nameView;
        TextView descView;
        TextView followView;
        EnterpriseProfile item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FocusHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_focus_ent, null);
            holder = new FocusHolder();
            holder.photoView = convertView.findViewById(R.id.img_photo);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.descView = convertView.findViewById(R.id.tv_desc);
            holder.followView = convertView.findViewById(R.id.tv_follow);

            convertView.setTag(holder);
        } else
            holder = (FocusHolder) convertView.getTag();
        holder.item = items.get(position);
        convertView.setTag(R.id.tag_1, holder.item);

        // A non-empty url is kept as the photo view's tag and loaded with 5-unit rounded corners.
        // A null or empty url clears the tag, cancels any pending load and shows the default
        // photo.
        String photoStr = holder.item.profile_url;
        if (photoStr != null && photoStr.length() > 0) {
            holder.photoView.setTag(photoStr);
            ImageLoader.displayRounded(holder.photoView,
                    photoStr, context, 5.0F);
        } else {
            holder.photoView.setTag(null);
            // A load still running for the photo this recycled row showed before can't land later.
            Glide.with(context).clear(holder.photoView);
            holder.photoView.setImageResource(R.drawable.icon_default_photo);
        }

        // Falls back to true_name when enterprise_name is null or empty.
        holder.nameView.setText(TextUtils.isEmpty(holder.item.enterprise_name) ? holder.item.true_name : holder.item.enterprise_name);
        holder.descView.setText(holder.item.industry_name);
        // Status 0 shows the followed label in the content color; any other value shows the follow
        // label in green.
        if (holder.item.app_student_focus_status == 0) {
            holder.followView.setText("已关注");
            holder.followView.setTextColor(ContextCompat.getColor(context, R.color.text_content_zp));
        } else {
            holder.followView.setText("关注");
            holder.followView.setTextColor(ContextCompat.getColor(context, R.color.green_home_zp));
        }
        // Listener and tag are set on every bind, so the button of a reused row always carries its
        // current profile.
        holder.followView.setOnClickListener(this);
        holder.followView.setTag(holder.item);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // A null tag means no profile is bound to the view, so the tap is ignored.
        EnterpriseProfile entity = (EnterpriseProfile) view.getTag();
        if (entity == null)
            return;
        switch (view.getId()) {
            case R.id.tv_follow:
                if (followCallback != null)
                    followCallback.callback(entity);
                break;
        }
    }
}
