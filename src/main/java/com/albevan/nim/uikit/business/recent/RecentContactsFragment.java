/*
 * Keeps two lists. all holds the SDK's recent chats, sorted stuck-first and then newest-first.
 * shown is the subset matching the search key, and it is what the adapter binds. Every change,
 * whether an SDK event, a stick toggle, the login state or a new key, ends in
 * refreshRecentContacts or applyFilter, which rebuild shown and redraw. The observers are
 * registered in onViewCreated and removed in onDestroyView. The callback is told about loads, the
 * unread total, taps and long-press choices, and it supplies digests for custom and tip messages.
 */
package com.albevan.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.uinfo.UserInfoHelper;
import com.albevan.nim.uikit.common.fragment.TFragment;
import com.albevan.nim.uikit.common.util.sys.TimeUtil;
import com.albevan.nim.uikit.ralvonia.common.dialog.IMStickTopAndDelDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The list of recent chats: partner, last message, time and unread count; stuck-on-top chats first.
 * A tap opens the chat (through the callback), a long press offers stick-on-top and delete.
 */
public class RecentContactsFragment extends TFragment {
    /**
     * Bit 0 of a recent chat's tag marks it stuck on top. The XOR in stickTopMsg and the masks in
     * the sort and the dialog touch only this bit.
     */
    private static final long TAG_STICK_TOP = 1;

