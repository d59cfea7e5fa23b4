/*
 * Builds an advertising area with a text carousel and a wrapping grid of entry items, each one
 * fifth of the screen width less a margin. The carousel is driven through startCarousel,
 * stopCarousel, setCarouselPaused and setCarouselData, which hand off to CarouselLayout. setData
 * reuses inflated ad_position_item views and stores each entry as its view's tag, so the click
 * handler can pass it to the callback supplied on the latest call.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.WrapLinearLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.SpecialEntry;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingPositionLayout extends LinearLayout {
	private Context context;
	private WrapLinearLayout wrapLayout;
	private Callback callback;
	private CarouselLayout carouselLayout;
	private List<View> items;
	private int itemWidth;

	public AdvertisingPositionLayout(Context context) {
		super(context);
		init(context);
	}

	public AdvertisingPositionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
 	}

	private void init(Context context) {
		this.context = context;
		int screenWidth = AppUtils.getScreenWidth(context);
		int freeSpace = AppUtils.dpToPx(context, 12.0F);
		// For a 1080 px screen where 12 dp converts to 36 px, each item is (1080 - 36) / 5 = 208
		// px after integer division.
		itemWidth = (screenWidth - freeSpace) / 5;
		LayoutInflater.from(context).inflate(R.layout.ad_position_layout, this);
		this.setOrientation(LinearLayout.VERTICAL);
		// AbsListView.LayoutParams is the params type a ListView expects of its children, so this
		// layout can be placed in a list.
		setLayoutParams(new AbsListView.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		wrapLayout = findViewById(R.id.wrapViewGroup);
		wrapLayout.setViewMg(0);
		carouselLayout = findViewById(R.id.carouselLayout);
		setBackgroundColor(Color.parseColor("#fdfdfe"));
	}

	public void startCarousel(){
		carouselLayout.startAutoRotate();
	}

	public void stopCarousel(){
		carouselLayout.stopAutoRotate();
	}

	public void setCarouselPaused(boolean paused){
		carouselLayout.setPaused(paused);
	}

	public void setCarouselData(MainThreadPoster scheduler, List<AdvertisementEntity> items) {
		// An empty or null list hides the carousel and cancels any pending rotation; otherwise
		// CarouselLayout.setData restarts it.
		if(items == null || items.size() < 1) {
			carouselLayout.setVisibility(View.GONE);
			stopCarousel();
		}else{
			carouselLayout.setVisibility(View.VISIBLE);
			carouselLayout.setData(scheduler, items);
		}
	}

	public void setData(List<SpecialEntry> specialEntries, Callback callback) {
		this.callback = callback;
		// Returning early leaves the existing item views and their tags untouched inside the
		// hidden grid.
		if (specialEntries == null || specialEntries.size() < 1) {
			wrapLayout.setVisibility(View.GONE);
			return;
		}
		wrapLayout.setVisibility(View.VISIBLE);
		if (items == null)
			items = new ArrayList<>();
		int currentCount = items.size();
		int needCount = specialEntries.size() - currentCount;
		if (needCount > 0) {
			// At most 10 views are added per call, so 15 entries on a fresh layout build 10 items,
			// and entries 10 to 14 stay unshown until a later call adds the remaining 5.
			if(needCount > 10)
				needCount = 10;
			for (int i = 0; i < needCount; i++) {
				View itemView = LayoutInflater.from(context).inflate(
                    R.layout.ad_position_item, null);
				itemView.setLayoutParams(new LayoutParams(itemWidth,
					LayoutParams.WRAP_CONTENT));
				itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
						if (view.getTag() == null)
							return;
						// The callback field is read at click time, so this calls whatever
						// callback the latest setData stored.
						AdvertisingPositionLayout.this.callback.callback(view.getTag());
                    }
				});
				items.add(itemView);
				wrapLayout.addView(itemView);
			}
		}

		int sumCount = items.size();
		for (int i = 0; i < sumCount; i++) {
			View itemView = items.get(i);
			if (i > specialEntries.size() - 1) {
				itemView.setVisibility(View.GONE);
			} else {
				itemView.setVisibility(View.VISIBLE);
				// Surplus items keep older tags but are GONE, so only current entries can be
				// clicked.
				itemView.setTag(specialEntries.get(i));
				MyImageView t_imgAd = itemView.findViewById(R.id.img_ad);
				TextView t_txt = itemView.findViewById(R.id.tv_content);
				ImageLoader.display(t_imgAd, specialEntries.get(i).special_entry_icon, context);
				t_txt.setText(specialEntries.get(i).special_entry_title);
			}
		}
	}

}
