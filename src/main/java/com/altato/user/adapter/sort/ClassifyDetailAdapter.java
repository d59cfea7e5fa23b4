/*
 * Lays out a list of RightBean entries as either section titles or selectable cells, using the
 * view type to pick both the layout and which TextView the holder looks up. Type 0 marks a title
 * and type 1 a normal cell. bind reads the type again from the position so that each branch uses
 * the field its constructor filled.
 */
package com.altato.user.adapter.sort;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.ItemClickListener3;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    public ClassifyDetailAdapter(Context context, List<RightBean> items, ItemClickListener3 clickListener) {
        super(context, items, clickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {

        // Any non-zero type gets the cell layout, which matches the 1 that getItemViewType returns
        // for non-title items.
        if (viewType != 0) {
            return R.layout.item_classify_detail;
        } else {
            return R.layout.item_title;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (!items.get(position).isTitle()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected RvHolder createViewHolder(View v, int viewType) {
        return new ClassifyHolder(v, viewType, clickListener);


    }

    /**
     * Each holder fills only the TextView belonging to the view type it was created for; the other
     * field stays null.
     */
    public class ClassifyHolder extends RvHolder<RightBean> {

        TextView cityView, titleView;

        public ClassifyHolder(View itemView, int viewType, ItemClickListener3 clickListener) {
            super(itemView, viewType, clickListener);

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

            // Re-deriving the type from the position matches the holder's own type, because
            // RecyclerView only binds a holder to positions of the type it was created for.
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {

                case 0:
                    titleView.setText(t.getName());
                    break;

                case 1:
                    cityView.setText(t.getName());
                    // Checked cells get the highlight colour and the green rounded background.
                    // Unchecked cells are reset explicitly so that a recycled cell does not keep
                    // an earlier highlight.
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
