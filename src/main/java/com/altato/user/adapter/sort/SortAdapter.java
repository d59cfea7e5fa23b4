/*
 * Shows first-level job categories as a list in which one position is marked selected with a
 * highlight colour and a dot. setSelectedPosition stores the index and redraws all rows, and bind
 * compares each row's position with it. Rows named 职位不限 or 其他 hide both label and dot regardless
 * of the selection.
 */
package com.altato.user.adapter.sort;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.ItemClickListener3;
import com.altato.user.entity.FirstLevelJobClassify;

import java.util.List;

public class SortAdapter extends RvAdapter<FirstLevelJobClassify> {

    /**
     * Defaults to 0, so the first row is shown as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SortAdapter(Context context, List<FirstLevelJobClassify> items, ItemClickListener3 clickListener) {
        super(context, items, clickListener);
    }

    @Override
    protected RvHolder createViewHolder(View v, int viewType) {
        return new SortItemHolder(v, viewType, clickListener);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change appearance.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    private class SortItemHolder extends RvHolder<FirstLevelJobClassify> {
        private View root, checkView;
        private TextView labelView;

        SortItemHolder(View itemView, int viewType, ItemClickListener3 clickListener) {
            super(itemView, viewType, clickListener);

            root = itemView;
            labelView = itemView.findViewById(R.id.tv_sort);
            checkView = itemView.findViewById(R.id.v_choose);


        }

        @Override
        public void bind(FirstLevelJobClassify o, int position) {
            labelView.setText(o.first_level_job_classify_name);
            // These two names hide the label and the dot but leave the row in the list, so
            // positions still count them.
            if ("职位不限".equals(o.first_level_job_classify_name) || "其他".equals(o.first_level_job_classify_name)) {
                labelView.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                // Example: after setSelectedPosition(2), the third row gets the green colour and
                // dot. Every other row is reset to the content colour with the dot hidden, which
                // clears leftovers on recycled rows.
                if (position == selectedPosition) {
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.green_home_2019));

                    //显示绿点
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.text_content_zp));
                    checkView.setVisibility(View.GONE);
                }
            }

        }
    }
}
