/*
 * Shows items from AppUtils.getRecentImages in a horizontal list, with a send button whose label
 * and tag track how many are selected. setData configures the Universal Image Loader singleton on
 * first use, loads the items, and creates or refreshes the adapter, which reports selection counts
 * through loadListener. Once setBaseActivity has been called, a touch inside this view turns off
 * the activity's gesture handling until the finger lifts or the touch is cancelled.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.altato.Callback;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.altato.activity.BaseActivity;
import com.altato.user.adapter.AlbumBrowseAdapter;
import com.altato.user.entity.ChoiceItem;

import java.util.ArrayList;

public class AlbumsBrowse extends LinearLayout {
	Context context;
	HorizontalListView listView;
	TextView sendButton;
	AlbumBrowseAdapter adapter;
	ImageLoader imageLoader;
	BaseActivity activity;
	ArrayList<ChoiceItem> selectedItems;

	public AlbumsBrowse(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// In the layout editor nothing is inflated, so listView and sendButton stay null there.
		if (isInEditMode())
			return;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.albums_browse, this);
		listView = findViewById(R.id.hlvCustomList);
		sendButton = findViewById(R.id.btn_albums_browse_send);
	}

	private void initImageLoader() {
		if (imageLoader != null)
			return;
		imageLoader = ImageLoader.getInstance();
		// Configures the process-wide loader: thread priority 3, one cached size per image,
		// MD5-named disk cache files, newest requests loaded first, and in-memory bitmaps capped
		// at 160 by 200 px.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheExtraOptions(160, 200)
				.build();
		imageLoader.init(config);
	}
	
	public void releaseImageLoader()
	{
		if (imageLoader == null)
			return;
		// The imageLoader field is kept, so a later setData skips initImageLoader and uses the
		// same instance.
		imageLoader.clearMemoryCache();
		imageLoader.stop();
	}

	public void resetSendButton(boolean recover) {
		// Tag 0 matches the cleared count; when recover is true the adapter's selection is kept
		// and only the button is reset.
		sendButton.setTag(0);
		sendButton.setSelected(false);
		sendButton.setText("发送");
		if(recover)
			return;
		if(adapter == null)
			return;
		adapter.clearSelection();
	}

	/**
	 * selectedItems holds every loaded item; this copies out those whose checked flag is set, and
	 * returns an empty list before setData.
	 */
	public ArrayList<ChoiceItem> getSelectedItems() {
		ArrayList<ChoiceItem> items = new ArrayList<ChoiceItem>();
		if (selectedItems == null)
			return items;
		for (ChoiceItem item : selectedItems) {
			if (item.checked)
				items.add(item);
		}
		return items;
	}
	
	// 按下时关闭 Activity 的手势,抬起或取消时恢复
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (activity == null)
			return super.dispatchTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			activity.setEnableGesture(false);
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_UP) {
			activity.setEnableGesture(true);
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 设置baseActivity,用于切换手势 **/
	public void setBaseActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public void setData() {
		initImageLoader();
		selectedItems = AppUtils.getRecentImages(context, 60);
		if (adapter == null) {
			adapter = new AlbumBrowseAdapter(listView, context, selectedItems,
                                             imageLoader,this.loadListener);
			listView.setAdapter(adapter);
		} else
			adapter.setPhotos(selectedItems);
	}

	private Callback loadListener = new Callback() {

		@Override
		public void callback(Object object) {
			// The adapter reports a selection count: with 3 the button becomes selected and shows
			// the send text followed by (3), while 0 or less restores the plain label. The count
			// is also stored as the button's tag.
			int selectedCount = AppUtils.parseIntOrDefault(object);
			if (selectedCount > 0) {
				sendButton.setSelected(true);
				sendButton.setText("发送" + " (" + selectedCount + ")");
			} else {
				sendButton.setSelected(false);
				sendButton.setText("发送");
			}
			sendButton.setTag(selectedCount);
		}
	};
}
