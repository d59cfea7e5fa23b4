/*
 * Shows a message's content text in the body view of its layout. The factory also gives it to
 * messages that have no holder of their own, and the tip holder reuses it.
 */
package com.albevan.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.session.emoji.MoonUtil;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A text message (also any message without a holder of its own, by its content text).
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        // context comes from create and message from bind, so this works only after both have run.
        MoonUtil.identifyFaceExpressionAndATags(context, bodyTextView, message.getContent(), 0);
    }
}
