/*
 * Adds a "load more" gesture to the swipe-to-refresh container for a ListView child. Shortly after
 * construction it finds the first ListView child, adds a hidden footer to it and receives its
 * scroll callbacks. The pull distance recorded in dispatchTouchEvent and the list's bottom
 * position decide, on finger up or on any scroll callback, whether to call the OnLoadListener.
 * setLoading shows the footer and disables refreshing while a load runs, and callers end it with
 * setLoading(false) or end a refresh with finishRefresh. onInterceptTouchEvent leaves mostly
 * horizontal drags to the children.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.R;
import com.altato.ListScrollListener;

@SuppressLint({ "InlinedApi", "InflateParams" })
public class MyRefreshLayout extends SwipeRefreshLayout implements OnScrollListener {
    // Found by bindListView; while null, isAtBottom returns false, so load-more cannot fire.
    private ListView listView;
    // Raw screen Y of the last down event; minus moveY it gives the upward pull distance that
    // isPullEnough checks.
    private int downY;
    private int moveY;
    private boolean loading = false;
    private OnLoadListener mListener;
    private ListScrollListener scrollListener;
    private ScrollStateListener scrollStateListener;
    private View footerView;
    // Set through setIsOkLoading; when false, load-more never fires but pull-to-refresh still
    // works.
    private boolean okLoadingEnabled = true;
    // Minimum upward pull in pixels, taken from ViewConfiguration; it stays 0 in edit mode.
    private int touchSlop;
    //为true时拦截所有触摸事件
    private boolean blockTouch = false;
    //用来防止左右滑动时，引起下拉刷新的问题
    private float totalDeltaX;
    private float totalDeltaY;
    private float lastX;
    private float lastY;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    // Every condition must hold, so a running refresh or a load already in progress blocks a
    // second onLoad. isEnabled is also false during a load because setLoading disables the view.
    private boolean canLoadMore() {
        return okLoadingEnabled
                && isEnabled()
                && !isRefreshing()
                && isAtBottom()
                && !loading
                && isPullEnough();
    }

    // Collapses the footer row to zero height rather than removing it, so showFooter can expand it
    // again. In edit mode footerView is never inflated, so this returns at once.
    private void hideFooter() {
        if (isInEditMode())
            return;

        LinearLayout lineFooter = footerView.findViewById(R.id.lineFooterMain);

        if (lineFooter == null)
            return;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineFooter.getLayoutParams();
        params.height = 0;
        lineFooter.setLayoutParams(params);
    }

    // Sets the footer row to wrap its content so the loading row appears below the last item.
    // footerView must already be inflated, as it is outside edit mode.
    private void showFooter() {
        LinearLayout lineFooter = footerView.findViewById(R.id.lineFooterMain);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineFooter.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        lineFooter.setLayoutParams(params);
    }

    @SuppressLint("NewApi")
    private void bindListView() {
        int count = getChildCount();
        if (count <= 0)
            return;

        // Binds only the first ListView child. Its footer is added once, cannot be selected and
        // starts collapsed.
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof ListView) {
                listView = (ListView) v;
                listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                listView.setOnScrollListener(this);
                listView.addFooterView(footerView, null, false);
                hideFooter();
                break;
            }
        }
    }

    // Once the footer is added, ListView.getAdapter returns a wrapping adapter whose count
    // includes the footer. With 20 items plus the footer the count is 21, so the list counts as at
    // bottom only when position 20, the footer row, is the last visible position.
    private boolean isAtBottom() {
        boolean atBottom = false;
        if (listView != null && listView.getAdapter() != null)
            atBottom = listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1);
        return atBottom;
    }

    // Positive when the finger moved up. For example, a down at 800 and a last move at 760 give
    // 40, which passes a slop of 24.
    private boolean isPullEnough() {
        int distance = downY - moveY;
        return distance >= this.touchSlop;
    }

    // Passing null applies the loading state at once, before onLoad runs, so later scroll
    // callbacks see loading as true and canLoadMore rejects them.
    private void triggerLoad() {
        if (mListener != null) {
            setLoading(null, true);
            mListener.onLoad();
        }
    }

    //主要是防止当子View消耗了事件的时候，
    // 自身还能检测到操作事件。
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        try {

            // Coordinates are recorded before the children see the event, so the pull is measured
            // even when the ListView consumes the gesture.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (canLoadMore()) {
                        triggerLoad();
                    }
                    break;
            }

            // While blockTouch is true every event is swallowed; setLoading and
            // finishRefreshAndSetEnabled reset it to false.
            if (blockTouch) {
                return true;
            }

            return super.dispatchTouchEvent(ev);
        }catch (Exception ex){
            return true;
        }
    }

    // Disabling also stops load-more, because canLoadMore requires isEnabled.
    public void setSwipeEnabled(boolean enable){
        super.setEnabled(enable);
    }

    //防止误操作，左右滑动时引起下拉刷新。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       try {

           int actionMasked = ev.getAction();
           switch (actionMasked){
               case MotionEvent.ACTION_MOVE:
                   float deltaX = ev.getX();
                   float deltaY = ev.getY();
                   // Adds up the absolute travel along each axis since the down event. For
                   // example, moves of (10,2) then (8,3) give 18 against 5, so it returns false
                   // and the child keeps the gesture. Once vertical travel is larger, the
                   // superclass decides.
                   totalDeltaX += Math.abs(deltaX - lastX);
                   totalDeltaY += Math.abs(deltaY - lastY);
                   lastX = deltaX;
                   lastY = deltaY;
                   if (totalDeltaX > totalDeltaY) {
                       return false;
                   }
                   break;

               case MotionEvent.ACTION_DOWN:
                   totalDeltaX = 0.0f;
                   totalDeltaY = 0.0f;
                   lastX = ev.getX();
                   lastY = ev.getY();
                   break;
           }

           return super.onInterceptTouchEvent(ev);
       }catch (Exception ex){
           return true;
       }
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode the touch slop, footer and delayed binding are all skipped.
        if (isInEditMode())
            return;

        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();

        footerView = LayoutInflater.from(context).inflate(R.layout.footer_listview, null, false);

        // Runs after 100 ms because children are not yet attached while the constructor runs. The
        // color scheme is applied only once, guarded by colorsInitialized.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!colorsInitialized) {
                    colorsInitialized = true;
                    setColorSchemeResources(android.R.color.holo_blue_bright,
                            android.R.color.holo_green_light,
                            android.R.color.holo_orange_light,
                            android.R.color.holo_red_light);
                }

                // If no ListView child exists at that moment, binding is not tried again here.
                if (listView == null)
                    bindListView();

            }
        }, 100);

    }

    boolean colorsInitialized = false;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (canLoadMore())
            triggerLoad();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollStateListener != null)
            scrollStateListener.onScrollStateChanged(view, scrollState);
    }

    // Stops the refresh spinner and re-enables the view; the loading flag is left unchanged.
    public void finishRefresh(MainThreadPoster mainThreadPoster) {
        finishRefreshAndSetEnabled(mainThreadPoster, true);
    }

    public void finishRefreshAndSetEnabled(MainThreadPoster mainThreadPoster, final boolean enable){
           // The poster must be non-null; all changes run inside the posted task, while the caller
           // returns immediately.
           mainThreadPoster.post(new Runnable() {
               @Override
               public void run() {
                   blockTouch = false;
                   setRefreshing(false);
                   setEnabled(enable);
               }
           });
    }

    public void setIsOkLoading(boolean b) {
        okLoadingEnabled = b;
    }

    public void setListViewOnScrollInterface(ListScrollListener listener) {
        this.scrollListener = listener;
    }

    // blockTouch is cleared at once on the calling thread. A null poster applies the rest
    // synchronously, and any other poster defers it. Ending a load zeroes downY and moveY, so a
    // distance of 0 fails a non-zero slop and the old pull cannot start another load.
    public void setLoading(MainThreadPoster mainThreadPoster, final boolean isLoading) {
        blockTouch = false;

        if (mainThreadPoster == null){
            loading = isLoading;
            setEnabled(!isLoading);
            if (loading) {
                showFooter();
            } else {
                hideFooter();
                downY = 0;
                moveY = 0;
            }
            return;
        }

        mainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                loading = isLoading;
                setEnabled(!isLoading);
                if (loading) {
                    showFooter();
                } else {
                    hideFooter();
                    downY = 0;
                    moveY = 0;
                }
            }
        });
    }

    public void setMyOnScrollStateChanged(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(AbsListView view, int scrollState);
    }

}
