/*
 * Shows a list of PhotoSource descriptions in a dialog the caller positions by gravity, dp offsets
 * and dp width, and reports the tapped option to an OnDealSelectedListener. It uses the same
 * u_dialog_deal and item_deal layouts as ClassifierDialog. The constructor must set the content
 * view before setupWindow, which finds the ListView and attaches the inner adapter over the items
 * list. Every tap dismisses the dialog, and the listener is only called when one was set with
 * setListener.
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
import com.altato.PhotoSource;

import java.util.List;

public class DealDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context context;
    private List<PhotoSource> items;
    OnDealSelectedListener listener;
    public DealDialog(Context context, List<PhotoSource> items,int x,int y,int width,int gravity){
        super(context, R.style.my_dialog);
        setContentView(R.layout.u_dialog_deal);
        this.context=context;
        this.items=items;
        setupWindow(x,y,width,gravity);
    }
    /**
     * Outside touches cancel the dialog; x, y and width are converted from dp before being written
     * to the window attributes.
     */
    private void setupWindow(int x,int y,int width,int gravity){
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity=gravity;
        params.y= AppUtils.dpToPx(context,y);
        params.x=AppUtils.dpToPx(context,x);
        params.width=AppUtils.dpToPx(context,width);
        getWindow().setAttributes(params);

        ListView listView=findViewById(R.id.lv_deal);
        DealAdapter adapter= new DealAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
    public void setListener(OnDealSelectedListener listener){
        this.listener=listener;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dismiss();
        if(listener != null)
            listener.onDealSelected(items.get(i));
    }
    public interface OnDealSelectedListener{
        void onDealSelected(PhotoSource item);
    }
    private class DealAdapter extends BaseAdapter{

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
                DealViewHolder holder= new DealViewHolder();
                holder.textView=view.findViewById(R.id.tv_deal_item);
                view.setTag(holder);
            }
            // Rows created above store their holder as the tag; recycled rows read it back, and
            // only the text is rebound.
            DealViewHolder holder= (DealViewHolder)view.getTag();
            PhotoSource item=items.get(i);
            holder.textView.setText(item.getDesc());
            return view;
        }
    }
    class DealViewHolder{
        TextView textView;
    }
}
