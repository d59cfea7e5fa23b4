/*
 * Shows reward entries with a user avatar, a title and an amount. The constructor and
 * updateRewards keep a shallow copy of the given list: later adds or removes on the caller's list
 * do not reach the adapter until updateRewards runs again, while the RewardItem objects themselves
 * are shared. A placeholder bitmap decoded once in the constructor is reused for every row without
 * an avatar url.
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
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.RewardItem;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends BaseAdapter {

    private Context context;
    private List<RewardItem> rewards;
    private Bitmap placeholderBitmap;

    public RewardAdapter(Context context, List<RewardItem> rewards) {
        this.context = context;
        placeholderBitmap = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data);
        if (rewards == null) {
            this.rewards = rewards;
        } else {
            // The cast requires an ArrayList; any other List implementation throws
            // ClassCastException. A null list is kept as null and counted as empty by getCount.
            this.rewards = (List<RewardItem>) ((ArrayList<RewardItem>) rewards).clone();
        }
    }

    public void updateRewards(List<RewardItem> items) {
        if (items == null) {
            this.rewards = items;
        } else {
            this.rewards = (List<RewardItem>) ((ArrayList<RewardItem>) items).clone();
        }
        // Copies the new list the same way as the constructor, then redraws.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (rewards == null)
            return 0;
        else
            return rewards.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class RewardHolder {
        XCRoundRectImageView headView;
        TextView contentView;
        TextView moneyView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardHolder holder;
        if (convertView == null) {
            holder = new RewardHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_money_reward, null);
            holder.headView = (XCRoundRectImageView) convertView
                    .findViewById(R.id.img_headportrait);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.moneyView = (TextView) convertView
                    .findViewById(R.id.txtMoney);
            convertView.setTag(holder);
        } else
            holder = (RewardHolder) convertView.getTag();
        RewardItem reward = rewards.get(position);
        // A row without a url gets the shared placeholder, which also replaces any avatar a reused
        // row was showing.
        if (StringUtil.isNotEmpty(reward.user_profile_url))
            ImageLoader.display(holder.headView, reward.user_profile_url, context);
        else
            holder.headView.setImageBitmap(placeholderBitmap);
        holder.contentView.setText(reward.item_title);
        // actual_amount is divided by 100 before formatting, so 1250 becomes 12.5 and then goes to
        // formatTwoDecimals.
        holder.moneyView.setText(AppUtils.formatTwoDecimals(reward.actual_amount / 100.0));

        return convertView;
    }
}
