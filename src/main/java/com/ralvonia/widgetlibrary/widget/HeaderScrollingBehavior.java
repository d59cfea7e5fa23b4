/*
 * Moves a header view vertically with translationY as nested scrolls from a RecyclerView arrive,
 * and keeps the list positioned under it. Upward scrolls are taken by the header in
 * onNestedPreScroll before the list scrolls, until the header reaches minTrans = -(header height -
 * collapsed height). Leftover downward scroll in onNestedScroll pulls the header back toward 0. A
 * fling goes to settleHeader, which starts a Scroller animation; settleRunnable reposts itself on
 * the Handler each frame, and at the end it updates headerCollapsed and settling.
 * onNestedScrollAccepted aborts any running settle so that new touch input takes over.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonia.widgetlibrary.R;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    /**
     * Held weakly; every method that touches the header reads it through getHeaderView.
     */
    private WeakReference<View> headerRef;
    /**
     * Written only when a settle animation finishes: true if the header ended anywhere other than
     * translation 0.
     */
    private boolean headerCollapsed = false;
    private Scroller scroller;
    private Handler handler;
    /**
     * True from the start of a settle until its final frame or the next accepted nested scroll.
     */
    private boolean settling = false;


    private View getHeaderView() {
        return headerRef.get();
    }

    private float getCollapsedHeight() {
        // Pixel height the header keeps when fully collapsed; the header's travel range is its
        // full height minus this.
        return getHeaderView().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    /**
     * Runs one animation frame: advances the Scroller, copies its current Y to the header, and
     * reposts itself until computeScrollOffset reports the animation is finished.
     */
    private Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            boolean animating = scroller.computeScrollOffset();
            if (animating) {
                getHeaderView().setTranslationY(scroller.getCurrY());
                handler.post(this);
            } else {
                // Example: an animation that ends at -400 sets headerCollapsed to true, and one
                // that ends at 0 sets it to false.
                headerCollapsed = getHeaderView().getTranslationY() != 0;
                settling = false;

            }
        }
    };


    /**
     * Returns true, which consumes the fling, only when it starts an animation; a header already
     * at either end returns false so the list handles the fling itself.
     */
    private boolean settleHeader(float velocity) {
        View header = getHeaderView();
        float translationY = header.getTranslationY();
        float collapsedHeight = getCollapsedHeight();
        float headerHeight = header.getHeight();
        float minTrans = -(headerHeight - collapsedHeight);
        float maxTrans = 0;
        boolean collapse = false;

        // Exact float comparison: the header is already fully expanded (0) or fully collapsed
        // (minTrans).
        if (translationY == minTrans || translationY == 0) {
            return false;
        }

        // slow flings settle toward the nearer end at a fixed speed
        if (Math.abs(velocity) <= 800) {
            float diffCollapsed = Math.abs(translationY);
            float diffExpand = Math.abs(translationY - minTrans);
            // Ties go to collapse. Example: header 600, collapsed 200, so minTrans is -400; at
            // -250, diffCollapsed is 250 and diffExpand is 150, so collapse is true.
            collapse = !(diffCollapsed < diffExpand);
            velocity = 800;
        } else if (velocity > 0) {
            collapse = true;
        }
        float finalTrans = collapse ? minTrans : maxTrans;
        int distance = (int) (finalTrans - translationY);
        // Duration in ms is 1,000,000 / |velocity|: 800 gives 1250 ms, and 4000 gives 250 ms.
        int duration = (int) (1000000f / Math.abs(velocity));
        // The Scroller works in ints, so the start translation and the distance are truncated
        // toward zero.
        scroller.startScroll(0, (int) translationY, 0, distance, duration);
        handler.post(settleRunnable);
        settling = true;
        return true;
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {

        // Accepts every nested scroll that has a vertical axis, so that the pre-scroll, scroll and
        // fling callbacks reach this behavior.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Returns false for every sibling, so CoordinatorLayout records no dependency for the
        // list.
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        Resources resources = getHeaderView().getResources();
        String str = dependency.getTranslationY() + "";
        String totalStr = dependency.getHeight() + "";
        // fraction is 1 at translation 0 and 0 when fully collapsed. Example: height 600,
        // collapsed 200, translation -200 gives 1 - 200/400 = 0.5, so scale is 1.2 and alpha is
        // 0.5. Fully collapsed gives scale 1.4 and alpha 0.
        float fraction = 1 - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        // Puts the list top at the header's visible bottom: 600 + (-200) = 400.
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
        float scale = (1 - fraction) * 0.4f + 1;
        dependency.setScaleX(scale);
        dependency.setScaleY(scale);
        dependency.setAlpha(fraction);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        // Only a match_parent list gets custom layout. Its height is reduced by the collapsed
        // height, so when it is translated down under a collapsed header its bottom meets the
        // parent's bottom. Other heights use the default layout.
        if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getCollapsedHeight()));
            return true;
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Marks the Scroller finished. A frame that is still pending then takes the finish branch
        // and does not repost.
        scroller.abortAnimation();
        settling = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        return settleHeader(velocityY);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {

        // Downward scrolls are left for the list here; they reach the header only as leftover
        // scroll in onNestedScroll.
        if (dy < 0) {
            return;
        }

        View header = getHeaderView();
        float headerOffset = header.getTranslationY();
        float shouldOffset = headerOffset - dy;
        int headerHeight = header.getHeight();
        float collapseHeight = getCollapsedHeight();
        float minTrans = -(headerHeight - collapseHeight);
        // The header takes the whole dy only while the result stays above minTrans. A step that
        // would reach or pass minTrans is skipped and goes to the list. Example: minTrans -400,
        // offset -390, dy 20 gives -410, so the header stays at -390.
        if (shouldOffset > minTrans) {
            header.setTranslationY(shouldOffset);
            // Tells the list that the header used all of the vertical scroll.
            consumed[1] = dy;
        }

    }


    /**
     * Releasing a finger without a fling starts no settle; settling happens only through
     * onNestedPreFling.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {


        // Only negative leftover scroll expands the header, which happens when the list cannot
        // scroll any further down.
        if (dyUnconsumed > 0) {
            return;
        }

        View header = getHeaderView();
        float headerOffset = header.getTranslationY();
        float shouldOffset = headerOffset - dyUnconsumed;

        // Subtracting the negative dyUnconsumed moves the offset toward 0. The move is applied
        // only while the result stays below 0, so a step that would reach or cross 0 is dropped.
        if (shouldOffset < 0) {
            header.setTranslationY(shouldOffset);
        }
    }

}
