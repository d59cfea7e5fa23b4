/*
 * Lists the groups the user manages and shares the job from the intent to the group that is
 * tapped. onCreate reads the job, and init wires the list and the loading view. loadGroups fetches
 * the groups on a worker thread, and updateGroupAdapter shows them on the UI thread. A tap checks
 * the network, shows a progress dialog and runs shareJobToGroup on a worker thread, which writes
 * the share as local chat records. It then always posts openGroupChat, so the screen finishes
 * whether or not the share succeeded.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.ChatUtil;
import com.ixnotro.jkzhaopin.sqlite.ImSqliteUtils;
import com.ixnotro.jkzhaopin.sqlite.MsgListUtil;
import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.altato.activity.BaseActivity;
import com.altato.AuthRequester;
import com.altato.ActionCallback;
import com.altato.ChatSender;
import com.altato.user.entity.ChatGroupInfo;
import com.altato.GroupInfo;
import com.altato.GroupListResp;
import com.altato.JobEntity;
import com.altato.MessageType;
import com.altato.MessageType2;
import com.altato.GlobalState;
import com.altato.SalaryUnit;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.lib.StationDetailMainLib;
import com.altato.LineLoadingClickListener;
import com.altato.push.ImPushService;
import com.altato.user.activity.UserChatActivity;
import com.altato.user.adapter.ShareGroupAdapter;

import java.util.List;

import org.json.JSONObject;

public class ShareToGroupActivity extends BaseActivity {

    private LineLoading loadingView;
    /**
     * Filled by loadGroups on a worker thread and read by the adapter in a UI-thread runnable;
     * stays null until the first response.
     */
    private List<GroupInfo> groups;
    private ListView listView;
    /**
     * Read from the "jobData" intent extra in onCreate before init, so shareJobToGroup relies on
     * it being set.
     */
    private JobEntity jobData;
    private ShareGroupAdapter adapter;

    /**
     * Runs on the worker thread started by a list tap, after the progress dialog is shown. Any
     * exception in the body goes to showMsg. The finally block closes the dialog and posts
     * openGroupChat, so both happen after a failure too.
     */
    private void shareJobToGroup(final GroupInfo group, final String groupId, final String groupUuid) {
        JSONObject data = new JSONObject();
        try {
            Thread.sleep(500);

            // Sender and receiver are both the group id, typed as Group, so the message-list entry
            // is a group entry.
            ImBusiDataObject from = new ImBusiDataObject();
            from.setFromUser(groupId);
            from.setToUser(groupId);

            from.setFromType(MessageType2.Group.getCode());
            from.setToType(MessageType2.Group.getCode());

            ImSqliteUtils.addGpMsgToMsgList(mContext, from, data, groupUuid, ChatSender.Me);
            String headUrl = UserPrefs.getUserPhotoUrl(mContext);
            String name = UserPrefs.getUserName(mContext);

            // Left empty when the job has no salary. Otherwise it joins the salary value, the unit
            // description plus a full-width comma, and the work place with spaces removed. For
            // example, value 150, a unit described as "/day" and place "North Park" give
            // "150/day，NorthPark".
            String desc = "";
            if (jobData.salary != null) {
                desc += jobData.salary.value;
                desc += SalaryUnit.valueOf(jobData.salary.unit).getDesc() + "，";
                desc += StationDetailMainLib.getWorkingPlace(jobData).replace(" ", "");
            }

            data.put("jobId", jobData.job_id);
            data.put("title", jobData.job_title);
            data.put("jobIcon", jobData.job_classfie_img_url);
            data.put("desc", desc);

            // The sender's avatar URL and name are stored with the message payload.
            Paging.putString("headUrl", headUrl, data);
            Paging.putString("name", name, data);

            // The share is stored as a ShareJob message sent by me, stamped with server time
            // rather than device time, with groupId as the group target.
            ChatUtil.addMsgDataToSqlite(mContext, UserPrefs.getUserId(mContext), groupId, MessageType.ShareJob,
                    data, GlobalState.getServerTime(), ChatSender.Me, null, MessageType2.Group, 0, groupId);

        } catch (Exception e) {
            showMsg(e.getMessage());
        } finally {
            closeLoadDialog();
            handler.postTask(new Runnable() {
                @Override
                public void run() {
                    openGroupChat(groupId);
                }
            });
        }
    }

    /**
     * A null error hides the error state; the flag tells the loading view whether to offer a
     * retry.
     */
    private void showLoadError(String error, boolean hasNextPage) {
        loadingView.setError(handler, error, hasNextPage);
    }

    /**
     * Looks up the local message-list row for the current user and this group. When a row is
     * found, its title, uuid and stored JSON open the chat screen. The activity finishes in both
     * branches.
     */
    private void openGroupChat(final String groupId) {
        List<ChatGroupInfo> chatGroupInfos = new MsgListUtil(mContext)
                .queryDatas("OwnUserId=? and GroupId=?",
                        new String[]{UserPrefs.getUserId(mContext), groupId});
        if (chatGroupInfos != null && chatGroupInfos.size() > 0) {
            UserChatActivity.startChat(mContext, handler, null, groupId, MessageType2.Group, null, 0,
                    chatGroupInfos.get(0).Title, chatGroupInfos.get(0).GroupUuid, chatGroupInfos.get(0).jsonchar);
            finish();
        } else
            finish();
    }

    private void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        listView = findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A network type of -1 means no connection; the tap is dropped and the push
                // service state is checked instead.
                if (com.altato.NetworkUtil2.getNetworkType(mContext) == -1) {
                    ToastUtils.showShortToastAsync(mContext, "世界上最遥远的距离就是没有网，请重试!", handler);
                    ImPushService.checkPushState(mContext, handler);
                    return;
                }
                // Each row view carries its GroupInfo under tag_1, and the numeric group id is
                // turned into a string by concatenation.
                final GroupInfo group = (GroupInfo) view.getTag(R.id.tag_1);
                showLoadDialog("分享中");
                startThread(new Runnable() {
                    @Override
                    public void run() {
                        shareJobToGroup(group, "" + group.groupId, group.groupUuid);
                    }
                });
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        // Tapping the loading view after an error repeats the group request.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadGroups();
            }
        });
        loadGroups();
    }

    /**
     * May be called from any thread, since the work is posted to the UI thread. There the adapter
     * is created on the first call and only given the new list afterwards.
     */
    public void updateGroupAdapter() {
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new ShareGroupAdapter(mContext, groups);

                    listView.setAdapter(adapter);
                } else {
                    adapter.setGroups(groups);
                }
            }
        });
    }

    /**
     * Fetches managed groups with an empty request body. The relogin case returns early, but the
     * finally block still runs, so updateGroupAdapter is called on every path. A null response
     * shows the requester's error with retry. An empty list shows a no-groups message without
     * retry.
     */
    public void loadGroups() {
        startThread(new Runnable() {
            @Override
            public void run() {
                Exception ex = null;
                try {
                    JSONObject postData = new JSONObject();
                    AuthRequester requester = new AuthRequester(true);
                    GroupListResp resp =
                            (GroupListResp) requester.requestWithCommonParams(mContext,
                                    "shijianke_im_getMgrGroups", postData,
                                    GroupListResp.class, handler);

                    if (requester.isNeedRelogin())
                        return;

                    if (resp != null) {
                        groups = resp.groups;
                        if (groups != null && groups.size() >= 1) {
                            showLoadError(null, false);
                        } else {
                            showLoadError("暂无群组", false);
                        }
                    } else {
                        showLoadError(requester.getErrorMessage(), true);
                    }


                } catch (Exception e) {
                    ex = e;
                } finally {
                    if (ex != null)
                        ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                    updateGroupAdapter();
                }
            }
        });
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_to_group);
        jobData = (JobEntity) getIntent().getSerializableExtra("jobData");
        init();
    }
}
