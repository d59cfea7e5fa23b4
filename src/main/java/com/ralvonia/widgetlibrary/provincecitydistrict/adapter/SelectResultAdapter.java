/*
 * Shows each chosen result as one line of text, its title and detail joined by a hyphen.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvonia.widgetlibrary.R;
import com.altato.SelectResultItem;

import java.util.List;

public class SelectResultAdapter extends BaseQuickAdapter<SelectResultItem, BaseViewHolder> {

    public SelectResultAdapter(List<SelectResultItem> items) {
        super(R.layout.layout_select_result_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectResultItem item) {
        // Title A with detail B shows as A-B; a null part prints as null through string
        // concatenation.
        helper.setText(R.id.tv_content, item.getTitle() + "-" + item.getDetail());
    }
}
