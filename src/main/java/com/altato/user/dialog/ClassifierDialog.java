/*
 * Shows a list of JobClassifier names in a dialog placed at a caller-given gravity, offset and
 * width, and reports the tapped entry. The constructor sets the content view, then setupWindow
 * positions the window and binds the inner adapter, which reads the same items list the click
 * handler indexes into. A caller registers an OnClassifierSelectedListener with setListener before
 * the user taps; the dialog dismisses itself on every tap whether or not a listener is set.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.JobClassifier;

import java.util.List;

public class ClassifierDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context context;
    private List<JobClassifier> items;
    OnClassifierSelectedListener listener;
    /**
     * x, y and width are in dp and converted to pixels; gravity is a Gravity constant that decides
     * which window edges x and y are measured from.
     */
    public ClassifierDialog(Context context, List<JobClassifier> items, int x, int y, int width, int gravity){
        super(context, R.style.my_dialog);
        // Must come before setupWindow, which looks up the ListView inside this layout.
        setContentView(R.layout.u_dialog_deal);
        this.context=context;
        this.items=items;
        setupWindow(x,y,width,gravity);
    }
    private void setupWindow(int x,int y,int width,int gravity){
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity=gravity;
        params.y= AppUtils.dpToPx(context,y);
        params.x=AppUtils.dpToPx(context,x);
        params.width=AppUtils.dpToPx(context,width);
        getWindow().setAttributes(params);

        ListView listView=findViewById(R.id.lv_deal);
        ClassifierAdapter adapter= new ClassifierAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
    public void setListener(OnClassifierSelectedListener listener){
        this.listener=listener;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dismiss();
        if(listener != null)
            listener.onClassifierSelected(items.get(i));
    }
    public interface OnClassifierSelectedListener{
        void onClassifierSelected(JobClassifier item);
    }
    private class ClassifierAdapter extends BaseAdapter {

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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view= LayoutInflater.from(context).inflate(R.layout.item_deal,null);
                ClassifierViewHolder holder= new ClassifierViewHolder();
                holder.textView=view.findViewById(R.id.tv_deal_item);
                view.setTag(holder);
            }
            // Recycled rows already carry their holder in the tag, so only new rows are inflated
            // and looked up; the name is rebound every time.
            ClassifierViewHolder holder= (ClassifierViewHolder)view.getTag();
            JobClassifier item=items.get(i);
            holder.textView.setText(item.job_classfier_name);
            return view;
        }
    }
    class ClassifierViewHolder{
        TextView textView;
    }
}
