/*
 * Shows a fixed tip line for the cheat guide. Tapping the label opens the guide through
 * IMHelper.openCheatGuide. The label view comes from the UI kit's resource id, the text is run
 * through MoonUtil for emoji and tags, and receipts are turned off.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.IMHelper;

import com.albevan.nim.uikit.business.session.emoji.MoonUtil;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ImMsgViewHolderCheatGuideTip extends MsgViewHolderBase {

    protected TextView notificationTextView;


    public ImMsgViewHolderCheatGuideTip(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_multi_cheat_guide_tip;
    }

    @Override
    public void inflateContentView() {
        // The click listener is set once at inflate time because it does not depend on the bound
        // message.
        notificationTextView = view.findViewById(com.albevan.nim.uikit.R.id.message_item_notification_label);
        notificationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMHelper.openCheatGuide(context);
            }
        });
    }

    @Override
    public void bindContentView() {
        String text = "兼客防骗指南";
        handleTextNotification(text);
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod lets any link spans produced by MoonUtil react to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }


    /**
     * No receipt is shown for this tip row.
     */
    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
