/*
 * Shows the members of one IM group, taken from the "groupId" extra, and lets the user open member
 * cards, remove members, and leave or dissolve the group. init wires the views and calls
 * loadGroupInfo, which fetches the group on a worker thread, stores it in groupInfo, sets isOwner
 * and posts the UI update to the main thread. removeMember, quitGroup and dissolveGroup each run a
 * server call off the main thread and report through handler-backed toasts and dialogs. After
 * quitting or dissolving, the local chats are deleted and the main screen opens on the message
 * tab. The static needRefresh flag makes onResume reload the group once.
 */
package com.altato.enterprise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.AccountProfile;
import com.altato.ActionCallback;
import com.altato.AuthRequester;
import com.altato.Callback;
import com.altato.DialogUtil;
import com.altato.GroupProfile;
import com.altato.HomeTabType;
import com.altato.LineLoadingClickListener;
import com.altato.LoginHelper;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.AppUtils;
import com.altato.fragments.ImMsgListFragment;
import com.altato.lib.GroupMemberLayout;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class GroupMemberActivity extends BaseActivity implements View.OnClickListener {
    private long groupId;
    private LinearLayout moreLayout;

    /**
     * Static, so other code can ask for a reload; onCreate clears it and onResume consumes it.
     */
    static boolean needRefresh;
    /**
     * Sent as md5_hash with each group info request.
     */
    private String md5Hash = "fsdfsf";

    private GroupMemberLayout memberLayout;
    private boolean isOwner;
    /**
     * Whether the member cells are in edit mode; the top bar's right button flips it and it is
     * passed to every memberLayout.setData call.
     */
    private boolean isEditMode;
    /**
     * Group from the last successful loadGroupInfo; null until then, and read by the member
     * callbacks.
     */
    private GroupProfile.Group2 groupInfo;

    /**
     * Does nothing when the tapped member is the current user; otherwise opens
     * CompanyDetailActivity only when the member id equals groupOwnerEnt or groupOwnerBd, compared
     * as strings.
     */
    public static void openMemberCard(Context mContext, final String memberId,
                                      boolean isOwner, String entOwnerId, String bdOwnerId, long groupId) {
        String userId = UserPrefs.getUserId(mContext);
        if (userId.equals(memberId))
            return;
        if(memberId.equals(entOwnerId) || memberId.equals(bdOwnerId)){
            CompanyDetailActivity.launch(mContext, 0, "" + memberId, false, true);
        }
    }

    private void showListError(final String errMsg, final boolean isShowBtn) {
        loadingView.setError(handler, errMsg, isShowBtn);
    }

    LineTop topBar;
    TextView quitButton;
    private LineLoading loadingView;

    /**
     * Member tap handler: converts the ids to strings with "" + and delegates to openMemberCard,
     * reading groupInfo, so it relies on a completed load.
     */
    private Callback memberClickCallback = new Callback() {

        @Override
        public void callback(Object obj) {
            AccountProfile accountProfile = (AccountProfile) obj;
            openMemberCard(mContext, "" + accountProfile.accountId, isOwner, "" + groupInfo.groupOwnerEnt, "" + groupInfo.groupOwnerBd,groupId);
        }
    };

    private Callback removeCallback;

    public void init() {
        // Handed to memberLayout through setReturnMet; it calls removeMember with the profile it
        // receives.
        removeCallback = new Callback() {
            @Override
            public void callback(Object obj) {
                AccountProfile accountProfile = (AccountProfile) obj;
                removeMember(accountProfile);
            }
        };

        topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle("群成员");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                // The label shows the action the next tap will take, e.g. from normal mode the
                // label becomes 完成 and edit mode turns on; the members are then redrawn in the new
                // mode.
                if (isEditMode) {
                    topBar.setRtxt("编辑");
                } else {
                    topBar.setRtxt("完成");
                }
                isEditMode = !isEditMode;
                memberLayout.setData(groupInfo, memberClickCallback, isEditMode);
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retry after an error shows the spinner and waits 500 ms before the request.
                loadGroupInfo(true, true);
            }
        });

        memberLayout = findViewById(R.id.groupMemberLayout);
        memberLayout.setReturnMet(removeCallback);

        quitButton = findViewById(R.id.tv_out);
        // RalvoNia users can only leave the group; every other user dissolves it. onClick branches
        // on the same check.
        if(LoginHelper.isRalvoNiaUser(mContext)){
            quitButton.setText("退出群聊");
        }
        else{
            quitButton.setText("解散群组");
        }

        quitButton.setOnClickListener(this);

        moreLayout=findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(this);

        loadGroupInfo(true, false);
    }

    public void loadGroupInfo(final boolean showloadding, final boolean delayFirst) {

        // showloadding shows the full-page spinner first; delayFirst sleeps 500 ms on the worker
        // thread before the request.
        if (showloadding) {
            loadingView.setShowLoadding();
        }
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (delayFirst) {
                        Thread.sleep(500);
                    }

                    JSONObject jsonObject = new JSONObject();
                    AuthRequester requester = new AuthRequester(true);
                    jsonObject.put("md5_hash", md5Hash);
                    jsonObject.put("groupId", groupId);
                    GroupProfile result = (GroupProfile) requester.requestWithCommonParams(mContext, "shijianke_im_getGroupInfo", jsonObject, GroupProfile.class, handler);
                    // When the requester reports that a new login is needed, the load stops
                    // without updating the page.
                    if(requester.isNeedRelogin()){
                        return;
                    }

                    if (result == null) {
                        // For error code 80 the group's local chats are deleted, the message list
                        // page is marked for refresh, the not-in-group message is shown and the
                        // main screen opens on the message tab with CLEAR_TOP; any other failure
                        // shows the requester's error with a retry button.
                        if(requester.getErrCode() == 80){
                            AppUtils.deleteGroupChats(
                                    mContext, "" + groupId, true);
                            setPageRefresh(ImMsgListFragment.class);
                            showMsg("您已经不在该群里面");
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(
                                            mContext,
                                            MainAppActivityNew.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("BottomClickEnum", HomeTabType.Msg.getCode());
                                    startActivity(intent);
                                }
                            });
                        }
                        else {
                            showListError(requester.getErrorMessage(), true);
                        }
                        return;
                    }
                    groupInfo = result.group;
                    // A response without a group shows the no-members message and stops before
                    // isOwner is set.
                    if (groupInfo == null) {
                        showListError("暂无群成员", false);
                        return;
                    }

                    final String curId = UserPrefs.getUserId(mContext);
                    // The user counts as owner when their id equals either owner id as a string.
                    isOwner = curId.equals("" + groupInfo.groupOwnerEnt) ||
                            curId.equals("" + groupInfo.groupOwnerBd);

                    // View updates are posted to the main thread; more than 40 members shows the
                    // more entry that opens GroupMemberListActivity, and 40 or fewer hides it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            topBar.setTopStyle("群成员" + "(" + groupInfo.memberNums + ")");
                            if(groupInfo!=null && groupInfo.groupMembers!=null) {
                                if(groupInfo.groupMembers.size()>40){
                                    moreLayout.setVisibility(View.VISIBLE);
                                }else{
                                    moreLayout.setVisibility(View.GONE);
                                }
                            }
                            memberLayout.setData(groupInfo, memberClickCallback, isEditMode);

                            // Only enterprise users get the 编辑 label after a load.
                            if(LoginHelper.isEntUser(mContext)) {
                                topBar.setRtxt("编辑");
                            }
                        }
                    });
                    // Runs on the worker thread through the handler-backed loading view: a null or
                    // empty member list shows the no-members message, otherwise null is passed.
                    if (groupInfo == null || groupInfo.groupMembers == null ||
                            groupInfo.groupMembers.size() < 1) {
                        showListError("暂无群成员", false);
                    } else {
                        showListError(null, false);
                    }
                } catch (Exception ex) {
                    // Any exception only shows its message as a toast.
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                }
            }
        });
    }

    /**
     * Sends the dismiss request with the activity's groupId field while a progress dialog shows;
     * failure toasts the error, success deletes the local chats, marks the message list for
     * refresh and opens the main screen on the message tab from the result dialog's callback.
     */
    public void dissolveGroup(final long groupId) {
        startThread(new Runnable() {
            @Override
            public void run() {
                showLoadDialog("解散中...");
                final ResultData result = ServerApi.dismissGroup(mContext, handler, GroupMemberActivity.this.groupId);
                closeLoadDialog();
                if (!result.isSucc) {
                    ToastUtils.showLongToastAsync(mContext, result.err, handler);
                } else {
                    AppUtils.deleteGroupChats(
                            mContext, "" + GroupMemberActivity.this.groupId, true);
                    setPageRefresh(ImMsgListFragment.class);
                    DialogUtil.showResultDialog(mContext, false, "解散成功", handler, new Callback() {
                        @Override
                        public void callback(Object obj) {
                            Intent intent = new Intent(
                                    mContext,
                                    MainAppActivityNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("BottomClickEnum", HomeTabType.Msg.getCode());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Leaves the group through shijianke_im_quitGroup; a null result counts as failure and toasts
     * the requester's message, while success runs the same cleanup and navigation as
     * dissolveGroup. Exceptions are only logged.
     */
    public void quitGroup(final long groupId) {

        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoadDialog("退出中...");
                    JSONObject params = new JSONObject();
                    params.put("groupId", groupId);
                    AuthRequester requester = new AuthRequester(true);
                    Object result = requester.requestWithCommonParams(mContext, "shijianke_im_quitGroup",
                            params, ServicePaymentInfo.class, handler);
                    closeLoadDialog();
                    if (result == null) {
                        ToastUtils.showShortToastAsync(mContext, requester.getErrorMessage(), handler);
                    } else {
                        AppUtils.deleteGroupChats(
                                mContext, "" + groupId, true);
                        setPageRefresh(ImMsgListFragment.class);
                        DialogUtil.showResultDialog(mContext, false, "退出成功", handler, new Callback() {
                            @Override
                            public void callback(Object obj) {
                                Intent intent = new Intent(
                                        mContext,
                                        MainAppActivityNew.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("BottomClickEnum", HomeTabType.Msg.getCode());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (Exception ex) {
                    AppUtils.logError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch asks for confirmation in a ConfirmDialog, and only its OK listener calls
        // quitGroup or dissolveGroup.
        if (id == R.id.tv_out) {
            if(LoginHelper.isRalvoNiaUser(mContext)){
                new ConfirmDialog(mContext,"确定","取消","确认要退出该群组吗？")
                        .setOkListener(new ConfirmDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                quitGroup(groupId);
                            }
                        });
            }
            else{
                new ConfirmDialog(mContext,"确定","取消","确认要解散该群组吗？")
                        .setOkListener(new ConfirmDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                dissolveGroup(groupId);
                            }
                        });
            }
        } else if (id == R.id.ll_more) {
            // The more entry opens the full member list for this group.
            Intent intent = new Intent(
                    mContext,
                    GroupMemberListActivity.class);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any pending reload request before init runs the first load.
        needRefresh = false;

        setContentView(R.layout.group_member_layout);
        // A missing extra gives group id 0.
        groupId = getIntent().getLongExtra("groupId", 0);
        init();
    }

    @Override
    protected void refreshMet() {
    }

    /**
     * Removes the member on the server; on success, once the result dialog's callback runs, the
     * profile is taken out of the local groupMembers list and the layout is redrawn without
     * reloading the group.
     */
    public void removeMember(final AccountProfile accountProfile) {
        startThread(new Runnable() {
            @Override
            public void run() {
                showLoadDialog("移出中...");
                final ResultData result = ServerApi.removeGroupMember(mContext, handler, groupId, accountProfile.accountId);
                closeLoadDialog();
                if (!result.isSucc) {
                    ToastUtils.showLongToastAsync(mContext, result.err, handler);
                } else {
                    DialogUtil.showResultDialog(mContext, false, "移出成功", handler, new Callback() {
                        @Override
                        public void callback(Object obj) {
                            groupInfo.groupMembers.remove(accountProfile);
                            memberLayout.setData(groupInfo, memberClickCallback, isEditMode);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Resets the flag so each request triggers one reload, then reloads without the
            // spinner.
            needRefresh = !needRefresh;
            loadGroupInfo(false, false);
        }
    }
}
