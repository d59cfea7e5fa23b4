// Stand-in for FlycoTabLayout (com.flyco.tablayout): a horizontally scrolling strip of text tabs tied
// to a ViewPager. Tapping a tab switches the pager to its page; a page change marks its tab (selected
// and bold, with a line under it) and scrolls the strip to show it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The indicator is always this orange and the tl_ attributes in the layout XML are never
        // read in this stub, unlike FlycoTabLayout, which takes its indicator colour and size and
        // its text styles from them.
        indicatorPaint.setColor(0xFFFF6600);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /**
     * Null titles are accepted here and fall back to the adapter's page titles, whereas
     * FlycoTabLayout throws IllegalStateException when the titles are null or empty or their count
     * differs from the adapter's page count.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles given, or else from the adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (viewPager != null) {
            currentTab = viewPager.getCurrentItem();
        }
        updateTabSelection();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub, so the indicator jumps to a tab only once its page is selected, instead
     * of sliding along with the drag as in FlycoTabLayout.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            // The selected tab is always bold here; FlycoTabLayout bolds text only when its
            // textBold attribute asks for it.
            tab.setTypeface(i == currentTab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            float h = getResources().getDisplayMetrics().density * 2;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
