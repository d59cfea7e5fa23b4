/*
 * Shows the members of one group, whose id arrives as the "groupId" intent extra (0 if absent).
 * loadMembers fetches the group's info on a background thread and stores the group, the member
 * list and whether the current user owns the group in fields. It also sets the loading/error line,
 * then posts an adapter update and ends the pull-to-refresh. It runs on create, on
 * pull-to-refresh, on the error line's retry, and on resume when the static needRefresh flag is
 * raised. Tapping a row opens that member's card using the stored owners and ownership flag.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.AccountProfile;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.AuthRequester;
import com.altato.GroupProfile;
import com.altato.LineLoadingClickListener;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.GroupMemberAdapter;

import java.util.List;

import org.json.JSONObject;

public class GroupMemberListActivity extends BaseActivity implements View.OnClickListener {
    GroupMemberAdapter adapter;

    List<AccountProfile> members;

    ListView listView;

    MyRefreshLayout refreshLayout;

    LineLoading lineLoading;

    int page = 1;

    private String md5Hash = "dsgsh";

    private long groupId;

    GroupProfile groupInfo;

    /**
     * Static and package-visible, so one value is shared by every instance; onCreate clears it and
     * onResume consumes it once with a quiet reload.
     */
    static boolean needRefresh = false;

    /**
     * True when the signed-in user id matches either owner field of the last loaded group; passed
     * on to the member card.
     */
    private boolean isOwner;

    private void showErrorState(String errMsg, boolean isNet) {
        lineLoading.setError(handler, errMsg, isNet);
    }

    private void init() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("群成员");
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe is disabled before a silent reload that shows no loading line and does not
                // wait.
                refreshLayout.setEnabled(false);
                loadMembers(false, false);
            }
        });
        listView = findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's AccountProfile comes from the view tag tag_1, not from the adapter
                // position, so the adapter must set that tag; groupInfo must already hold a loaded
                // group for the owner fields to be read.
                AccountProfile item = (AccountProfile) view.getTag(R.id.tag_1);
                GroupMemberActivity.openMemberCard(mContext, "" + item.accountId, isOwner,
                        "" + groupInfo.group.groupOwnerEnt, "" + groupInfo.group.groupOwnerBd, groupId);
            }
        });
        lineLoading = findViewById(R.id.lineLoading);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadMembers(true, true);
            }
        });
        loadMembers(true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_work_resume);
        groupId = getIntent().getLongExtra("groupId", 0);
        needRefresh = false;
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Negating a true flag yields false, so each raise of the flag causes one reload.
            needRefresh = !needRefresh;
            loadMembers(false, false);
        }
    }

    public void updateAdapter() {
        // Posted through the activity's handler rather than run on the loading thread; the first
        // call creates and attaches the adapter, later calls hand it the current member list.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new GroupMemberAdapter(mContext, members);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setMembers(members);
                }
            }
        });
    }

    public void loadMembers(final boolean showLoading, final boolean sleep) {
        if (showLoading) {
            lineLoading.setShowLoadding();
        }
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sleep) {
                        Thread.sleep(500);
                    }
                    JSONObject params = new JSONObject();
                    AuthRequester requester = new AuthRequester(true);
                    params.put("md5_hash", md5Hash);
                    params.put("groupId", groupId);
                    GroupProfile result = (GroupProfile) requester.requestWithCommonParams(mContext, "shijianke_im_getGroupInfo", params, GroupProfile.class, handler);
                    // When re-login is needed, neither data nor the loading line changes here, but
                    // the finally block still rebinds the list and ends the refresh.
                    if (!requester.isNeedRelogin()) {
                        if (result != null) {
                            String myAccountId = UserPrefs.getUserId(mContext);
                            // Group and ownership are replaced only when the response carries a
                            // group; the user id is compared as a string, e.g. "1024" matches an
                            // owner id of 1024.
                            if (result.group != null) {
                                groupInfo = result;
                                isOwner = myAccountId.equals("" + result.group.groupOwnerEnt)
                                        || myAccountId.equals("" + result.group.groupOwnerBd);
                            }
                            // A missing or empty member list leaves previously loaded members in
                            // place, so a reload never blanks an already filled list.
                            if (result.group != null
                                    && (result.group.groupMembers != null && result.group.groupMembers.size() > 0)) {
                                members = result.group.groupMembers;
                            }
                            // With members present the error line gets a null message; otherwise
                            // it shows the no-members text as a non-network error.
                            if (members != null && members.size() >= 1) {
                                showErrorState(null, false);
                            } else {
                                showErrorState("暂无群成员", false);
                            }
                        } else {
                            showErrorState(requester.getErrorMessage(), true);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logError(e.getMessage());
                } finally {
                    // Runs even after an exception, so the list is rebound and the refresh
                    // indicator is finished on every path.
                    updateAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    @Override
    protected void refreshMet() {
    }
}
