/*
 * Binds each common-word entry to one row inflated from the common-words item layout, putting the
 * entry's text into the row's content TextView; the list handed to the constructor becomes the
 * adapter's starting data.
 */
package com.albevan.nim.uikit.business.session.commonwords;

import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.albevan.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;

import java.util.List;

public class CommonWordsAdapter extends BaseQuickAdapter<IMCommonWordEntity.AccountCommonWordsBean, BaseViewHolder> {
    public CommonWordsAdapter(RecyclerView recyclerView, List<IMCommonWordEntity.AccountCommonWordsBean> data) {
        super(recyclerView, R.layout.im_input_panel_item_common_words, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMCommonWordEntity.AccountCommonWordsBean item, int position, boolean isScrolling) {
        // Only the text is bound, so position and the scrolling flag have no effect on how a row
        // looks.
        helper.setText(R.id.tv_content, item.getCommonWords());
    }
}
