/*
 * Shows job categories as toggleable items, with at most five selected at once. Each row view is
 * its own click target. onClick reads the row's holder from the view tag, flips isSel on the bound
 * JobClassifier and redraws, and getView styles each row from that flag. Selection lives in the
 * JobClassifier objects themselves, so it stays in the list the caller passed in.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobClassifier;

import java.util.List;

public class JobClassifierAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<JobClassifier> items;

    public JobClassifierAdapter(Context context, List<JobClassifier> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Counts items with isSel set, walking the whole list on every click; a null or empty list
     * gives 0.
     */
    private int countSelected(){
        int sel = 0;
        if(this.items != null && this.items.size() >= 1){
            for (JobClassifier item : this.items
            ) {
                if(item.isSel) {
                    ++sel;
                }
            }
        }
        return sel;
    }

    public void setItems(List<JobClassifier> items){
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobClassifierHolder holder;
        if (convertView == null) {
            holder = new JobClassifierHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.user_job_push_item, null);
            holder.txtContent = convertView.findViewById(R.id.txtContent);
            // The adapter is the listener for every row; the holder in the tag tells it which item
            // was tapped.
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (JobClassifierHolder) convertView.getTag();
        }
        // Rebinding item here keeps a recycled row's click pointing at the item it now shows.
        holder.item = this.items.get(position);
        // Both branches set background and text color, so a recycled row never keeps the other
        // state's styling.
        if(holder.item.isSel){
            holder.txtContent.setBackgroundResource(R.drawable.push_blue_corner);
            holder.txtContent.setTextColor(Color.parseColor("#00bcd4"));
        }else {
            holder.txtContent.setBackgroundColor(ContextCompat.getColor(context,R.color.gray_btn_press2));
            holder.txtContent.setTextColor(ContextCompat.getColor(context,R.color.text_content));
        }
        holder.txtContent.setText(holder.item.job_classfier_name);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        JobClassifierHolder holder = (JobClassifierHolder)view.getTag();
        if(holder != null && holder.item != null) {
            int maxSel = 5;
            // selecting a new item is refused once the limit is reached
            if(!holder.item.isSel && countSelected() >= maxSel){
                ToastUtils.showShortToast(context, String.format("最多可选%s个", maxSel));
                return;
            }
            holder.item.isSel = !holder.item.isSel;
            // Redraws so the toggled row picks up its new style.
            super.notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class JobClassifierHolder {
        TextView txtContent;
        JobClassifier item;
    }
}
