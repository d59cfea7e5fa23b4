/*
 * Shows one image per JobTag in a wrapping group, reusing a pool of inflated item views across
 * setData calls. The pool only grows: views are inflated when the list is longer than the pool,
 * and spare views are hidden rather than removed.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobTag;

import java.util.ArrayList;
import java.util.List;

public class JobdetailWelfareLayout extends LinearLayout {

    public JobdetailWelfareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobdetailWelfareLayout(Context context) {
        super(context);
        init(context);
    }

    private Context context;
    private WrapViewGroup wrapView;
    private List<View> itemViews;

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.add_view_layout, this);
        wrapView = findViewById(R.id.wrapViewGroup);
    }

    public void setData(List<JobTag> list) {
        if (itemViews == null) itemViews = new ArrayList<>();
        int n = itemViews.size();
        int size = 0;
        // Example: 5 pooled views and 3 tags give size -2, so nothing is inflated; views 0-2 show
        // tags and 3-4 become GONE. A null list keeps size 0 and hides every view.
        if (list != null) size = list.size() - n;

        if (size > 0) {// 需要扩充size个
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.add_jw_item_layout, null);
                itemViews.add(view);
                wrapView.addView(view);
            }
        }

        n = itemViews.size();

        for (int i = 0; i < n; i++) {
            View view = itemViews.get(i);
            if (list == null || i > list.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                MyImageView img_left = view.findViewById(R.id.img_left);
                View right_zw = view.findViewById(R.id.right_zw);
                // The right_zw view is hidden only on the last shown item and shown on all the
                // others.
                if (i == list.size() - 1) {
                    right_zw.setVisibility(View.GONE);
                } else {
                    right_zw.setVisibility(View.VISIBLE);
                }
                // Each visible item loads its image from the tag's fullname_tag_img_url.
                ImageLoader.display(img_left, list.get(i).fullname_tag_img_url, context);
            }
        }
    }
}
