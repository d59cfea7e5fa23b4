/*
 * Draws a row of indicator dots as ImageViews, one per page, with the dot at `index` highlighted.
 * The dots are created lazily and kept between calls. The list only grows, and dots past the
 * requested count are hidden rather than removed, so a later call with a larger count reuses them.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LineUserViewIndex extends LinearLayout {

	/**
	 * Created on the first setData call. Each entry is also a child of this layout, in the same
	 * order, so list positions match child positions.
	 */
	private List<ImageView> imageViews;
	private Context context;

	private void setContext(Context context) {
		this.context = context;
	}

	public LineUserViewIndex(Context context) {
		super(context);
		setContext(context);
	}

	public LineUserViewIndex(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public void setData(int width, int index) {
		if (imageViews == null) {
			imageViews = new ArrayList<>();
		}

		// create only the indicator dots that are still missing
		int newCount = width - imageViews.size();
		// Each new dot is a 6dp square with a 5dp left margin. All dots created in one call share
		// a single LayoutParams instance.
		int padding = AppUtils.dpToPx(context, 6.0f);
		LayoutParams layoutParams = new LayoutParams(padding, padding);
		layoutParams.setMargins(AppUtils.dpToPx(context, 5.0f), 0, 0, 0);
		if (newCount > 0) {
			for (int i = 0; i < newCount; i++) {
				ImageView imageView = new ImageView(context);
				imageView.setLayoutParams(layoutParams);
				imageViews.add(imageView);
				this.addView(imageViews.get(imageViews.size() - 1));
			}
		}

		// Extra dots are hidden with GONE so they take no space. For example, with 5 dots and
		// width 3, indices 3 and 4 are hidden. An index outside 0..width-1 leaves no dot
		// highlighted.
		for (int i = 0, len = imageViews.size(); i < len; i++) {
			ImageView imageView = imageViews.get(i);
			if (i > width - 1) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.VISIBLE);
				// The selected dot gets the other drawable at full opacity (255). The rest are
				// drawn at 155 out of 255.
				if (index == i) {
					imageView.setImageResource(R.drawable.yuandian3);
					imageView.setAlpha(255);
				} else {
					imageView.setImageResource(R.drawable.yuandian);
					imageView.setAlpha(155);
				}
			}
		}
	}
}
