/*
 * Lays out a horizontal strip of applicant avatar tiles, each 35dp wide and 27dp high, capped at
 * how many fit in the screen width left after otherWidth dp. Tile views are kept in avatars and
 * only ever added. Each call inflates just the shortfall, shows the first needed tiles with the
 * users' profile pictures and hides the rest. setData and setEntData share these tiles but keep
 * separate capacity counts, and setEntData turns the last tile into a more icon once the list
 * fills every slot.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.ApplyJobResume;

import java.util.ArrayList;
import java.util.List;

public class UsergrabLayout extends LinearLayout {

	/**
	 * Tiles in the order they were added as children; both setters reuse this list and extend it.
	 */
	List<View> avatars;
	Context context;
	/**
	 * 0 means not computed yet. It is set on first use and then kept, so otherWidth values from
	 * later calls don't change it.
	 */
	int maxCount = 0;
	int entMaxCount = 0;
	int itemHeight = 0;
	int itemWidth = 0;

	public UsergrabLayout(Context context) {
		super(context);
		init(context);
	}

	public UsergrabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {

		if (isInEditMode())
			return;

		this.context = context;
		setOrientation(HORIZONTAL);
	}

	public void setData(List<ApplyJobResume> lstUsers, int otherWidth) {

		if (null == avatars)
			avatars = new ArrayList<View>();

		int curCnt = avatars.size();

		// E.g. a 1080px-wide screen at density 3 with otherWidth 100: itemWidth is 105px, so (1080
		// - 300) / 105 = 7 tiles.
		if (maxCount == 0) {
			itemHeight = AppUtils.dpToPx(context, 27.0F);
			itemWidth = AppUtils.dpToPx(context, 35.0F);
			maxCount = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(
					context, otherWidth)) / itemWidth;
		}

		// A null list shows no tiles.
		int needCnt = null == lstUsers ? 0 : lstUsers.size();

		if (maxCount <= needCnt)
			needCnt = maxCount;

		// Only the missing tiles are created; surplus tiles stay attached and are hidden below.
		int delta = needCnt - curCnt;
		if (delta > 0) {
			View view;
			for (int i = 0; i < delta; i++) {
				view = (RelativeLayout) LayoutInflater.from(context).inflate(
						R.layout.item_apply_resume, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth,
						itemHeight));
				avatars.add(view);
				addView(view);
			}
		}

		curCnt = avatars.size();
		View view;
		for (int i = 0; i < curCnt; i++) {
			view = avatars.get(i);
			// Indexes from needCnt on are hidden; e.g. 3 users with 5 tiles shows tiles 0 to 2.
			if (i > needCnt - 1) {
				view.setVisibility(GONE);
			} else {
				view.setVisibility(VISIBLE);
				XCRoundRectImageView imageView = (XCRoundRectImageView) view
						.findViewById(R.id.img_pic_applyed);
				imageView.setCornerNew(2);
				// The default photo is set first so the tile shows it until the loader supplies
				// the user's picture, including when the tile last showed someone else.
				imageView.setImageResource(R.drawable.user_photo_no_data);
				ImageLoader.displaySized(imageView, lstUsers.get(i).user_profile_url,
						context, 100, 100);
			}
		}
	}

	public void setEntData(List<ApplyJobResume> lstUsers, int otherWidth) {

		if (null == avatars)
			avatars = new ArrayList<View>();

		int curCnt = avatars.size();

		if (entMaxCount == 0) {
			itemHeight = AppUtils.dpToPx(context, 27.0F);
			itemWidth = AppUtils.dpToPx(context, 35.0F);
			entMaxCount = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(
					context, otherWidth)) / itemWidth;
		}

		int needCnt = 0;
		if(entMaxCount >lstUsers.size())
		{
			needCnt = lstUsers.size();
		}
		else
		{
			needCnt = entMaxCount;
		}

		int delta = needCnt - curCnt;
		if (delta > 0) {
			View view;
			for (int i = 0; i < delta; i++) {
				view = (RelativeLayout) LayoutInflater.from(context).inflate(
						R.layout.item_apply_resume, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth,
						itemHeight));
				avatars.add(view);
				addView(view);
			}
		}

		curCnt = avatars.size();
		View view;
		for (int i = 0; i < curCnt; i++) {
			view = avatars.get(i);
			if (i > needCnt - 1) {
				view.setVisibility(GONE);
			} else {
				view.setVisibility(VISIBLE);
				XCRoundRectImageView imageView = (XCRoundRectImageView) view
						.findViewById(R.id.img_pic_applyed);
				imageView.setCornerNew(2);
				// With 7 slots and 7 or more users, the seventh tile (index 6) shows the more icon
				// instead of a photo.
				if(lstUsers.size()>= entMaxCount && i == entMaxCount-1)
				{
					imageView.setImageResource(R.drawable.more_icon);
				}
				else
				{
					imageView.setImageResource(R.drawable.user_photo_no_data);
					ImageLoader.displaySized(imageView, lstUsers.get(i).user_profile_url,
							context, 100, 100);
				}

			}
		}
	}
}
