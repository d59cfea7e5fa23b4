/*
 * Wraps one scrollable child between a hidden header and footer and turns a drag past the child's
 * top or bottom into refresh or loadMore. onInterceptTouchEvent picks the edge being pulled,
 * onTouchEvent scrolls this layout to reveal it and fires the listener when released fully shown,
 * and busy blocks new pulls until onRefreshComplete or setPullEnabled(false) resets both ends.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.altato.RefreshState;

/**
 * 内容（一个可滚动的子 View）在顶部时下拉出头部、在底部时上拉出尾部（PullScrollTopAndBottomView），
 * 拉到完全显示松手即刷新/加载。一次刷新/加载结束后由 onRefreshComplete 复位。
 */
public class PullScrollView extends LinearLayout {
	public interface OnRefreshListener {
		void refresh();

		void loadMore();
	}

	private OnRefreshListener refreshListener;
	private boolean busy;
	private boolean allowSlide = true;
	private float downY;
	private View content;
	private PullScrollTopAndBottomView header, footer;
	/** 本次拉出的头部或尾部，未在拉动时为 null */
	private PullScrollTopAndBottomView pulled;

	public PullScrollView(Context context) {
		super(context);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 内容已加入后，在它上下加上头部、尾部，二者各以负边距藏在边外 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOrientation(VERTICAL);
		content = getChildAt(0);
		header = new PullScrollTopAndBottomView(getContext());
		header.setDirectionTop(true);
		LayoutParams params = new LayoutParams(header.getLayoutParams());
		// A negative margin equal to the header's height parks it just above the visible area; the
		// footer mirrors this below, so scrolling by that height reveals one in full.
		params.topMargin = -params.height;
		addView(header, 0, params);
		footer = new PullScrollTopAndBottomView(getContext());
		footer.setDirectionTop(false);
		params = new LayoutParams(footer.getLayoutParams());
		params.bottomMargin = -params.height;
		addView(footer, params);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** 是否允许拉动切换（false 时下拉、上拉都不触发） */
	public void setAllowSlide(boolean allowSlide) {
		this.allowSlide = allowSlide;
	}

	/** 拉动进行中的状态；false 结束本次拉动，头尾复位，下一次拉动可再触发 */
	public void setPullEnabled(boolean pulling) {
		busy = pulling;
		if (!pulling)
			onRefreshComplete(false);
	}

	/** 刷新或加载结束：头尾复位 */
	public void onRefreshComplete(boolean animate) {
		busy = false;
		header.setStatus(RefreshState.REST);
		footer.setStatus(RefreshState.REST);
		scrollTo(0, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// dy is measured from the last ACTION_DOWN, so it only means something on later events of
		// the same gesture.
		float dy = ev.getY() - downY;
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulled = null;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && allowSlide && !busy && refreshListener != null) {
			// A pull starts only after moving past the touch slop and only when the child cannot
			// scroll further that way: down at its top takes the header, up at its bottom the
			// footer.
			if (dy > slop && !content.canScrollVertically(-1))
				pulled = header;
			else if (dy < -slop && !content.canScrollVertically(1))
				pulled = footer;
		}
		return pulled != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pulled == null)
			return super.onTouchEvent(ev);
		// The pull is clamped to its edge's side, so dragging back past the start gives 0; e.g. a
		// 120px header dragged 130px down counts as full.
		int pull = pulled == header ? Math.max((int) (ev.getY() - downY), 0) : Math.min((int) (ev.getY() - downY), 0);
		boolean full = Math.abs(pull) >= pulled.getHeight();
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			scrollTo(0, -pull);
			pulled.setStatus(full ? RefreshState.FULLY_DISPLAYED : RefreshState.NOT_FULLY_DISPLAYED);
		} else if (ev.getAction() == MotionEvent.ACTION_UP && full) {
			busy = true;
			// Keeps the pulled end fully shown while the listener works; onRefreshComplete scrolls
			// back to 0.
			scrollTo(0, pulled == header ? -pulled.getHeight() : pulled.getHeight());
			pulled.setStatus(RefreshState.ON_REFRESH);
			if (pulled == header)
				refreshListener.refresh();
			else
				refreshListener.loadMore();
			pulled = null;
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			onRefreshComplete(false);
			pulled = null;
		}
		return true;
	}
}
