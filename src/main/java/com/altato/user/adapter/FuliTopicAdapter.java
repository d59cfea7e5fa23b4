/*
 * Shows a list of banner images, one per advertisement entry, each scaled to the width available
 * on screen. The row's image view is cached in a FuliTopicHolder kept as the row tag, and each
 * bind loads the entry's img_url at a size derived from the screen width.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.AdvertisementEntity;

import java.util.List;

public class FuliTopicAdapter extends BaseAdapter {
    private Context context;
    private List<AdvertisementEntity> topics;

    /**
     * Replaces the list reference and redraws; a null list gives zero rows.
     */
    public void setTopics(List<AdvertisementEntity> topics) {
        this.topics = topics;
        super.notifyDataSetChanged();
    }

    public FuliTopicAdapter(Context context, List<AdvertisementEntity> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        if (topics != null) {
            return topics.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuliTopicHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fuli_topic, null);
            holder = new FuliTopicHolder();
            holder.bgImage = convertView.findViewById(R.id.img_bg);
            convertView.setTag(holder);
        } else {
            holder = (FuliTopicHolder) convertView.getTag();
        }
        AdvertisementEntity topic = topics.get(position);
        // The entry is also stored under tag_data on the row, so code holding only the row view
        // can read back which banner it shows.
        convertView.setTag(R.id.tag_data, topic);
        holder.topic = topics.get(position);
        // Width is the screen width less 32 dp, height is 0.197 of that; on a 1080 px screen where
        // 32 dp converts to 96 px, w is 984 and h is (int) 193.848 = 193.
        int w = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32f);
        int h = (int) (w * 0.197);
        ImageLoader.displaySized(holder.bgImage, topic.img_url, context, w, h);
        return convertView;
    }

    static class FuliTopicHolder {
        RoundImageView2 bgImage;
        AdvertisementEntity topic;
    }
}
