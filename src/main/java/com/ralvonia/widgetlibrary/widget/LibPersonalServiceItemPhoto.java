/*
 * Lays out a row of rounded thumbnails, one per image address passed to setData, reusing thumbnail
 * views across calls. Missing views are built by createPhotoView at 25 dp square with a 10 dp
 * right margin, views past the data are hidden, and each shown one is filled through ImageLoader.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.R;
import com.altato.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来显示多张用户的头像
 */
@SuppressLint("InflateParams")
public class LibPersonalServiceItemPhoto extends LinearLayout {

	/**
	 * Grows to the largest list seen so far; every entry comes from createPhotoView, which the
	 * cast in setData relies on.
	 */
	List<View> photoViews;
	Context context;
	Callback listener;

	int photoSize = 0;
	int photoMargin = 0;

	public LibPersonalServiceItemPhoto(Context context) {
		super(context);
		init(context);
	}

	public LibPersonalServiceItemPhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.HORIZONTAL);
		// Sizes are converted once here, so every thumbnail created later uses the same pixel
		// size.
		photoSize = CommonUtil.dp2px(this.context, 25.0F);
		photoMargin = CommonUtil.dp2px(this.context, 10.0F);
	}

	public void setData(List<String> dataArray) {
		XCRoundRectImageView userPic;
		if (this.photoViews == null) {
			this.photoViews = new ArrayList<View>();
		}

		int haveHashNum = photoViews.size();

		if (dataArray == null || dataArray.size() < 1) {
			// Unlike GONE, INVISIBLE keeps the row's space in the parent layout.
			setVisibility(INVISIBLE);
			return;
		}

		setVisibility(VISIBLE);

		final int photoNum = dataArray.size();
		int lackNum = photoNum - haveHashNum;

		// For example, 4 addresses after a call with 2 add 2 views, and a later call with 1 hides
		// views 1 to 3.
		if (lackNum > 0) {
			for (int index = 0; index < lackNum; index++) {
				userPic = createPhotoView();
				photoViews.add(userPic);
				addView(userPic);
			}
		}
		final int UserNum = photoViews.size();

		for (int index = 0; index < UserNum; index++) {
			userPic = (XCRoundRectImageView) photoViews.get(index);
			if (index > photoNum - 1) { // 隐藏
				userPic.setVisibility(View.GONE);
				continue;
			} else {
				userPic.setVisibility(View.VISIBLE);
			}

			// 填充数据
			ImageLoader.displaySized(userPic, dataArray.get(index), this.context, 260, 260);
		}
	}

	private XCRoundRectImageView createPhotoView() {
		XCRoundRectImageView userPic = new XCRoundRectImageView(context);
		userPic.setScaleType(ImageView.ScaleType.FIT_XY);
		userPic.setCornerNew(2);
		// The placeholder background stays behind the image, and FIT_XY stretches each image to
		// fill the square.
		userPic.setBackgroundResource(R.drawable.user_photo_no_data);
		LayoutParams lp = new LayoutParams(photoSize, photoSize);
		lp.rightMargin = photoMargin;
		userPic.setLayoutParams(lp);
		return userPic;
	}

	public void setMyListener(Callback listener) {
		this.listener = listener;
	}
}
