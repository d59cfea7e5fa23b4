/*
 * Holds six PopContentItem views inflated from one layout and shows one to six ads, choosing the
 * arrangement by list size. setData hides or shows items, resizes some and hands each visible item
 * its ad, which the item keeps as its tag. This view is the click listener of all six items.
 * onClick reads the tag back and passes the ad to ShareAdHelper.handleAdClick.
 */
package com.altato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ShareAdHelper;
import com.altato.user.entity.AdvertisementEntity;

import java.util.List;

public class PopContentLayout extends RelativeLayout implements View.OnClickListener {
    private PopContentItem itemOne;
    private PopContentItem itemTwo;
    private PopContentItem itemThree;
    private PopContentItem itemFour;
    private PopContentItem itemFive;
    private PopContentItem itemSix;
    /**
     * Container hidden for one, two and four ads and shown for three, five and six.
     */
    private LinearLayout layoutOne;

    private Context context;

    public PopContentLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PopContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PopContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_pop_content, this);
        layoutOne = findViewById(R.id.layout_one);
        itemOne = findViewById(R.id.item_one);
        itemTwo = findViewById(R.id.item_two);
        itemThree = findViewById(R.id.item_three);
        itemFour = findViewById(R.id.item_four);
        itemFive = findViewById(R.id.item_five);
        itemSix = findViewById(R.id.item_six);
        itemOne.setOnClickListener(this);
        itemTwo.setOnClickListener(this);
        itemThree.setOnClickListener(this);
        itemFour.setOnClickListener(this);
        itemFive.setOnClickListener(this);
        itemSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tag is the entity stored by PopContentItem.setData; an item that was never filled
        // has a null tag, and its click is ignored.
        AdvertisementEntity ad = (AdvertisementEntity) view.getTag();
        if (ad == null) {
            return;
        }
        ShareAdHelper.handleAdClick(context, new MainThreadPoster(), ad, 0, 0);
    }

    /**
     * A null or empty list returns with nothing changed. Seven or more ads match no case, so the
     * views keep what the last call left. Each case sets only some views, so visibility, text size
     * and icon size from an earlier call persist on views a later case leaves alone. For example,
     * the 16 text size from a two-ad call stays on itemTwo and itemThree after a three-ad call.
     */
    public void setData(@Nullable List<AdvertisementEntity> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        int size = ads.size();
        switch (size) {
            // One ad goes to itemTwo alone; itemOne and itemFour are not touched here.
            case 1:
                layoutOne.setVisibility(GONE);
                itemThree.setVisibility(GONE);
                itemFive.setVisibility(GONE);
                itemSix.setVisibility(GONE);
                itemTwo.setVisibility(VISIBLE);
                itemTwo.setData(ads.get(0));
                break;
            // Two ads go to itemTwo and itemThree, which get text size 16 and 62dp icons.
            case 2:
                layoutOne.setVisibility(GONE);
                itemFive.setVisibility(GONE);
                itemSix.setVisibility(GONE);
                itemTwo.setVisibility(VISIBLE);
                itemThree.setVisibility(VISIBLE);
                itemTwo.setTextSize(16);
                itemThree.setTextSize(16);
                itemTwo.setImageSize(62);
                itemThree.setImageSize(62);
                itemTwo.setData(ads.get(0));
                itemThree.setData(ads.get(1));
                break;
            // Three ads fill itemOne, itemTwo and itemThree in order; items four to six are
            // hidden.
            case 3:
                itemFour.setVisibility(GONE);
                itemFive.setVisibility(GONE);
                itemSix.setVisibility(GONE);
                layoutOne.setVisibility(VISIBLE);
                itemOne.setVisibility(VISIBLE);
                itemTwo.setVisibility(VISIBLE);
                itemThree.setVisibility(VISIBLE);
                itemOne.setData(ads.get(0));
                itemTwo.setData(ads.get(1));
                itemThree.setData(ads.get(2));
                break;
            // Four ads go to items two, three, five and six in order, with layoutOne hidden.
            case 4:
                layoutOne.setVisibility(GONE);
                itemTwo.setVisibility(VISIBLE);
                itemThree.setVisibility(VISIBLE);
                itemFive.setVisibility(VISIBLE);
                itemSix.setVisibility(VISIBLE);
                itemTwo.setData(ads.get(0));
                itemThree.setData(ads.get(1));
                itemFive.setData(ads.get(2));
                itemSix.setData(ads.get(3));
                break;
            // Five ads: itemOne's box becomes 108dp square with a 72dp icon and takes ad 0, items
            // two, three, five and six take ads 1 to 4, and itemFour is hidden.
            case 5:
                itemFour.setVisibility(GONE);
                layoutOne.setVisibility(VISIBLE);
                itemOne.setVisibility(VISIBLE);
                itemTwo.setVisibility(VISIBLE);
                itemThree.setVisibility(VISIBLE);
                itemFive.setVisibility(VISIBLE);
                itemSix.setVisibility(VISIBLE);
                ViewGroup.LayoutParams params = itemOne.getLayoutParams();
                params.height = AppUtils.dpToPx(context, 108);
                params.width = AppUtils.dpToPx(context, 108);
                itemOne.setLayoutParams(params);
                itemOne.setImageSize(72);
                itemOne.setData(ads.get(0));
                itemTwo.setData(ads.get(1));
                itemThree.setData(ads.get(2));
                itemFive.setData(ads.get(3));
                itemSix.setData(ads.get(4));
                break;
            // Six ads: every view is shown, and items one to six take ads 0 to 5 in order.
            case 6:
                layoutOne.setVisibility(VISIBLE);
                itemOne.setVisibility(VISIBLE);
                itemTwo.setVisibility(VISIBLE);
                itemThree.setVisibility(VISIBLE);
                itemFour.setVisibility(VISIBLE);
                itemFive.setVisibility(VISIBLE);
                itemSix.setVisibility(VISIBLE);
                itemOne.setData(ads.get(0));
                itemTwo.setData(ads.get(1));
                itemThree.setData(ads.get(2));
                itemFour.setData(ads.get(3));
                itemFive.setData(ads.get(4));
                itemSix.setData(ads.get(5));
                break;
        }
    }
}
