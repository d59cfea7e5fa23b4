/*
 * Binds each city row of the list: the title goes into the text view, and the item's selected flag
 * picks between the caller's arrow icon and text color or the default arrow and title color.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvonia.widgetlibrary.R;
import com.altato.CityItem;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityItem, BaseViewHolder> {
    private Context context;

    // 箭头图标.
    private int arrowResId;

    // 选中的字体颜色.
    private int selectedTextColor;

    public CityAdapter(Context context, @Nullable List<CityItem> data, int arrowResid, int selectedTextColor) {
        super(R.layout.layout_city_item, data);
        this.context = context;
        this.arrowResId = arrowResid;
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityItem item) {
        helper.setText(R.id.tv_content, item.getTitle());
        if (item.isSelected()) {
            // Both branches set the icon and the color, so a recycled row never keeps the look of
            // the item it showed before.
            helper.setImageResource(R.id.iv_arrow, arrowResId);
            helper.setTextColor(R.id.tv_content, selectedTextColor);
        } else {
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow);
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.text_title));
        }
    }
}
