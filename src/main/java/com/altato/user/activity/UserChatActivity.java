/*
 * Opens a chat screen with one user or group, shows the stored messages for it page by page from
 * the local chat database, and saves typed text messages locally. startChat checks login and
 * passes the partner, its type and optional job, title and group data as intent extras. onCreate
 * reads them, builds the list and input panel in init, loads the newest page and runs loadTitle on
 * a background thread. Scrolling to the top while idle loads older pages, which are put in front
 * of the shared messages list. Sending writes the message to the chat and conversation tables on a
 * background thread, then posts the append to the UI thread.
 */
package com.altato.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.databinding.UserChatBinding;
import com.ixnotro.jkzhaopin.sqlite.ChatUtil;
import com.ixnotro.jkzhaopin.sqlite.ImSqliteUtils;
import com.ixnotro.jkzhaopin.sqlite.MsgListUtil;
import com.altato.AppUtils;
import com.altato.ChatSender;
import com.altato.ChatToolType;
import com.altato.LoginHelper;
import com.altato.MessageType;
import com.altato.MessageType2;
import com.altato.ResultCallback6;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.fragments.ImMsgListFragment;
import com.altato.lib.FaceRelativeLayout;
import com.altato.user.adapter.ChatMessageAdapter;
import com.altato.user.entity.ChatGroupInfo;
import com.altato.user.entity.ChatMessage2;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 兼客聊天窗口（本地聊天库）：列出与一个用户/群的已存消息，发送的文字存入 Chats 并更新 MsgList。
 */
public class UserChatActivity extends BaseActivity implements View.OnClickListener {

    private UserChatBinding binding;
    private ChatMessageAdapter adapter;
    /**
     * Shared with the adapter and kept oldest first. Pages are inserted at the front and sent
     * messages are appended at the end.
     */
    private ArrayList<ChatMessage2> messages = new ArrayList<>();
    private ChatUtil chatUtil;

    /**
     * Partner account id, or the group id when toType is Group. It is used both as a query
     * parameter and as the group id of stored messages.
     */
    private String sendUserId;
    private MessageType2 toType;
    private String headUrl;
    private String title;
    private String jobTitle;
    /**
     * A value of 0 means no job is attached. sendMessage adds the job fields to the payload only
     * when this is above 0.
     */
    private int jobId;

    /**
     * Starts at 0, and loadMessages increments it before querying, so the first query uses page 1.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Set to false once a page comes back shorter than pageSize. After that, scrolling to the top
     * loads nothing more.
     */
    private boolean hasMore = true;

    public static void startChat(Context context, MainThreadPoster poster, String headUrl, String sendUserId,
                                 MessageType2 toType) {
        // The short form attaches no job, title, group or jsonchar, so loadTitle must find the
        // title from the conversation row or the server.
        startChat(context, poster, headUrl, sendUserId, toType, null, 0, null, null, null);
    }

    /**
     * @param sendUserId 对方账号ID，群聊时为群ID
     * @param toType     对方类型（雇主、兼客、功能号、群组）
     * @param jsonchar   消息列表行的 jsonchar（群聊时含 groupOwnerEnt）
     */
    public static void startChat(Context context, MainThreadPoster poster, String headUrl, String sendUserId,
                                 MessageType2 toType, String jobTitle, int jobId, String title, String groupUuid,
                                 String jsonchar) {
        // When login is needed, the login flow is started and no chat screen opens.
        if (LoginHelper.needLogin(context)) {
            LoginHelper.requireLogin(poster, context, null);
            return;
        }
        Intent intent = new Intent(context, UserChatActivity.class);
        intent.putExtra("headUrl", headUrl);
        intent.putExtra("sendUserId", sendUserId);
        // toType travels as its code and onCreate maps it back with valueOf. A null toType would
        // fail here.
        intent.putExtra("toType", toType.getCode());
        intent.putExtra("jobTitle", jobTitle);
        intent.putExtra("jobId", jobId);
        intent.putExtra("title", title);
        intent.putExtra("groupUuid", groupUuid);
        intent.putExtra("jsonchar", jsonchar);
        context.startActivity(intent);
    }

    /**
     * Decides both which query columns are used and whether the group id is stored with sent
     * messages.
     */
    private boolean isGroup() {
        return toType == MessageType2.Group;
    }