    private RecyclerView recyclerView;
    private TextView emptyView;
    private RecentContactsCallback callback;
    /**
     * The full sorted copy from the last successful query. shown is rebuilt from it by
     * applyFilter, and adapter positions index shown, not this list.
     */
    private final List<RecentContact> all = new ArrayList<>();
    private final List<RecentContact> shown = new ArrayList<>();
    private String searchKey = "";
    /**
     * Starts true, so the list is visible until showNotLoginPage(false) is called.
     */
    private boolean loggedIn = true;
    /**
     * Optional. When set, it is hidden while there are no chats at all.
     */
    private View searchMsgView;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setSearchMsgView(View searchMsgView) {
        this.searchMsgView = searchMsgView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nim_recent_contacts, container, false);
        recyclerView = root.findViewById(R.id.nim_recent_list);
        emptyView = root.findViewById(R.id.nim_recent_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // true registers; onDestroyView passes false for the same observers, so each view lifetime
        // holds one registration. Both observers ignore the event's data and trigger a full
        // re-query.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deleteObserver, true);
        refreshRecentContacts();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deleteObserver, false);
        super.onDestroyView();
    }

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            refreshRecentContacts();
        }
    };

    private final Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            refreshRecentContacts();
        }
    };

    /** Loads the list again from the SDK. */
    public void refreshRecentContacts() {
        // Asynchronous. A successful result replaces all wholesale, so repeated events only repeat
        // the work. Failures and exceptions are ignored, and the previous list stays.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                all.clear();
                all.addAll(recents);
                // When tags differ, the stick bit decides, with 1 before 0. For example, a stuck
                // chat from last week precedes an unstuck one from today. Equal tags fall back to
                // newest time first.
                Collections.sort(all, (a, b) -> a.getTag() != b.getTag()
                        ? Long.compare(b.getTag() & TAG_STICK_TOP, a.getTag() & TAG_STICK_TOP)
                        : Long.compare(b.getTime(), a.getTime()));
                applyFilter();
                if (callback != null) {
                    // The total covers every chat, not just the search matches, so searching does
                    // not change the badge; unread counts 3, 0 and 5 give 8. Nothing is reported
                    // when no callback is set.
                    int unread = 0;
                    for (RecentContact r : all) {
                        unread += r.getUnreadCount();
                    }
                    callback.onRecentContactsLoaded();
                    callback.onUnreadCountChange(unread);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Logged out: the list is replaced by a hint; logged in: the list again. */
    public void showNotLoginPage(boolean login) {
        // Only stores the state and redraws; nothing is re-queried.
        loggedIn = login;
        applyFilter();
    }

    /** Shows only the chats whose partner name or last message holds the key (all for an empty key). */
    public void searchAllSession(String key) {
        // null is treated as empty, and an empty key shows every chat.
        searchKey = key == null ? "" : key;
        applyFilter();
    }

    public void stickTopMsg(RecentContact recent) {
        // The XOR flips only bit 0: tag 0 becomes 1 and tag 1 becomes 0, with other bits
        // unchanged. updateRecent stores the new tag, and the re-query sorts the chat into its new
        // place.
        recent.setTag(recent.getTag() ^ TAG_STICK_TOP);
        NIMClient.getService(MsgService.class).updateRecent(recent);
        refreshRecentContacts();
    }

    public void delMsg(RecentContact recent, View view, int position) {
        // Nothing is removed from the lists here. The row goes away only with a later refresh,
        // such as the one deleteObserver triggers.
        NIMClient.getService(MsgService.class).deleteRecentContact(recent);
    }

    private void applyFilter() {
        shown.clear();
        for (RecentContact r : all) {
            // A case-sensitive substring test on the displayed name and digest: "Li" matches
            // "Lily" but not "lily".
            if (TextUtils.isEmpty(searchKey) || name(r).contains(searchKey) || digest(r).contains(searchKey)) {
                shown.add(r);
            }
        }
        // applyFilter can run before the view exists. shown is still brought up to date, and it is
        // drawn once the adapter is attached.
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // While logged out, the list is hidden and the hint shows the login text. While logged in,
        // the hint appears only when nothing matches, and it shows the no-messages text.
        recyclerView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(!loggedIn || shown.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(loggedIn ? "暂无消息" : "登录后查看消息");
        if (searchMsgView != null) {
            // This depends on all rather than shown, so the search view stays visible when a key
            // matches nothing and the user can change it.
            searchMsgView.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private String name(RecentContact r) {
        return UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType());
    }

    private String digest(RecentContact r) {
        String digest = null;
        // Custom and tip messages ask the callback, but only when one is set. Images and files get
        // fixed labels. Anything else, or a null answer from the callback, falls back to the
        // content text. The result is never null, so contains and setText always receive a string.
        if (callback != null && r.getMsgType() == MsgTypeEnum.custom) {
            digest = callback.getDigestOfAttachment(r, r.getAttachment());
        } else if (callback != null && r.getMsgType() == MsgTypeEnum.tip) {
            digest = callback.getDigestOfTipMsg(r);
        } else if (r.getMsgType() == MsgTypeEnum.image) {
            digest = "[图片]";
        } else if (r.getMsgType() == MsgTypeEnum.file) {
            digest = "[文件]";
        }
        if (digest == null) {
            digest = r.getContent();
        }
        return digest == null ? "" : digest;
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_recent_contact_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final RecentContact r = shown.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.nim_recent_name)).setText(name(r));
            ((TextView) item.findViewById(R.id.nim_recent_digest)).setText(digest(r));
            ((TextView) item.findViewById(R.id.nim_recent_time)).setText(TimeUtil.getTimeShowString(r.getTime(), true));
            TextView unread = item.findViewById(R.id.nim_recent_unread);
            unread.setVisibility(r.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(r.getUnreadCount()));
            item.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(r);
                }
            });
            item.setOnLongClickListener(v -> {
                // The position is read when the press happens, so it matches the row as currently
                // laid out rather than as it was when bound.
                final int pos = holder.getAdapterPosition();
                // The first entry depends on bit 0, so a stuck chat offers unsticking. Choice 0
                // goes to onStickTop and every other index goes to onDelClick.
                IMStickTopAndDelDialog dialog = IMStickTopAndDelDialog.newInstance(new ArrayList<>(Arrays.asList(
                        (r.getTag() & TAG_STICK_TOP) != 0 ? "取消置顶" : "置顶", "删除")));
                dialog.setItemClickListener(which -> {
                    if (callback == null) {
                        return;
                    }
                    if (which == 0) {
                        callback.onStickTop(r, v, pos);
                    } else {
                        callback.onDelClick(r, v, pos);
                    }
                });
                dialog.show(getChildFragmentManager(), "stick_top_and_del");
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    };
}
