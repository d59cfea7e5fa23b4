package com.altato.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altato.LoginHelper;
import com.altato.MessageType2;
import com.altato.UserPrefs;
import com.altato.user.activity.UserChatActivity;
import com.altato.user.adapter.ChatGroupListAdapter;
import com.altato.user.entity.ChatGroupInfo;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.MsgListUtil;

/**
 * The messages tab of the main screen. Screens that change the user's conversations mark this class for a
 * refresh, or clear its record, by name. Below the IM list it lists the user's local conversations (MsgList).
 */
public class ImMsgListFragment extends WyIMMsgFragment {
    private ChatGroupListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ChatGroupListAdapter(activityContext, null);
        ListView listView = rootView.findViewById(R.id.lvData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatGroupInfo row = (ChatGroupInfo) view.getTag(R.id.tag_1);
                MessageType2 type = MessageType2.valueOf(row.MsgType);
                // A group's row is keyed by its group, any other by the one who chats with the user.
                UserChatActivity.startChat(activityContext, handler, null,
                        "" + (type == MessageType2.Group ? row.GroupId : row.SendUserId), type, null, 0,
                        row.Title, row.GroupUuid, row.jsonchar);
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        adapter.setMessages(LoginHelper.needLogin(activityContext) ? null : new MsgListUtil(activityContext)
                .queryDatas("OwnUserId=?", new String[]{UserPrefs.getUserId(activityContext)}));
    }
}
