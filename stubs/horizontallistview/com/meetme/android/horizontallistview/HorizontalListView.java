// Stand-in for meetme HorizontalListView (com.meetme.android.horizontallistview): an AdapterView that
// lays its adapter's views out side by side and scrolls them sideways with a drag or fling; a tap on
// a view goes to the OnItemClickListener.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int scrollOffset;
    private int contentWidth;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollToOffset(scrollOffset + (int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(scrollOffset, 0, (int) -vx, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            // This stub has no onLongPress, so an OnItemLongClickListener is never called, unlike
            // the meetme view, which passes long presses on to it.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    private void reset() {
        removeAllViewsInLayout();
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The position is ignored and getSelectedView gives null in this stub, whereas the meetme view
     * records the position and returns the child showing that item.
     */
    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int count = adapter.getCount();
        // A view is made and measured for every adapter item, not just the visible ones, and none
        // is recycled, unlike the meetme view, which lays out only what is on screen and reuses
        // views scrolled off it.
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, i, params, true);
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        while (getChildCount() > count) {
            removeViewInLayout(getChildAt(count));
        }
        positionChildren();
    }

    private void positionChildren() {
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x + scrollOffset;
    }

    private int maxOffset() {
        return Math.max(0, contentWidth - getWidth());
    }

    private void scrollToOffset(int offset) {
        scrollOffset = Math.max(0, Math.min(maxOffset(), offset));
        positionChildren();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
