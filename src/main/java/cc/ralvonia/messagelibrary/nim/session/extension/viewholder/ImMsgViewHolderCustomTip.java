/*
 * Shows the tip text from a CustomTipAttachment as a middle row without receipts. The text goes
 * through MoonUtil for emoji and tag parsing, and its alignment is chosen once the TextView has
 * laid out its lines.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;

import com.albevan.nim.uikit.business.session.emoji.MoonUtil;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ImMsgViewHolderCustomTip extends MsgViewHolderBase {

    protected TextView notificationTextView;


    public ImMsgViewHolderCustomTip(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }


    @Override
    public int getContentResId() {
        return R.layout.im_message_item_multi_custom_tip;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        // The cast assumes every message bound here carries a CustomTipAttachment.
        CustomTipAttachment attachment = (CustomTipAttachment) message.getAttachment();
        handleTextNotification(attachment.getTip());
    }

    private void handleTextNotification(final String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Multi-line tips are left-aligned, single-line ones centred
        notificationTextView.post(new Runnable() {
            @Override
            public void run() {
                if (notificationTextView.getLineCount() > 1) {
                    notificationTextView.setGravity(Gravity.LEFT);
                } else {
                    notificationTextView.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }


    /**
     * No receipt is shown under a tip, the same as for the cheat-guide row.
     */
    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
