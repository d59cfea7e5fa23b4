/*
 * Adds pull-up "load more" to a SwipeRefreshLayout whose child is a ListView. The constructor
 * inflates a footer view and posts a task 100 ms later that sets the refresh colours and calls
 * bindListView, which attaches the footer (collapsed) to the first ListView child and registers
 * this layout as its scroll listener. dispatchTouchEvent records where a gesture starts and ends.
 * On finger-up and on every scroll callback, canLoadMore decides whether triggerLoad should show
 * the footer and call OnLoadListener.onLoad. The caller must later call setLoading(..., false) to
 * collapse the footer, re-enable pull-to-refresh and clear the recorded drag.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.ListScrollListener;

/**
 * @Description: 支持ListView上拉加载更多的下拉刷新布局
 */
@SuppressLint({"InlinedApi", "InflateParams"})
public class MyRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView listView;
    private OnScrollStateListener scrollStateListener;
    private OnLoadListener loadListener;
    private boolean isLoading = false;
    // Overall switch set by setIsOkLoading; while false, load-more never fires, whatever the list
    // position or gesture.
    private boolean isOkLoading = true;

    //ListView脚View
    private View footerView;

    //为true时拦截全部触摸事件
    private boolean consumeTouch = false;

    private ListScrollListener scrollListener;
    private float totalDx;
    private float totalDy;
    private float lastX, lastY;

    // All conditions must hold. isEnabled() is false during a load because setLoading(true)
    // disables the layout, so this duplicates the isLoading guard.
    private boolean canLoadMore() {
        if (!isOkLoading) {
            return false;
        }
        return isEnabled() && !isRefreshing() && isAtBottom() && !isLoading && isDraggedEnough();
    }

    /**
     * 隐藏底部的加载数据Layout
     */
    private void hideFooter() {
        // In edit mode the constructor returns before footerView is inflated, so this early return
        // keeps footerView from being dereferenced.
        if (isInEditMode())
            return;
        LinearLayout footerMain = footerView.findViewById(R.id.lineFooterMain);
        if (footerMain == null)
            return;
        // Height 0 keeps the footer attached as a list row but collapses it to nothing. The cast
        // requires the footer's inner layout to sit in a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerMain.getLayoutParams();
        lp.height = 0;
        footerMain.setLayoutParams(lp);
    }

    /**
     * 显示底部的加载数据Layout
     */
    private void showFooter() {
        LinearLayout footerMain = footerView.findViewById(R.id.lineFooterMain);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerMain.getLayoutParams();
        // WRAP_CONTENT restores the footer's natural height so the loading row becomes visible.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        footerMain.setLayoutParams(lp);
    }

    @SuppressLint("NewApi")
    private void bindListView() {
        // Only the first ListView child is bound. The footer is added as non-selectable and
        // collapsed at once, so it takes space only while loading.
        int count = getChildCount();
        if (count <= 0)
            return;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                listView = (ListView) child;
                listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // This replaces any scroll listener set on the ListView directly. Outside code
                // receives scroll events through setListViewOnScrollInterface and
                // setMyOnScrollStateChanged instead.
                listView.setOnScrollListener(this);
                listView.addFooterView(footerView, null, false);
                hideFooter();// 隐藏脚View
                return;
            }
        }
    }

    private boolean isAtBottom() {
        // Once a footer is added, ListView.getAdapter() returns the wrapping adapter, whose count
        // includes the footer. With 20 rows plus the footer, the count is 21, and the test passes
        // only when position 20 (the footer row) is the last visible one.
        boolean isBottom = listView != null
                && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == listView
                .getAdapter().getCount() - 1;
        return isBottom;
    }

    // 上拉距离不小于移动阀值,返回为true,反之为false
    private boolean isDraggedEnough() {
        // Raw Y shrinks as the finger moves up. With down at 800 and move at 760, the difference
        // is 40, which passes if it is at least touchSlop. After setLoading(false) resets both
        // values to 0, the difference is 0, so no load starts until a fresh upward drag.
        return touchDownY - touchMoveY >= touchSlop;
    }

    // setLoading runs before onLoad, so the onScroll callbacks that follow see isLoading and a
    // disabled layout, and do not start a second load.
    private void triggerLoad() {
        if (loadListener != null) {
            setLoading(null, true);
            loadListener.onLoad();
        }
    }

    // 起始点与结束点
    private int touchDownY, touchMoveY;

    // 移动阀值,小于该值不会触发上拉事件
    private int touchSlop;

    // Records the gesture before children or the refresh logic see the event. When consumeTouch is
    // true, the event stops here. Any exception is swallowed and the event is reported as handled.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = (int) event.getRawY();
                    touchMoveY = touchDownY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMoveY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (canLoadMore()) {
                        triggerLoad();
                    }
                    break;
            }
            if (consumeTouch) {
                return true;
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }


    // Sums absolute X and Y movement since ACTION_DOWN. For example, moves of (10,3) then (8,4)
    // give totals of 18 and 7, so horizontal dominates and the event is left to the children,
    // which lets horizontally swiping children work inside the list.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDx = 0;
                    totalDy = 0;
                    lastX = e.getX();
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = e.getX();
                    float y = e.getY();
                    totalDx += Math.abs(x - lastX);
                    totalDy += Math.abs(y - lastY);
                    lastX = x;
                    lastY = y;

                    // 横向滑动为主时不拦截
                    if (totalDx > totalDy) {
                        return false;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(e);
        } catch (Exception ex) {
            return true;
        }
    }

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * 是否已经给SwipeRefreshLayout设置了颜色
     */
    boolean footerInited = false;

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;

        // Minimum upward drag in pixels that isDraggedEnough requires; it comes from the
        // platform's scaled touch slop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 初始化Footer
        footerView = LayoutInflater.from(context).inflate(
                R.layout.listview_footer, null, false);

        // Children declared in XML are added after the constructor runs, so binding waits until
        // they exist. footerInited keeps the colour scheme from being applied twice.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!footerInited) {
                    footerInited = true;
                    //设置下拉变色
                    setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                            android.R.color.holo_orange_light, android.R.color.holo_red_light);
                }
                //绑定加载的ListView,和加载事件.
                if (listView == null) {
                    bindListView();
                }
            }
        }, 100);
    }

    // Forwards first, then checks load-more. This callback fires repeatedly while scrolling, so
    // the isLoading guard in canLoadMore is what prevents repeated loads.
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (canLoadMore()) {
            triggerLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setListViewOnScrollInterface(ListScrollListener listViewOnScrollInterface) {
        this.scrollListener = listViewOnScrollInterface;
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    // With a null poster, the state changes immediately on the calling thread; otherwise they run
    // in a Runnable handed to poster.post. Both branches touch views. Loading disables the layout,
    // which blocks pull-to-refresh. Finishing collapses the footer and zeroes the drag so a stale
    // upward drag cannot retrigger a load.
    public void setLoading(MainThreadPoster poster, final boolean loading) {
        consumeTouch = false;
        if (poster == null) {
            isLoading = loading;
            setEnabled(!loading);
            if (isLoading) {
                showFooter();
            } else {
                hideFooter();
                touchDownY = 0;
                touchMoveY = 0;
            }
        } else {
            poster.post(new Runnable() {
                @Override
                public void run() {
                    isLoading = loading;
                    setEnabled(!loading);
                    if (isLoading) {
                        showFooter();
                    } else {
                        hideFooter();
                        touchDownY = 0;
                        touchMoveY = 0;
                    }
                }
            });
        }
    }

    // False suppresses all future load-more triggers until it is set to true again.
    public void setIsOkLoading(boolean isOkLoading) {
        this.isOkLoading = isOkLoading;
    }

    public void setMyOnScrollStateChanged(OnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(AbsListView view, int scrollState);
    }
}
