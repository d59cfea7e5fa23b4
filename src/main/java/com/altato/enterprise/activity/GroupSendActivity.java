/*
 * Composes a notice to the applicants or hired workers of one part-time job and keeps a local
 * history of sent notices. loadMessages reads that history page by page from the local database
 * and prepends each page to messages. refreshList then posts an AdapterRefreshTask that rebinds
 * the list and scrolls it. Scrolling to the top while idle loads the next older page until a short
 * page ends paging. Sending first runs checkInput, which stores the text in content; sendNotice
 * then posts it to the server in the background and, on success, stores and shows it as a new
 * message.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.GroupChatsUtil;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.GlobalState;
import com.altato.GroupSendAdapter;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.user.entity.ChatJobMessage;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupSendActivity extends BaseActivity implements View.OnClickListener {

    private EditText editText;

    private MyImageView sendButton;

    GroupSendAdapter adapter;

    ListView listView;

    GroupChatsUtil chatsUtil;

    private String content;

    private long partTimeId;

    private long onBoardDate;

    private String[] accountIds;

    boolean isEmploy;

    private int pageIndex = 0;

    private int pageSize = 30;

    /**
     * Cleared for good when a page returns fewer rows than pageSize; the scroll listener then
     * stops paging.
     */
    boolean hasMore = true;

    /**
     * Creation time of the first row of the first non-empty page, 0 until then; later queries take
     * only rows created at or before it.
     */
    private long lastCreateTime;

    List<ChatJobMessage> messages = new ArrayList<>();

    /**
     * Set on the first touch-scroll state so the keyboard is hidden once per gesture, and cleared
     * when the list goes idle.
     */
    boolean isScrolling = false;

    private class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (isScrolling) {
                    return;
                }
                isScrolling = true;
                AppUtils.hideKeyboard(mContext);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isScrolling = false;
                if (!hasMore) {
                    return;
                }
                // Only the top of the list loads older messages, passing false so the view keeps
                // its place instead of jumping to the bottom.
                if (view.getFirstVisiblePosition() == 0) {
                    loadMessages(false);
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * 刷新列表
     */
    private void refreshList(boolean autoScrollToBottom, int position) {
        post(new AdapterRefreshTask(this, autoScrollToBottom, position));
    }

    /**
     * 从本地数据库分页加载群发消息
     */
    private void loadMessages(boolean autoScrollToBottom) {
        // Incremented before querying, so the first call asks for page 1.
        pageIndex++;
        String condition = null;
        if (lastCreateTime > 0) {
            condition = "CreateTime <= " + lastCreateTime;
        }
        // For example, user 7 and job 42 give "OwnUserId = 7 and JobId =42", appended after the
        // time filter when one exists.
        String userJobCondition = "OwnUserId = " + UserPrefs.getUserId(mContext) + " and JobId =" + partTimeId;
        if (!AppUtils.isBlank(condition)) {
            condition += " and " + userJobCondition;
        } else {
            condition = userJobCondition;
        }
        List<ChatJobMessage> pageMessages = chatsUtil.queryData(pageIndex, pageSize, condition);
        if (lastCreateTime == 0 && pageMessages.size() > 0) {
            lastCreateTime = pageMessages.get(0).CreateTime;
        }
        // A full page of 30 rows keeps paging on, while 12 or 0 rows end it.
        if (pageMessages.size() != pageSize) {
            hasMore = false;
        }
        AppUtils.cancelListTouch(handler, listView);
        // Inserting each row at index 0 reverses the page and places it before the messages
        // already shown: rows r0..r29 become r29..r0, followed by the older contents.
        for (int i = 0; i < pageMessages.size(); i++) {
            messages.add(0, pageMessages.get(i));
        }
        // With 30 rows this is 29, the new row just above the old first item, so
        // ScrollToPositionTask keeps that spot in view; an empty page gives -1 and no scroll.
        int position = pageMessages.size() - 1;
        pageMessages.clear();
        refreshList(autoScrollToBottom, position);
    }

    private void sendNotice() {
        DialogUtil.showLoadingDialog(mContext, false, "努力发送中…");

        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Ids are joined with a trailing comma that is then cut, e.g. {"5","9"} gives
                // "5,9"; with no ids the list parameter is left out.
                String accountIdsStr = "";
                if (accountIds != null) {
                    for (int i = 0, size = accountIds.length; i < size; i++) {
                        accountIdsStr += accountIds[i] + ",";
                    }

                    if (AppUtils.isNotBlank(accountIdsStr)) {
                        accountIdsStr = accountIdsStr.substring(0, accountIdsStr.length() - 1);
                    }
                }

                try {
                    JSONObject params = new JSONObject();
                    if (StringUtil.isNotEmpty(accountIdsStr)) {
                        params.put("account_idlist", accountIdsStr);
                    }
                    params.put("notice_channel", 1);
                    params.put("notice_parttime_id", partTimeId);
                    params.put("notice_content", content);
                    if (onBoardDate > 0) {
                        params.put("on_board_date", onBoardDate);
                    }
                    // 2 targets hired workers and 1 targets applicants, matching the hint chosen
                    // in init.
                    params.put("notice_stu_apply_status", isEmploy ? 2 : 1);
                    ApiRequest2 requset = new ApiRequest2();
                    ServicePaymentInfo info = requset.requestSync(mContext,
                            "shijianke_entNoticeToStu", params, ServicePaymentInfo.class, handler);
                    if (info == null) {
                        ToastUtils.showLongToastAsync(mContext, requset.getErrMsg(), handler);
                    } else {
                        ChatJobMessage item = new ChatJobMessage();
                        // Stored locally with the same user and job ids that loadMessages filters
                        // on, so the sent notice appears in the history next time.
                        item.OwnUserId = AppUtils.parseIntOrDefault(UserPrefs.getUserId(mContext));
                        item.JobId = AppUtils.parseIntOrDefault(partTimeId);
                        item.Title = isEmploy ? "已录用兼客" : "已报名兼客";
                        // A set on-board date replaces the default title with that formatted date.
                        if (onBoardDate > 0) {
                            item.Title = DateUtil.formatDateWithWeekday(onBoardDate);
                        }
                        item.Content = content;
                        item.CreateTime = GlobalState.getServerTime();
                        messages.add(item);
                        chatsUtil.insertData(item);
                        // The adapter change and clearing of the input are posted back rather than
                        // done on the background thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.addItem(item);
                                editText.setText("");
                            }
                        });
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Runs after success, failure or exception, so the dialog opened at the start
                    // is dismissed on every outcome.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    private boolean checkInput() {
        final String tmpTitle = editText.getText().toString().trim();
        // The trimmed text is saved to content even when blank; sendNotice reads this field.
        content = tmpTitle;
        if (AppUtils.isNotBlank(tmpTitle)) {
            return true;
        }

        ToastUtils.showLongToastAsync(mContext, "请输入消息内容", handler);
        return false;
    }

    private void init() {
        LineTop top = findViewById(R.id.lib_top);
        top.initStyle();
        top.setTopStyle("群发消息");
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }
        });

        listView = findViewById(R.id.lvData);
        // Always-scroll transcript mode keeps the newest message in view as items are added.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setOnScrollListener(new LoadMoreScrollListener());

        editText = findViewById(R.id.editContent);
        if (isEmploy) {
            if (onBoardDate > 0) {
                String hint = "发送给" + AppUtils.formatDate(onBoardDate, "MM/dd") + "号兼客：";
                editText.setHint(hint);
            } else {
                editText.setHint("发送给已录用兼客：");
            }
        } else {
            editText.setHint("发送给已报名兼客：");
        }

        sendButton = findViewById(R.id.img_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_send:
            if (!checkInput()) {
                return;
            }
            sendNotice();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_send_layout);

        onBoardDate = getIntent().getLongExtra("on_board_date", 0);
        // Read as an int extra and widened to long.
        partTimeId = getIntent().getIntExtra("parttimeId", 0);
        isEmploy = getIntent().getBooleanExtra("isEmploy", false);
        chatsUtil = new GroupChatsUtil(mContext);
        init();
        // The first page loads during onCreate and asks to scroll to the bottom.
        loadMessages(true);
    }

    @Override
    protected void refreshMet() {
    }
}
