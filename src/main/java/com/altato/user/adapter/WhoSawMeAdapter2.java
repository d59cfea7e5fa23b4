/*
 * Lists EnterpriseProfile entries for profiles that viewed the user. Each row shows a rounded
 * photo, a name, an industry and a follow label. Tapping the follow label passes that row's
 * profile to the Callback. The rows do not change the follow state themselves.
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

import com.ralvonia.utillibrary.ImageLoader;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.EnterpriseProfile;

import java.util.List;

public class WhoSawMeAdapter2 extends BaseAdapter implements View.OnClickListener{
    private List<EnterpriseProfile> list;
    private Context context;
    private Callback callback;

    public WhoSawMeAdapter2(Context context, List<EnterpriseProfile> list, Callback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Replaces the list by reference and redraws. Null gives zero rows.
     */
    public void setList(List<EnterpriseProfile> list) {
        this.list = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) return 0;
        return list.size();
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
        WhoSawMeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_who_saw_me_layout, null);
            holder = new WhoSawMeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WhoSawMeHolder) convertView.getTag();
        }
        // The bound profile goes under tag_data and into the holder. The follow click reads it
        // from the holder.
        convertView.setTag(R.id.tag_data, holder.item = list.get(position));
        // Loads profile_url into the photo view with rounded corners of radius 5.
        ImageLoader.displayRounded(holder.photoView, holder.item.profile_url, context, 5.0F);
        // Shows ent_name, or true_name when ent_name is null or empty.
        holder.nameView.setText(TextUtils.isEmpty(holder.item.ent_name) ? holder.item.true_name : holder.item.ent_name);
        holder.descView.setText(holder.item.industry_name);
        // A status of 0 shows the not-followed label in the content colour. Any other value shows
        // the followed label in green.
        if (holder.item.student_focus_status == 0) {
            holder.followView.setText("关注");
            holder.followView.setTextColor(ContextCompat.getColor(context, R.color.text_content_zp));
        } else {
            holder.followView.setText("已关注");
            holder.followView.setTextColor(ContextCompat.getColor(context, R.color.green_home_zp));
        }
        // The listener is replaced on each bind and reads finalHolder.item when clicked. Because
        // the holder is reused, a click reports the profile currently bound to the row rather than
        // an earlier one.
        final WhoSawMeHolder finalHolder = holder;
        holder.followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.callback(finalHolder.item);
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Looks up the four child views once, in its constructor, when a row is inflated.
     */
    static class WhoSawMeHolder {
        ImageView photoView;
        TextView nameView;
        TextView descView;
        TextView followView;
        EnterpriseProfile item;

        public WhoSawMeHolder(View convertView) {
            photoView = convertView.findViewById(R.id.img_photo);
            nameView = convertView.findViewById(R.id.tv_name);
            descView = convertView.findViewById(R.id.tv_desc);
            followView = convertView.findViewById(R.id.tv_follow);
        }
    }
}
