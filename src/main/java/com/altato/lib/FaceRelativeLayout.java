/*
 * Hosts a chat input bar. After inflation it finds, among its own children, the message field, the
 * send icon, the bottom tool button and the emoji, quick-reply, album and tool panels. showPanel
 * first hides every panel and resets the bottom button, then reveals the chosen one, creating the
 * emoji panel on first use; tapping the message field hides them all again. Text changes swap the
 * send icon between an empty and a non-empty image, and an emoji delete can remove a whole
 * bracketed code in one step. The public methods rely on the children having been found in
 * onFinishInflate.
 */
package com.altato.lib;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.ChatToolType;
import com.altato.EmojiPanel;
import com.altato.MessageType2;
import com.altato.Callback;
import com.altato.activity.BaseActivity;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener {

    private HackyViewPager viewPager;
    private ShortCutLayout shortCutLayout;
    private View faceLayout;
    private AlbumsBrowse albumsBrowse;
    private EditText editText;
    private EmojiPanel faceHelper;

    /**
     * 发送图标
     */
    ImageView sendButton;
    /**
     * 聊天工具
     */
    ImChatFriendView operView;
    /**
     * 底部按钮
     */
    ChatBottomButton bottomButton;
    boolean enabled = true;
    private Context context;

    /**
     * The constructors only store the context; the child views are read later, in onFinishInflate.
     */
    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the lookups are skipped, so every child field stays null.
        if (isInEditMode()) {
            return;
        }
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        bottomButton = findViewById(R.id.chatBottomButton);
        viewPager = findViewById(R.id.vp_contains);
        editText = findViewById(R.id.et_sendmessage);
        editText.setOnClickListener(this);
        // Refreshes the send icon on every text change so that it tracks the current content.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                updateSendIcon();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton = findViewById(R.id.img_send);
        operView = findViewById(R.id.im_chat_oper);
        faceLayout = findViewById(R.id.ll_facechoose);
        shortCutLayout = findViewById(R.id.shortCutLayout);
        // A picked quick reply replaces the whole input text, and the cursor moves to its end when
        // the text is not empty.
        shortCutLayout.setObjectCallback(new Callback() {
            @Override
            public void callback(Object message) {
                String str = "" + message;
                editText.setText(str);
                if (StringUtil.isNotEmpty(str)) {
                    editText.setSelection(str.length());
                }
            }
        });
        albumsBrowse = findViewById(R.id.albumsBrowse);
    }

    private void updateSendIcon() {
        // Whitespace-only input counts as empty; e.g. three spaces trim to length 0 and show the
        // empty-state icon.
        if (editText.getText().toString().trim().length() < 1) {
            sendButton.setImageResource(R.drawable.icon_send_new2);
        } else {
            sendButton.setImageResource(R.drawable.icon_send_new);
        }
    }

    /**
     * Hides every panel and resets the bottom button and the album send button, so the caller
     * starts with no panel open.
     */
    public void hidePanels() {
        bottomButton.resetSelection();
        faceLayout.setVisibility(View.GONE);
        operView.setVisibility(View.GONE);
        shortCutLayout.setVisibility(View.GONE);
        albumsBrowse.setVisibility(View.GONE);
        albumsBrowse.resetSendButton(true);
    }

    public void showPanel(ChatToolType toolType) {
        // Hiding everything first means the switch below leaves at most one panel visible.
        hidePanels();
        bottomButton.setSelStatus(toolType);
        switch (toolType) {
            case Face:
                // The emoji panel is built on first use, with faceLayout as its container and
                // faceListener for its events, and is kept for later calls.
                if (faceHelper == null) {
                    // 表情
                    faceHelper = new EmojiPanel(context, faceLayout);
                    faceHelper.setListener(faceListener);
                }
                faceLayout.setVisibility(View.VISIBLE);
                break;
            case QuickReply:
                shortCutLayout.setVisibility(View.VISIBLE);
                // Quick replies load only while getQuickReplies returns null, whereas albums call
                // setData each time they are shown.
                if (shortCutLayout.getQuickReplies() == null) {
                    shortCutLayout.setData();
                }
                break;
            case Albums:
                albumsBrowse.setVisibility(View.VISIBLE);
                albumsBrowse.setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_sendmessage) {
            hidePanels();
        }
    }

    //表情监听
    EmojiPanel.EmojiListener faceListener = new EmojiPanel.EmojiListener() {
        //删除点击
        @Override
        public void onDeleteClick() {
            int position = editText.getSelectionStart();// 获取光标所在的位置
            String text = editText.getText().toString();
            // At position 0 nothing precedes the cursor, so nothing is deleted.
            if (position > 0) {
                // The whole tail after position - 1 must equal "]", so this matches only when the
                // cursor sits right after a final bracket. E.g. with ab[smile] and the cursor at
                // 9, lastIndexOf gives 2, delete(2, 9) runs and ab remains. With no "[" in the
                // text, one character is removed.
                String s = text.substring(position - 1);
                if ("]".equals(s)) {
                    int i = text.lastIndexOf("[");
                    editText.getText().delete(i >= 0 ? i : position - 1, position);
                } else {
                    editText.getText().delete(position - 1, position);
                }
            }
        }

        //表情选择
        @Override
        public void onEmojiSelected(SpannableString s) {
            // Selected emoji are appended at the end of the text, not inserted at the cursor.
            if (s != null) {
                editText.append(s);
            }
        }
    };

    public void setBaseActivity(BaseActivity activity) {
        // Does nothing when the pager was never found, as in edit mode.
        if (viewPager == null)
            return;
        viewPager.setBaseActivity(activity);
    }

    /**
     * 设置聊天类型，刷新发送图标
     * @param chatToType
     */
    public void setChatToType(MessageType2 chatToType) {
        updateSendIcon();
    }

    public void setIsRefresh(boolean isRefresh) {
        shortCutLayout.setData();
    }
}
