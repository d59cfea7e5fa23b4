/*
 * Adapts a list of PickerItem objects to list rows showing each item's title, reusing recycled
 * rows through a holder stored in the view tag.
 */
package com.altato.user.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.PickerItem;

import java.util.List;

public class ContactDialogAdapter extends BaseAdapter {
    private Context context;
    private List<PickerItem> items;
    public ContactDialogAdapter(Context context, List<PickerItem> items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view== null){
            // Inflating against the parent without attaching lets the row keep the layout
            // parameters declared in item_contact_dialog.
            view= LayoutInflater.from(context).inflate(R.layout.item_contact_dialog,viewGroup,false);
            ContactViewHolder holder= new ContactViewHolder();
            holder.nameView=view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }
        ContactViewHolder holder= (ContactViewHolder)view.getTag();
        // Bound on every call, including recycled rows, so a reused view does not keep the
        // previous row's title.
        holder.nameView.setText(items.get(i).getTitle());
        return view;
    }

    static class ContactViewHolder{
        TextView nameView;
    }
}
