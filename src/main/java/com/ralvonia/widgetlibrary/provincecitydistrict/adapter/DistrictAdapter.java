/*
 * Binds each district row: the title is always shown, and a selected item gets the caller's check
 * icon and text color while an unselected one gets the default title color and no icon.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvonia.widgetlibrary.R;
import com.altato.DistrictItem;

import java.util.List;

public class DistrictAdapter extends BaseQuickAdapter<DistrictItem, BaseViewHolder> {
    private Context context;

    /**
     * Drawable resource id put in the check view of selected rows only.
     */
    private int checkedIconResId;

    // 选中的字体颜色.
    private int checkedTextColor;

    public DistrictAdapter(Context mContext, List<DistrictItem> districtItems,int checkedIconResId,int checkedTextColor) {
        super(R.layout.layout_district_checked_item, districtItems);
        this.context = mContext;
        this.checkedIconResId = checkedIconResId;
        this.checkedTextColor = checkedTextColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictItem districtItem) {
        helper.setText(R.id.tv_content, districtItem.getTitle());
        if (districtItem.isSelected()) {
            helper.setTextColor(R.id.tv_content, checkedTextColor);
            helper.setImageResource(R.id.iv_check, checkedIconResId);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.text_title));
            // Clearing the drawable, rather than skipping the call, keeps a recycled row from
            // showing the check of an item it held earlier.
            helper.setImageDrawable(R.id.iv_check, null);
        }
    }
}
