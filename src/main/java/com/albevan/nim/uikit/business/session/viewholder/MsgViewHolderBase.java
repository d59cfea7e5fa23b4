/*
 * Holds one message row for a RecyclerView. create builds the row once and inflates the subclass
 * content into it. bind then runs for each message shown: it stores the message, places and styles
 * the row, and lets the subclass fill its views. Subclasses override the hooks to change
 * placement, bubble or backgrounds, and the instance is kept as the row's tag so the adapter can
 * find it again.
 */
package com.albevan.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows one message: a row frame (left for received, right for sent, centred for middle items) around the
 * content the subclass inflates from getContentResId and binds in bindContentView.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    /**
     * Null until the first bind. Like layoutPosition, it is replaced on every bind.
     */
    protected IMMessage message;
    protected int layoutPosition;
    private LinearLayout row;
    private FrameLayout content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected int leftBackground() {
        return R.drawable.nim_bubble_left;
    }

    protected int rightBackground() {
        return R.drawable.nim_bubble_right;
    }

    public void onItemClick() {
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * Uses the bound message's session, so bind must have run first.
     */
    protected IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), text);
    }

    /** Builds the row and the content view once per recycled row. */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp in pixels, truncated by the cast: at density 2.625 that is 21 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        content = new FrameLayout(context);
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // view is the whole row, so a listener a holder sets on it leaves the content's item click in place.
        LayoutInflater.from(context).inflate(getContentResId(), content, true);
        // Set before inflateContentView, which looks up its views through findViewById and so
        // needs view to be non-null.
        view = row;
        inflateContentView();
        // MsgAdapter reads this tag in onBindViewHolder to reach this holder.
        row.setTag(this);
        content.setOnClickListener(v -> onItemClick());
        return row;
    }

    public void bind(IMMessage message, int position) {
        this.message = message;
        this.layoutPosition = position;
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        row.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : out ? Gravity.END : Gravity.START);
        // 0 clears the content background. A sent message gets rightBackground and a received one
        // leftBackground, while a middle item gets none whatever isShowBubble returns.
        int background = isMiddleItem() || !isShowBubble() ? 0 : out ? rightBackground() : leftBackground();
        content.setBackgroundResource(background);
        bindContentView();
    }
}
