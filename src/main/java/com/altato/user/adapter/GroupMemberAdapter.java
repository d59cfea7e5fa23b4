/*
 * Shows group members as rows holding an avatar and the member's real name. A GroupMemberHolder,
 * created when a row is first inflated and kept as its tag, caches the two views; each bind stores
 * the current AccountProfile in the holder and under tag_1 on the row, loads profileUrl into the
 * avatar and sets trueName as the text.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AccountProfile;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

    Context context;
    List<AccountProfile> members;

    /**
     * Stores the given list reference and redraws; with null, getCount reports zero rows.
     */
    public void setMembers(List<AccountProfile> members) {
        this.members = members;
        super.notifyDataSetChanged();
    }

    public GroupMemberAdapter(Context context, List<AccountProfile> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        if (members == null) {
            return 0;
        }
        return members.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GroupMemberHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_member_list_item, null);
            holder = new GroupMemberHolder();
            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.avatar = convertView.findViewById(R.id.left_img);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberHolder) convertView.getTag();
        }
        holder.member = members.get(i);
        // Keeping the profile under tag_1 lets code that holds only the row view read back which
        // member it shows.
        convertView.setTag(R.id.tag_1, holder.member);
        // The avatar is always requested at a fixed 100 by 100 size, whatever the view's own
        // dimensions.
        ImageLoader.displaySized(holder.avatar, holder.member.profileUrl, context, 100, 100);
        holder.contentText.setText(holder.member.trueName);
        return convertView;

    }

    public class GroupMemberHolder {
        XCRoundRectImageView avatar;
        TextView contentText;
        AccountProfile member;
    }
}
