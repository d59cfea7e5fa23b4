package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可下拉刷新、滑到底部加载更多的 ScrollView。一次刷新/加载结束后由 onRefreshComplete 复位。
 */
public class PullScrollView extends ScrollView {
	public interface OnRefreshListener {
		void refresh();

		void loadMore();
	}

	/** 下拉超过此距离（px）松手即刷新 */
	private static final int PULL_DISTANCE = 150;
	private OnRefreshListener refreshListener;
	private boolean busy;
	private boolean allowSlide = true;
	private float downY = -1;

	public PullScrollView(Context context) {
		super(context);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** 是否允许拉动切换（false 时下拉、上拉都不触发） */
	public void setAllowSlide(boolean allowSlide) {
		this.allowSlide = allowSlide;
	}

	/** 拉动进行中的状态；false 结束本次拉动，下一次拉动可再触发 */
	public void setPullEnabled(boolean pulling) {
		busy = pulling;
	}

	/** 刷新或加载结束 */
	public void onRefreshComplete(boolean animate) {
		busy = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getScrollY() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && getScrollY() == 0 && ev.getY() - downY > PULL_DISTANCE && !busy && allowSlide && refreshListener != null) {
				busy = true;
				refreshListener.refresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (t > oldt && getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight() && !busy
				&& allowSlide && refreshListener != null) {
			busy = true;
			refreshListener.loadMore();
		}
	}
}
