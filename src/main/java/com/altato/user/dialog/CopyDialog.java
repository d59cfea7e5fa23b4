/*
 * Shows a centered, screen-wide dialog listing PhotoSource descriptions and hands the tapped
 * option, together with a ChatMessage2 supplied earlier, to a ResultCallback5. The constructor
 * sets the layout and configures the window and list. setCallback must be called before a tap for
 * the choice to be delivered; otherwise the tap only dismisses the dialog.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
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
import com.altato.user.entity.ChatMessage2;
import com.altato.PhotoSource;
import com.altato.ResultCallback5;

import java.util.List;

public class CopyDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context context;
    private List<PhotoSource> items;
    /**
     * The message the chosen option applies to; stored alongside the callback so both travel
     * together into onResult.
     */
    private ChatMessage2 target;
    private ResultCallback5 callback;
    public CopyDialog(Context context,List<PhotoSource> items){
        super(context, R.style.my_dialog);
        setContentView(R.layout.e_dialog_copy);
        this.context=context;
        this.items=items;
        setupWindow();
    }
    private void setupWindow(){
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity= Gravity.CENTER;
        params.width= AppUtils.getScreenWidth(context);
        getWindow().setAttributes(params);

        ListView listView=findViewById(R.id.lsv_copy);
        CopyAdapter adapter= new CopyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
    /**
     * Replacing the pair in one call keeps the target matched with the callback that will receive
     * it.
     */
    public void setCallback(ResultCallback5 callback,ChatMessage2 target){
        this.callback=callback;
        this.target=target;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dismiss();
        if(callback != null)
            callback.onResult(items.get(i),target);
    }
    private class CopyAdapter extends BaseAdapter{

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
                view= LayoutInflater.from(context).inflate(R.layout.item_copy,null);
                CopyViewHolder holder= new CopyViewHolder();
                holder.textView=view.findViewById(R.id.tv_copy_item);
                view.setTag(holder);
            }
            // New rows get a holder in their tag; recycled rows reuse it, and the description is
            // rebound every time.
            CopyViewHolder holder= (CopyViewHolder)view.getTag();
            PhotoSource item=items.get(i);
            holder.textView.setText(item.getDesc());
            return view;
        }
    }
    class CopyViewHolder{
        TextView textView;
    }
}
