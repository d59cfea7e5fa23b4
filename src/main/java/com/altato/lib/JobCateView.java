/*
 * Shows job categories in a grid where one entry at a time is highlighted. Each row's label is
 * tagged with a ViewHolder carrying its position and item. A label click reports the item to the
 * Callback, records the position as selectedIndex and refreshes the adapter. getView then paints
 * the highlighted style for that position and the normal style for the rest.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.JobClassifier;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 求职意向的 分类
 */
public class JobCateView extends LinearLayout implements View.OnClickListener {
    Context context;
    CateAdapter adapter;
    Callback listener;
    /**
     * Replaced by reference in setData; it must not be null, because getCount calls size on it.
     */
    List<JobClassifier> items = new ArrayList<JobClassifier>();
    /**
     * -1 means nothing is highlighted. setData does not reset it, so after new data the same
     * position stays highlighted.
     */
    int selectedIndex = -1;
    GridView gridView = null;

    private void initView(Context c) {
        context = c;
        LayoutInflater inflater = (LayoutInflater) c.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(
                R.layout.gridview_cate, this);

        gridView = findViewById(R.id.gv_content);
        // A transparent selector hides the grid's default press highlight, leaving the label
        // backgrounds to show state.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new CateAdapter();
        gridView.setAdapter(adapter);
    }


    public JobCateView(Context c) {
        super(c);
        initView(c);
    }

    public JobCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        ViewHolder mHolder = (ViewHolder) v.getTag();
        switch (v.getId()) {
            case R.id.tv_content:
                if (listener != null) {
                    // The listener is told before the highlight moves, and the item comes from the
                    // holder that getView last bound to this label.
                    listener.callback(mHolder.item);
                }
                selectedIndex = mHolder.position;
                // Repainting the visible rows is what moves the highlight from the old position to
                // the new one.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void setData(List<JobClassifier> data) {
        items = data;
        adapter.notifyDataSetChanged();
    }

    public void setMyListener(Callback c) {
        listener = c;
    }


    /**
     * Holds a row's label plus the position and item last bound to it. It is kept on both the row
     * and its label, so onClick can read it from the clicked label.
     */
    class ViewHolder {
        TextView label;
        int position;
        JobClassifier item;
    }

    private class CateAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A row is inflated only when the grid has none to reuse. The click listener and tags
            // are attached once here, and recycled rows keep them.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.gridview_wantjob_item, null);
                mHolder = new ViewHolder();
                mHolder.label = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(mHolder);
                mHolder.label.setOnClickListener(JobCateView.this);
                mHolder.label.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            JobClassifier item = items.get(position);
            // Item and position are rewritten on every bind because a recycled row may now show a
            // different entry.
            mHolder.item = item;
            mHolder.label.setText(item.job_classfier_name);
            mHolder.position = position;
            // 如果被选中了
            if (position == selectedIndex) {
                mHolder.label.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.oval_btn_p));
                mHolder.label.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                mHolder.label.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.oval_btn_selector));
                mHolder.label.setTextColor(
                        getResources().getColorStateList(R.color.text_down_style));
            }
            return convertView;
        }
    }
}
