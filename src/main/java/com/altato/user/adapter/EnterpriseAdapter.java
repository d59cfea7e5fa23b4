/*
 * Lists enterprise profiles with a circular avatar and a name, and highlights the name when a
 * search keyword is set. updateItems swaps the list and refreshes. getView reuses rows through
 * EnterpriseHolder and stores each bound profile under the row's tag_1 key.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.EnterpriseProfile;
import com.altato.lib.CircleImageView;

import java.util.List;

public class EnterpriseAdapter extends BaseAdapter {

    private Context context;
    private List<EnterpriseProfile> items;
    private String searchKeyword = null;

    public EnterpriseAdapter(Context context, List<EnterpriseProfile> items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(List<EnterpriseProfile> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    /**
     * Does not refresh the list by itself; the keyword shows only on rows bound afterwards, for
     * example after updateItems.
     */
    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked to read from it.
        if (items == null)
            return 0;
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

    public class EnterpriseHolder {
        TextView nameView;
        CircleImageView avatarView;
        EnterpriseProfile item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnterpriseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.user_ent_more_item, null);
            holder = new EnterpriseHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_ent_name);
            holder.avatarView = (CircleImageView) convertView
                    .findViewById(R.id.img_pho);
            convertView.setTag(holder);
        } else
            holder = (EnterpriseHolder) convertView.getTag();
        holder.item = items.get(position);
        convertView.setTag(R.id.tag_1, holder.item);
        // The avatar is requested at 260 by 260 through ImageLoader.
        ImageLoader.displaySized(holder.avatarView,
                holder.item.profile_url, context, 260, 260);
        // Without a non-empty keyword, the plain enterprise name is shown.
        if (StringUtil.isNotEmpty(searchKeyword))
            holder.nameView.setText(AppUtils.highlightKeyword(holder.item.enterprise_name, searchKeyword));
        else
            holder.nameView.setText(holder.item.enterprise_name);

        return convertView;
    }
}
