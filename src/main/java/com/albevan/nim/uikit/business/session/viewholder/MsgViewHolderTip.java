package com.albevan.nim.uikit.business.session.viewholder;

import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A tip message: its text in the middle of the list.
 */
public class MsgViewHolderTip extends MsgViewHolderText {

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
