/*
 * Shows a vertical list of content rows for every entry of lstContents except the first, each with
 * a title and an image, and opens the entry's link when a row is tapped. Row views are kept in
 * items and only ever added. setData inflates the shortfall, binds rows 0..n-2 to entries 1..n-1
 * and hides the rest. A tap reaches onClick through the row's lineContent, whose tag holds the
 * ContentMessage; the click opens the web page and reports the content id with the pageInfo from
 * the latest setData.
 */
package com.altato.lib;

import android.view.View.OnClickListener;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ServerApi;
import com.altato.user.entity.ContentMessage;

import java.util.ArrayList;
import java.util.List;

public class UtopiaItemList extends LinearLayout implements OnClickListener {

	Context context;
	List<View> items;
	MainThreadPoster pageInfo;
	/**
	 * Decoded once from the app logo and reused as the loading image for every row.
	 */
	private Bitmap placeholder;

	public UtopiaItemList(Context context) {
		super(context);
		this.context = context;
	}

	public UtopiaItemList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.lineContent) {
			ContentMessage content = (ContentMessage) v.getTag();

			AppUtils.openWebPage(context, content.linkUrl);

			ServerApi.recordGraphicPushClick(content.content_id, pageInfo,
					context);
		}
	}

	public void setData(MainThreadPoster pageInfo,
			List<ContentMessage> lstContents) {

		this.pageInfo = pageInfo;

		if (null == items)
			items = new ArrayList<View>();

		// Entry 0 is skipped, so n contents need n - 1 rows. An empty list gives -1, which creates
		// nothing and hides every row.
		int needCount = lstContents.size() - 1;
		if (items.size() < needCount) {
			int delta = needCount - items.size();

			for (int i = 0; i < delta; i++) {
				View item = LayoutInflater.from(context).inflate(
						R.layout.utopia_item_list_content, null);
				items.add(item);
				addView(item);
			}
		}

		int curSize = items.size();
		for (int i = 0; i < curSize; i++) {

			View items_item = items.get(i);
			LinearLayout lineContent = (LinearLayout) items.get(i)
					.findViewById(R.id.lineContent);

			if (i < needCount) {

				// The last visible row gets the bottom-border selector and the others the
				// white-to-gray one; e.g. 4 contents give 3 rows, and row 2 gets the border.
				if (i == needCount - 1)
					lineContent
							.setBackgroundResource(R.drawable.utopiaboeder_boom_selector);
				else
					lineContent
							.setBackgroundResource(R.drawable.white2gray_selector);

				items_item.setVisibility(View.VISIBLE);
				// Offset by one because entry 0 is left out.
				ContentMessage content = lstContents.get(i + 1);
				lineContent.setTag(content);
				lineContent.setOnClickListener(this);

				TextView txtTitle = (TextView) items_item
						.findViewById(R.id.title);
				txtTitle.setText(content.title);
				MyImageView img = (MyImageView) items_item
						.findViewById(R.id.img);
				if (placeholder == null)
					placeholder = BitmapUtil.decodeResource(context,
							R.drawable.app_logo_64);
				img.setImageBitmap(placeholder);
				img.setTag(content.imageUrl);
				ImageLoader.display(img, content.imageUrl, context);
			} else
				items_item.setVisibility(View.GONE);
		}
	}

}
