/*
 * Shows chat tool options as a grid. setData stores the ImOperationItem list and attaches a new
 * adapter that draws each item's description and icon bitmap. A tap on a cell passes that item's
 * operation type to the OperClickListener. The adapter and the click handler read the same list
 * field, and later changes to that list are not reported to the grid until setData runs again.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.FriendOperType;
import com.altato.user.entity.ImOperationItem;

import java.util.List;

/**
 * 聊天工具布局
 */
public class ImChatFriendView extends LinearLayout implements AdapterView.OnItemClickListener {

    GridView gridView = null;
    private OperClickListener operListener;
    List<ImOperationItem> items;

    public ImChatFriendView(Context context) {
        super(context);
        init(context);
    }

    public ImChatFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    Context context;
    FriendAdapter adapter;

    private void init(Context context) {
        // In the layout editor the view stays empty: context and gridView are never set.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.e_share_view, this);

        gridView = findViewById(R.id.userWorkDlgGrid);
        gridView.setOnItemClickListener(this);
    }


    /**
     * Caches the two child views of a cell, so recycled cells skip the lookups.
     */
    class ViewHolder {
        TextView tv_name;
        MyImageView social_weixin_img;

    }

    private class FriendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the items directly, so it relies on setData having supplied a non-null list.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // The adapter reads items by position from the list rather than through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New cells are inflated and their views cached in the tag; recycled cells reuse the
            // cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.im_chatfriend_item, null);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_time);
                holder.social_weixin_img = (MyImageView) convertView.findViewById(R.id.img_applogo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImOperationItem item = items.get(position);
            // The label comes from the item's operation enum and the image from its prepared
            // bitmap.
            holder.tv_name.setText(item.imOperEnum.getDesc());

            Bitmap bm = item.icon;
            holder.social_weixin_img.setImageBitmap(bm);

            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (operListener != null) {
            // The click maps back to the list by position, the same index the adapter used to draw
            // that cell.
            operListener.onOperClick(items.get(position).imOperEnum);
        }
    }

    public void setData(List<ImOperationItem> items) {
        this.items = items;
        // Each call sets a fresh adapter instead of notifying the old one, so the grid rebuilds
        // from the new list.
        adapter = new FriendAdapter();
        gridView.setAdapter(adapter);
    }


    public void setMyOnClick(OperClickListener operListener) {
        this.operListener = operListener;
    }

    public interface OperClickListener {
        void onOperClick(FriendOperType operType);
    }

}
