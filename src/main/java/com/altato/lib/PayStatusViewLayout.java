/*
 * Shows a wrapping row of status icons, one per WorkDayItem or SafeItem. Both setData and setData2
 * grow a shared pool of inflated pay_item_layout views until it matches the list size. They never
 * remove views; surplus ones are hidden with GONE. Each icon comes from the list given to
 * setBitmaps, chosen by the item's status code or by its selection flag, so setBitmaps must be
 * called before either setter.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.SafeItem;
import com.altato.WorkDayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付/投保状态显示LAYOUT
 */
public class PayStatusViewLayout extends LinearLayout {

    private Context context;
    private List<View> itemViews;
    /**
     * Must hold at least four bitmaps, because index 3 is used directly and status codes index it
     * as code - 1.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private WrapViewGroup wrapGroup;

    public PayStatusViewLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.add_view_layout, this);
        wrapGroup = this.findViewById(R.id.wrapViewGroup);
    }

    public PayStatusViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setBitmaps(List<Bitmap> _bitmaps) {
        this.bitmaps = _bitmaps;
    }

    public void setData(List<WorkDayItem> datas) {
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }

        // Only the shortfall is inflated. With 5 pooled views and 7 items, 2 are added. With 3
        // items, dsize is -2, nothing is added, and views 3 and 4 are hidden below.
        int halfSize = itemViews.size();
        int dsize = 0;
        if (datas != null) {
            dsize = datas.size() - halfSize;
        }
        if (dsize > 0) {
            for (int i = 0; i < dsize; i++) {
                View cView = inflate(this.context, R.layout.pay_item_layout, null);
                itemViews.add(cView);
                this.wrapGroup.addView(cView);
            }
        }
        int size = itemViews.size();
        for (int i = 0; i < size; i++) {
            // Reads the view back from wrapGroup by index, so wrapGroup must hold exactly the
            // pooled views in the order they were added.
            View cView = this.wrapGroup.getChildAt(i);

            if (datas == null || i > datas.size() - 1) {
                cView.setVisibility(View.GONE);
                continue;
            }
            cView.setVisibility(View.VISIBLE);

            MyImageView imgView = cView.findViewById(R.id.img_left);

            switch (datas.get(i).payDayStatusEnum) {
                case UnFinish:
                case HasHay:
                case NoEroll:
                    // Fixed statuses map code 1 to bitmaps[0], code 2 to bitmaps[1], and so on.
                    imgView.setImageBitmap(bitmaps.get(datas.get(i).payDayStatusEnum.getCode() - 1));
                    break;
                case ToPay:
                case CanPay:
                    // Payable days ignore their own code: a selected day shows bitmaps[1] and an
                    // unselected one shows bitmaps[3].
                    if (datas.get(i).isSel) {
                        imgView.setImageBitmap(bitmaps.get(1));
                    } else {
                        imgView.setImageBitmap(bitmaps.get(3));
                    }
                    break;
            }
        }
    }

    /**
     * Same pooling and icon rules as setData, applied to insurance items. Both methods share
     * itemViews and wrapGroup, so switching between them reuses the same views.
     */
    public void setData2(List<SafeItem> datas) {
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }

        int halfSize = itemViews.size();
        int dsize = 0;
        if (datas != null) {
            dsize = datas.size() - halfSize;
        }
        if (dsize > 0) {
            for (int i = 0; i < dsize; i++) {
                View cView = inflate(this.context, R.layout.pay_item_layout, null);
                itemViews.add(cView);
                this.wrapGroup.addView(cView);
            }
        }
        int size = itemViews.size();
        for (int i = 0; i < size; i++) {
            View cView = this.wrapGroup.getChildAt(i);

            if (datas == null || i > datas.size() - 1) {
                cView.setVisibility(View.GONE);
                continue;
            }
            cView.setVisibility(View.VISIBLE);

            MyImageView imgView = cView.findViewById(R.id.img_left);

            switch (datas.get(i).safeStatusEnum) {
                case UnInsure:
                case HasInsure:
                case NoApply:
                    // Insurance status codes index the shared bitmaps the same way, as code - 1.
                    imgView.setImageBitmap(bitmaps.get(datas.get(i).safeStatusEnum.getCode() - 1));
                    break;
                case ToInsure:
                case CanInsure:
                    if (datas.get(i).isSel) {
                        imgView.setImageBitmap(bitmaps.get(1));
                    } else {
                        imgView.setImageBitmap(bitmaps.get(3));
                    }
                    break;
            }
        }
    }
}
