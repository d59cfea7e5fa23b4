/*
 * A Scroller that ignores the duration it is asked for and always animates over SCROLL_DURATION
 * milliseconds, with the interpolator given. Once set as a ViewPager's scroller, every page change
 * it drives takes that fixed time.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 替换 ViewPager 内部 mScroller 的 Scroller：翻页滚动固定用 SCROLL_DURATION 毫秒，使轮播切换更平缓。
 */
public class ViewPagerScroller extends Scroller {
    private static final int SCROLL_DURATION = 800;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped. Whether the pager asks for 200ms or 600ms, the scroll
        // takes 800ms.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
