/*
 * Shows a settlement card as a bubble-less text tip. Binding casts the message attachment to
 * RegisterTaskSettlementCardAttachment and puts its bean's tips text into tvTip, which
 * inflateContentView looks up.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.widget.TextView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskSettlementCardAttachment;

import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.RegisterTaskSettlementCardBean;

public class IMRegisterTaskSettlementCard extends MsgViewHolderBase {


    private TextView tvTip;

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_multi_register_task_settlement;
    }

    @Override
    public void inflateContentView() {
        tvTip = findViewById(R.id.tv_tip);
    }

    /**
     * Returning false drops the bubble background for this card.
     */
    @Override
    protected boolean isShowBubble() {
        return false;
    }


    public IMRegisterTaskSettlementCard(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder only receives settlement-card attachments, and a different
        // attachment type would throw ClassCastException.
        RegisterTaskSettlementCardAttachment attachment = (RegisterTaskSettlementCardAttachment) message.getAttachment();
        RegisterTaskSettlementCardBean taskCardBean = attachment.getData();
        tvTip.setText(taskCardBean.getTips());
    }

}
