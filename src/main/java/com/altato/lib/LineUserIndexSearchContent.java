/*
 * A vertical single-choice list of PickerItems. Each item gets a reused 45dp row from
 * user_index_search_item, showing its title and holding the item in its tag. A row tap toggles
 * that item, clears the selection flag on all other items, redraws through setData and passes the
 * tapped item to the Callback. Selected rows use a flat background colour and the highlight text
 * colour; the others use the list selector drawable and the normal text colour.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class LineUserIndexSearchContent extends LinearLayout implements View.OnClickListener {
    Context context;

    public LineUserIndexSearchContent(Context context) {
        super(context);
        initView(context);
    }

    public LineUserIndexSearchContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private int selectedBackground = Color.parseColor("#fdfdfe");
    private int normalTextColor = Color.parseColor("#223a50");
    private int selectedTextColor = Color.parseColor("#00BCD4");

    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    List<PickerItem> items;
    List<ImageView> imageViews = new ArrayList<>();
    List<RelativeLayout> itemLayouts = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // The tapped item's new state is the opposite of its old one, and every other item is
        // cleared first. With A selected, tapping A leaves nothing selected, while tapping B
        // leaves only B selected.
        switch (v.getId()) {
            case R.id.rlContent:
                PickerItem item = (PickerItem) v.getTag();
                boolean isSel = !item.isSel();
                if (items != null) {
                    for (PickerItem permission : items) {
                        permission.setSel(false);
                    }
                }
                item.setSel(isSel);
                setData(items);
                if (null != listener) {
                    listener.callback(item);
                }
                break;
        }
    }

    public void setData(List<PickerItem> items) {
        this.items = items;
        // A null or empty list is stored but returns before the rows are touched, so rows drawn
        // earlier stay visible.
        if (items == null || items.size() < 1) {
            return;
        }
        int layoutCount = itemLayouts.size();
        // Rows are inflated only for items beyond the current pool. Going from 3 items to 5 adds 2
        // rows, and going back to 3 hides the last 2.
        int gap = this.items.size() - layoutCount;
        if (gap > 0) {
            int itemHeight= AppUtils.dpToPx(context,45);
            for (int i = 0; i < gap; i++) {
                RelativeLayout currentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_index_search_item, null);
                currentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
                currentView.setOnClickListener(this);
                itemLayouts.add(currentView);
                addView(currentView);
            }
        }
        layoutCount = itemLayouts.size();
        for (int i = 0; i < layoutCount; i++) {
            RelativeLayout currentLayout = itemLayouts.get(i);
            if (i > this.items.size() - 1) {
                currentLayout.setVisibility(View.GONE);
            } else {
                currentLayout.setVisibility(View.VISIBLE);
                PickerItem item = this.items.get(i);
                TextView txtTitle = currentLayout.findViewById(R.id.txtTitle);
                txtTitle.setText(item.getTitle());
                // The tag holds the item so onClick can find which PickerItem a tapped row stands
                // for.
                currentLayout.setTag(item);
                if (item.isSel()) {
                    currentLayout.setBackgroundColor(selectedBackground);
                    txtTitle.setTextColor(selectedTextColor);
                } else {
                    currentLayout.setBackgroundResource(R.drawable.main_list_bg_gray_down_selector);
                    txtTitle.setTextColor(normalTextColor);
                }
            }
        }
    }

    Callback listener;

    public void setMyListener(Callback listener) {
        this.listener = listener;
    }
}
