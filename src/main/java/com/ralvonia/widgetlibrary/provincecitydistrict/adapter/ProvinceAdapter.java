/*
 * Binds each province row from an ItemGroup: selection switches three things together, the text
 * color, a tag icon and the row background, between the caller's selected look and the default
 * look.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvonia.widgetlibrary.R;
import com.altato.ItemGroup;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ItemGroup, BaseViewHolder> {
    private Context context;

    // 省份tag.
    private int tagResId;

    // 选中的字体颜色.
    private int selectedTextColor;

    public ProvinceAdapter(Context mContext, @Nullable List<ItemGroup> data,int tagResId,int selectedTextColor) {
        super(R.layout.layout_province_item, data);
        this.context = mContext;
        this.tagResId = tagResId;
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGroup item) {
        helper.setText(R.id.tv_content, item.getTitle());
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_content, selectedTextColor);
            helper.setImageResource(R.id.iv_tag, tagResId);
            // The selected row also gets the common_bg_city background while unselected rows are
            // reset to common_white, so every bind restyles text, icon and background and a
            // recycled row carries nothing over.
            helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(context, R.color.common_bg_city));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.text_title));
            helper.setImageDrawable(R.id.iv_tag, null);
            helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(context, R.color.common_white));
        }
    }
}
