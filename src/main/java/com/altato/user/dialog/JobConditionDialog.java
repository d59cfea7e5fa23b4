/*
 * Presents a full-width bottom sheet of JobClassifier names, highlights the one whose id matches
 * selectedId, and reports a tapped row through a Callback before closing. The constructor sets the
 * layout and window, starting with an empty list. setItems then installs the list and a fresh
 * adapter, so it must run after construction for any rows to appear. Each row view uses the dialog
 * itself as its click listener and carries a holder naming its current classifier, which onClick
 * reads to know what was tapped.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.JobClassifier;

import java.util.ArrayList;
import java.util.List;

public class JobConditionDialog extends Dialog implements View.OnClickListener {
    private List<JobClassifier> items;
    private Context context;
    private Callback callback;
    /**
     * -1 means no row is highlighted unless a classifier's id is itself -1.
     */
    private int selectedId=-1;
    public JobConditionDialog(Context context){
        super(context,R.style.my_dialog);
        this.items= new ArrayList<>();
        this.context=context;
        setupWindow(context);
    }
    private void setupWindow(Context context){
        setContentView(R.layout.dialog_unitdialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity= Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the sheet spans the full screen width.
        params.width=-1;
        getWindow().setAttributes(params);
    }
    /**
     * Only affects rows bound afterwards; the list is not refreshed here, so call it before the
     * rows are drawn.
     */
    public void setSelectedId(int selectedId){
        this.selectedId=selectedId;
    }
    public void setItems(List<JobClassifier> items){
        this.items=items;
        ListView listView=this.findViewById(R.id.lsv_unit);
        ConditionAdapter adapter =new ConditionAdapter();
        listView.setAdapter(adapter);
    }
    public void setCallback(Callback callback){
        this.callback=callback;
    }

    @Override
    public void onClick(View view) {
        // Views without a holder, or whose holder has no classifier yet, are ignored.
        ConditionViewHolder holder= (ConditionViewHolder)view.getTag();
        if(holder!=null && holder.classifier != null){
            selectedId=holder.classifier.job_classfier_id;
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_blue_title));
            if(callback != null)
                callback.callback(holder.classifier);
            dismiss();
        }
    }

    class ConditionViewHolder{
        TextView textView;
        JobClassifier classifier;
    }
    private class ConditionAdapter extends BaseAdapter{
        @Override
        public int getCount() {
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

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ConditionViewHolder holder;
            if (view==null){
                holder= new ConditionViewHolder();
                view= LayoutInflater.from(context).inflate(R.layout.item_job_condition,null);
                holder.textView=view.findViewById(R.id.tv_condition);
                view.setOnClickListener(JobConditionDialog.this);
                view.setTag(holder);
            }else{
                holder=(ConditionViewHolder)view.getTag();
            }
            JobClassifier item=items.get(position);
            // Refreshed on each bind so that a recycled view reports the classifier it currently
            // shows when it is clicked.
            holder.classifier=item;
            holder.textView.setText(item.job_classfier_name);
            // Colour is set on every bind because recycled views keep the colour of the row they
            // showed before.
            if(selectedId == holder.classifier.job_classfier_id){
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.text_blue_title));
            }else{
                holder.textView.setTextColor(ContextCompat.getColor(context,R.color.text_content));
            }
            return view;
        }
    }
}
