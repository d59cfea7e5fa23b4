/*
 * A vertical layout that scrolls itself up by at most the header's height until the sticky bar
 * reaches the top, then leaves further scrolling to the list or scroll view in the current
 * ViewPager page. onInterceptTouchEvent decides from the drag direction and the inner view's
 * position whether a gesture belongs to this layout. onTouchEvent drags the layout with scrollBy
 * and, on release, flings it with the OverScroller, which computeScroll advances frame by frame.
 * scrollTo clamps every offset into 0..headerHeight and keeps isAtTop current, and both the drag
 * and intercept rules depend on it.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixnotro.jkzhaopin.R;

/**
 * 粘性导航布局
 */
@SuppressLint("NewApi")
public class StickyNavLayout extends LinearLayout {

    /**
     * The current page's lvData view, looked up again on every move event in
     * onInterceptTouchEvent.
     */
    private ViewGroup scrollChild;
    private View header;
    private ViewPager viewPager;
    private View stickyBar;
    /**
     * Maximum scroll offset, refreshed from the header's measured height on each measure and size
     * change.
     */
    private int headerHeight;
    private int touchSlop;
    private boolean isDragging;
    private float lastY;
    /**
     * True when scrolled by exactly headerHeight, meaning the header is hidden and the sticky bar
     * is pinned at the top.
     */
    private boolean isAtTop = false;

    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity, minFlingVelocity;

    @SuppressLint("Recycle")
    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        velocityTracker = VelocityTracker.obtain();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Asks the fragment pager adapter for the fragment at the current index and takes its lvData
     * view. Any other adapter type leaves scrollChild unchanged. The fragment must already have a
     * view.
     */
    private void updateScrollChild() {
        int index = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter fadapter = (FragmentPagerAdapter) adapter;
            Fragment fragment = fadapter.getItem(index);
            scrollChild = (ViewGroup) fragment.getView().findViewById(R.id.lvData);
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fadapter = (FragmentStatePagerAdapter) adapter;
            Fragment fragment = fadapter.getItem(index);
            scrollChild = (ViewGroup) fragment.getView().findViewById(R.id.lvData);
        }
    }

    /**
     * 设置ViewPager的高度
     */
    private void adjustViewPagerHeight() {
        if (isInEditMode()) {
            return;
        }
        headerHeight = header.getMeasuredHeight();
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // The pager is sized to this layout's height minus the sticky bar, for example 1200 - 120
        // = 1080, so the bar and pager fill the view exactly once the header has scrolled away.
        lp.height = getMeasuredHeight() - stickyBar.getMeasuredHeight();
    }

    /**
     * x is fixed at 0 and y is bounded to 0..headerHeight, so the fling never targets an offset
     * that scrollTo would clamp; invalidate leads to computeScroll.
     */
    public void flingScroll(int vy) {
        scroller.fling(0, getScrollY(), // start
                0, vy, // velocities
                0, 0, // x
                0, headerHeight); // y
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the scroller's current y and asks for another
        // draw.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach recycles the tracker, so it is obtained again when the view is re-attached.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The action is not masked, so multi-touch actions that carry a pointer index match none
        // of these cases.
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                updateScrollChild();
                // The drag only counts once it passes the touch slop, and only then is taking over
                // the gesture considered.
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    if (scrollChild instanceof ScrollView) {
                        // For a ScrollView, take the gesture while the header is still partly
                        // shown, or when the layout is pinned, the inner view is at its top and
                        // the finger moves down (dy > 0) to bring the header back.
                        if (!isAtTop
                                || (scrollChild.getScrollY() == 0
                                && isAtTop && dy > 0)) {
                            return true;
                        }
                    } else if (scrollChild instanceof ListView) {
                        ListView child = (ListView) scrollChild;
                        View itemView = child.getFirstVisiblePosition() == 0 ? child
                                .getChildAt(0) : null;
                        // For a ListView the rule is the same, with "at its top" meaning the first
                        // item is visible with top 0. The first clause declines a downward drag
                        // when both the list and this layout are already at their start, since
                        // neither can scroll further.
                        if (!(itemView != null && itemView.getTop() == 0
                                && getScrollY() == 0 && dy > 0)
                                && (!isAtTop || (itemView != null
                                && itemView.getTop() == 0 && isAtTop && dy > 0))) {
                            return true;
                        }
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustViewPagerHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustViewPagerHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is recorded so that ACTION_UP can compute the release velocity.
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the finger takes over at the current
                // offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The sign is flipped: moving the finger up gives a negative dy, which raises
                    // the offset and hides more of the header; scrollTo clamps the result.
                    scrollBy(0, (int) -dy);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;

                // Velocity is in pixels per second, capped at the system maximum. For example, an
                // upward swipe of -3000 calls flingScroll(3000) toward headerHeight, while speeds
                // at or below the minimum fling leave the offset where it is.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vy) > minFlingVelocity) {
                    flingScroll(-vy);
                }
                velocityTracker.clear();
                break;
        }
        // ACTION_DOWN returned true above so that this view keeps receiving the rest of the
        // gesture; the other actions return the superclass result.
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps the target, for example y 450 with headerHeight 400 becomes 400. The superclass
        // is called only when the offset changes, but isAtTop is recomputed on every call,
        // including each fling frame.
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = headerHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        isAtTop = getScrollY() == headerHeight;
    }

}
