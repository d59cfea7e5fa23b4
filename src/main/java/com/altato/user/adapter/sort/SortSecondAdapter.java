/*
 * Shows second-level RightBean entries as section titles and selectable cells in the same way as
 * the classify detail list, except that titles named 职位不限 or 其他 are hidden. The view type, 0 for
 * titles and 1 for cells, decides the layout, which TextView the holder looks up and which branch
 * bind takes.
 */
package com.altato.user.adapter.sort;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.ItemClickListener3;

import java.util.List;

public class SortSecondAdapter extends RvAdapter<RightBean> {

    public SortSecondAdapter(Context context, List<RightBean> items, ItemClickListener3 clickListener) {
        super(context, items, clickListener);
    }

    @Override
    protected RvHolder createViewHolder(View v, int viewType) {
        return new SortSecondAdapter.ClassifyHolder(v, viewType, clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each item's title flag, so that flag must stay fixed while the item
        // is shown; changing it without a refresh would bind a holder of one type to data
        // expecting the other.
        if (!items.get(position).isTitle()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {

        // Non-zero types use the cell layout and type 0 uses the title layout.
        if (viewType != 0) {
            return R.layout.item_classify_detail;
        } else {
            return R.layout.item_title;
        }

    }

    public class ClassifyHolder extends RvHolder<RightBean> {

        TextView cityView, titleView;

        public ClassifyHolder(View itemView, int viewType, ItemClickListener3 clickListener) {
            super(itemView, viewType, clickListener);

            // Each holder finds only the TextView its own layout contains, and the other field
            // stays null.
            switch (viewType) {
                case 0:
                    titleView = itemView.findViewById(R.id.tv_title);
                    break;

                case 1:
                    cityView = itemView.findViewById(R.id.tvCity);
                    break;


            }
        }

        @Override
        public void bind(RightBean t, int position) {
            switch (SortSecondAdapter.this.getItemViewType(position)) {

                case 0:
                    titleView.setText(t.getName());
                    // Hiding sets the title to GONE, and the else branch makes it visible again so
                    // that a recycled title row once used for one of these names does not stay
                    // hidden.
                    if ("职位不限".equals(t.getName()) || "其他".equals(t.getName())) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    break;

                case 1:
                    cityView.setText(t.getName());
                    // The checked state is reapplied on every bind, with explicit reset colours
                    // for unchecked cells, because rows are recycled.
                    if (t.isChecked()) {
                        cityView.setTextColor(ContextCompat.getColor(context, R.color.integration_main));
                        cityView.setBackground(ContextCompat.getDrawable(context, R.drawable.app_green_home_light_bg_corner_5dp));
                    } else {
                        cityView.setTextColor(ContextCompat.getColor(context, R.color.text_desc_zp));
                        cityView.setBackgroundResource(R.drawable.app_white_bg_corner_5dp);
                    }
                    break;
            }
        }
    }
}
