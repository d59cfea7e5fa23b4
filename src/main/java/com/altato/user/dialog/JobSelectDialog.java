/*
 * Bottom-anchored dialog that lists KeyValuePair jobs in a three-column grid and reports the
 * tapped job's name and value to an OnJobSelectListener before closing. The constructor builds
 * everything in setupView and shows the dialog right away. The listener is read only when a cell
 * is tapped, so it may be set after construction. JobAdapter binds each cell to its pair through a
 * JobViewHolder kept in the view's tag, and the click handler reads the pair back from that tag.
 */
package com.altato.user.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.user.entity.KeyValuePair;

import java.util.List;

public class JobSelectDialog extends Dialog implements View.OnClickListener {

    JobAdapter adapter;
    private OnJobSelectListener listener;
    List<KeyValuePair> jobs;
    Context context;
    /**
     * If set, it receives an empty string when cancel is tapped.
     */
    private Callback cancelCallback;

    public JobSelectDialog(Context context, String title, List<KeyValuePair> jobs) {
        super(context, R.style.my_dialog);

        setupView(context, title, jobs);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                if (cancelCallback != null) {
                    cancelCallback.callback("");
                }
                this.dismiss();
                break;
        }
    }

    private void setupView(Context context, String title, List<KeyValuePair> jobs) {
        this.context = context;
        // A null list returns before any layout is set or show is called, so the dialog is never
        // displayed.
        if (jobs == null) return;
        this.jobs = jobs;
        setContentView(R.layout.user_sel_job_gangwei);

        findViewById(R.id.tv_cancel).setOnClickListener(this);


        setCancelable(true);
        setCanceledOnTouchOutside(true);
        TextView txt_title = findViewById(R.id.txtTitle);
        txt_title.setText(title);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtils.getScreenWidth(this.context);

        // More than 15 items, which is more than five rows of three, fixes the height at 310dp.
        // For example, 16 items make six rows that scroll inside that height; 15 or fewer keep the
        // default height.
        if (jobs.size() > 15) {
            lp.height = AppUtils.dpToPx(this.context, 310.0F);
        }
        getWindow().setAttributes(lp);
        GridView gridView = findViewById(R.id.gridContent);
        gridView.setNumColumns(3);
        if (adapter == null) {
            adapter = new JobAdapter();
        }
        gridView.setAdapter(adapter);
        // A transparent selector removes the default tap highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the pair from the holder tag rather than the adapter, because getItem
                // returns null.
                JobViewHolder vh = (JobViewHolder) view.getTag();
                KeyValuePair s = vh.entity;
                if (s == null) return;
                if (listener != null) {
                    listener.onSelect(s.name, s.value);
                }
                dismiss();
            }
        });
        show();
    }

    public void setOnJobSelectListener(OnJobSelectListener listener) {
        this.listener = listener;
    }

    public interface OnJobSelectListener {
        public void onSelect(String name, String value);
    }

    /**
     * Reads the dialog's jobs field directly, so the count and cells follow the list passed to the
     * constructor.
     */
    private class JobAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jobs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell and attaches a holder only when there is no view to reuse; reused
            // cells keep their holder and are rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.user_sel_job_gangwei_item, null);
                JobViewHolder vh = new JobViewHolder();
                vh.text = convertView.findViewById(R.id.txtContent);
                convertView.setTag(vh);
            }
            JobViewHolder vh = (JobViewHolder) convertView.getTag();

            KeyValuePair s = jobs.get(position);
            vh.entity = s;
            vh.text.setText(s.name);
            vh.position = position;
            return convertView;
        }
    }
    class JobViewHolder {
        TextView text;
        int position;
        KeyValuePair entity;
    }

}