    /**
     * 标题和头像取自参数，其次取消息列表行，再次（雇主/兼客）从服务端获取。
     */
    private void loadTitle() {
        // Runs on the background thread started in onCreate, so the UI changes at the end go
        // through post.
        String userId = UserPrefs.getUserId(mContext);
        // Group rows are matched on owner and group id. Other rows are matched on owner, partner
        // id and partner type.
        List<ChatGroupInfo> rows = isGroup()
                ? new MsgListUtil(mContext).queryDatas("OwnUserId=? and GroupId=?", new String[]{userId, sendUserId})
                : new MsgListUtil(mContext).queryDatas(userId, sendUserId, toType);
        if (rows != null && rows.size() > 0) {
            ChatGroupInfo row = rows.get(0);
            // Only the first matching row is used. It is passed to updDataMsgCount before its
            // title and image fill any blanks.
            MsgListUtil.updDataMsgCount(mContext, row);
            // Values from the intent win, and the row only fills fields that are still blank.
            if (AppUtils.isBlank(title))
                title = row.Title;
            if (AppUtils.isBlank(headUrl))
                headUrl = row.ImgUrl;
        }
        // The server is asked only for Ent or RalvoNia partners whose title is still blank. Groups
        // and other types keep a blank title.
        if (AppUtils.isBlank(title) && (toType == MessageType2.Ent || toType == MessageType2.RalvoNia)) {
            // Ent partners use the enterprise lookup and take name. RalvoNia partners use the user
            // lookup and take nickname. Both fill headUrl only if it is still blank.
            ResultData resultData = toType == MessageType2.Ent
                    ? ServerApi.getEnterprisePublicInfo(mContext, handler, sendUserId)
                    : ServerApi.getUserPublicInfo(mContext, handler, sendUserId);
            // On a failed lookup the title stays as it was, and the header shows it unchanged.
            if (resultData.isSucc) {
                UserProfile user = (UserProfile) resultData.oData;
                title = toType == MessageType2.Ent ? user.name : user.nickname;
                if (AppUtils.isBlank(headUrl))
                    headUrl = user.headUrl;
            }
        }
        // Title and avatar are pushed to the views on the UI thread. The adapter was built in init
        // with the intent's headUrl, which may have been blank.
        post(new Runnable() {
            @Override
            public void run() {
                binding.txtTitleByLineTop.setText(title);
                adapter.setFriendPhotoUrl(headUrl);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 分页读取本会话的消息（新到旧），翻转后放在已显示消息之上。
     */
    private void loadMessages(final boolean scrollToBottom) {
        // Incremented before the query, so each call fetches the next older page.
        pageIndex++;
        List<ChatMessage2> page;
        // Group chats take every message of the group. Private chats require GroupId 0, and ToType
        // is the client's own type code, not the partner's toType.
        if (isGroup()) {
            page = chatUtil.queryData(pageIndex, pageSize, "OwnUserId=? and GroupId=?",
                    UserPrefs.getUserId(mContext), sendUserId);
        } else {
            page = chatUtil.queryData(pageIndex, pageSize, "OwnUserId=? and SendUserId=? and ToType=? and GroupId=0",
                    UserPrefs.getUserId(mContext), sendUserId, LoginHelper.getClientTypeCode(mContext));
        }
        // With pageSize 20, a page of 7 ends paging. A final page of exactly 20 leaves hasMore
        // true, and the next load returns 0 rows and then sets it false.
        if (page.size() < pageSize)
            hasMore = false;
        // The page arrives newest first, and inserting each row at index 0 reverses it. For
        // example, [m5,m4,m3] on top of [m6] gives [m3,m4,m5,m6].
        for (ChatMessage2 msg : page) {
            messages.add(0, msg);
        }
        // The last index of the newly inserted block, so the list stays at the item just above
        // what was shown before. An empty page gives -1, which is clamped to 0.
        final int position = page.size() - 1;
        binding.lineLoading.setVisibility(View.GONE);
        adapter.setMessages(messages);
        // The first load jumps to the newest message, and later loads keep the reading position.
        binding.lvData.setSelection(scrollToBottom ? messages.size() - 1 : Math.max(position, 0));
    }

    private void sendMessage() {
        // Whitespace-only input is trimmed to blank and rejected with a toast.
        final String text = binding.faceRelativeLayoutInclude.etSendmessage.getText().toString().trim();
        if (AppUtils.isBlank(text)) {
            ToastUtils.showShortToastAsync(mContext, "请输入消息内容", handler);
            return;
        }
        // The field is cleared on the UI thread before the background save starts.
        binding.faceRelativeLayoutInclude.etSendmessage.setText("");
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String userId = UserPrefs.getUserId(mContext);
                    // The payload carries the text, the sender's own photo and name, and the job
                    // id and title when a job is attached.
                    JSONObject data = new JSONObject();
                    data.put("message", text);
                    Paging.putString("headUrl", UserPrefs.getUserPhotoUrl(mContext), data);
                    Paging.putString("name", UserPrefs.getUserName(mContext), data);
                    if (jobId > 0) {
                        data.put("job_id", jobId);
                        Paging.putString("job_title", jobTitle, data);
                    }
                    // Stored with the sender set to Me. The group id is passed only for group
                    // chats and is null otherwise.
                    final ChatMessage2 msg = ChatUtil.addMsgDataToSqlite(mContext, userId, sendUserId, MessageType.Txt,
                            data, null, ChatSender.Me, null, toType, 0, isGroup() ? sendUserId : null);
                    // Group conversations update their row content through chgContent. Private
                    // ones go through AddEntOrFriendToMsgList with the full payload and toType.
                    if (isGroup()) {
                        MsgListUtil.chgContent(mContext, text, userId, null, sendUserId, MessageType2.Group);
                    } else {
                        ImSqliteUtils.AddEntOrFriendToMsgList(mContext, text, null, sendUserId, data, toType,
                                toType, null, false, null, ChatSender.Me);
                    }
                    // Runs after both tables are written, so ImMsgListFragment is flagged only
                    // once the new message is stored.
                    setPageRefresh(ImMsgListFragment.class);
                    // The append is posted to the UI thread because the adapter reads messages
                    // there.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            messages.add(msg);
                            adapter.setMessages(messages);
                            binding.lvData.setSelection(messages.size() - 1);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a JSON error, shows its message as a toast, and the
                    // message is not appended.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    private void initInput() {
        // The face layout needs the activity and the chat type before its panels are used.
        final FaceRelativeLayout faceLayout = binding.faceRelativeLayoutInclude.faceRelativeLayout;
        faceLayout.setBaseActivity(this);
        faceLayout.setChatToType(toType);
        binding.faceRelativeLayoutInclude.imgSend.setOnClickListener(this);
        // 底部按钮：选中打开对应面板，再点一次收起
        binding.faceRelativeLayoutInclude.chatBottomButton.setMyListener(new ResultCallback6() {
            @Override
            public void onResult(int viewId, Object selected) {
                // Maps the button id to a panel. Any other id becomes None.
                ChatToolType toolType = viewId == R.id.img_bq ? ChatToolType.Face
                        : viewId == R.id.img_msg ? ChatToolType.QuickReply
                        : viewId == R.id.img_albums ? ChatToolType.Albums : ChatToolType.None;
                // A panel opens only when selected is Boolean TRUE and the tool is known.
                // Deselecting or an unknown id hides all panels.
                if (Boolean.TRUE.equals(selected) && toolType != ChatToolType.None) {
                    AppUtils.hideKeyboard(mContext);
                    faceLayout.showPanel(toolType);
                } else {
                    faceLayout.hidePanels();
                }
            }
        });
    }

    private void init() {
        binding.imgLeftByLineTop.setOnClickListener(this);
        binding.imgRightByHelp.setVisibility(View.GONE);
        binding.imgRightByMsgHint.setVisibility(View.GONE);
        binding.imgRightByPhone.setVisibility(View.GONE);
        binding.imgRightByResumeInfo.setVisibility(View.GONE);
        binding.txtTitleByLineTop.setText(title);
        // The loading state shows until loadMessages hides it after the first page.
        binding.lineLoading.setShowLoadding();

        // The group-owner values from jsonchar are handed to the adapter together with the group
        // flag.
        JSONObject json = Paging.parseJson(getIntent().getStringExtra("jsonchar"));
        adapter = new ChatMessageAdapter(mContext, messages, headUrl, null, isGroup(),
                Paging.getString("groupOwnerEnt", json), Paging.getString("groupOwnerBd", json));
        adapter.setToastHelper(handler);
        binding.lvData.setAdapter(adapter);
        binding.lvData.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Starting a touch scroll hides the keyboard.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    AppUtils.hideKeyboard(mContext);
                } else if (scrollState == SCROLL_STATE_IDLE && hasMore && view.getFirstVisiblePosition() == 0) {
                    loadMessages(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        initInput();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgLeftByLineTop) {
            AppUtils.hideKeyboard(mContext);
            finish();
        } else if (v == binding.faceRelativeLayoutInclude.imgSend) {
            sendMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and loadMessages touch any views.
        binding = UserChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        sendUserId = intent.getStringExtra("sendUserId");
        // A missing extra falls back to the None code.
        toType = MessageType2.valueOf(Integer.valueOf(intent.getIntExtra("toType", MessageType2.None.getCode())));
        headUrl = intent.getStringExtra("headUrl");
        title = intent.getStringExtra("title");
        jobTitle = intent.getStringExtra("jobTitle");
        jobId = intent.getIntExtra("jobId", 0);
        // Must be created before loadMessages, which queries it.
        chatUtil = new ChatUtil(mContext);

        // init builds the adapter that both loadMessages and the posted part of loadTitle use, so
        // it runs first.
        init();
        loadMessages(true);
        // loadTitle may call the server, so it runs off the main thread.
        startThread(new Runnable() {
            @Override
            public void run() {
                loadTitle();
            }
        });
    }

    /**
     * 常用语编辑后（EditComLanguageActivity）重新加载快捷回复。
     */
    @Override
    protected void refreshMet() {
        // Only flags the face layout to refresh. The reload itself happens inside that layout.
        binding.faceRelativeLayoutInclude.faceRelativeLayout.setIsRefresh(true);
    }
}
