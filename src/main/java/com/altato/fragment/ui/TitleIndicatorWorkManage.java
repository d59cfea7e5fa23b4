/*
 * Horizontal tab strip that drives a ViewPager: setup adds one TextView per TabInfo, each a fixed
 * share of the screen width, and a tab tap or setCurrentTab selects a tab. Selecting a tab
 * notifies the SelectionCallback, calls the tab fragment's initData by reflection the first time
 * (tracked by each TabInfo's loaded flag), moves the pager and recolours the tabs. setTabInit and
 * setTabInitByEnrollTime clear those flags so the next selection loads the fragment again.
 * Selection flows one way, from this strip to the pager; no page-change listener is registered
 * here.
 */
package com.altato.fragment.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.DateUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.ReflectUtil;
import com.altato.user.entity.JobCalendarItem;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

public class TitleIndicatorWorkManage extends HorizontalScrollView {
    /**
     * Unselected tabs use normalTextColor and the current tab uses selectedTextColor;
     * resetTextColors and then highlightTab switch between them.
     */
    private static final int normalTextColor = Color.parseColor("#626262");
    private static final int selectedTextColor = Color.parseColor("#1D1D1D");
    Handler handler = new Handler();
    private float indicatorX;
    private LinearLayout tabContainer;
    /**
     * Number of tabs that fit across the screen; each tab is screenWidth / visibleTabCount pixels
     * wide in integer division, e.g. 1080 / 4 = 270. The constructor overwrites this from the
     * layout attribute.
     */
    private int visibleTabCount = 4;
    private int tabCount = 0;
    private int currentTab = 0;
    private boolean scrollEnabled = true;
    private int pendingTab = -1;
    private List<TabInfo> tabs;
    private SelectionCallback selectionCallback;
    private PageListener pageListener;
    private Paint paint;

    Context context;
    int screenWidth = 0;
    public ViewPager viewPager;

    public TitleIndicatorWorkManage(Context context) {
        this(context, null);
    }

    /**
     * Calls the fragment's initData(Object) with the tab's tag when ReflectUtil returns a method;
     * any failure during lookup or invocation is swallowed, so the fragment is simply left as it
     * is.
     */
    private void initFragment(Fragment fragment, Object obj) {
        try {
            Method m = ReflectUtil.findMethod(fragment, "initData", Object.class);
            if (m != null) {
                m.invoke(fragment, obj);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Caches the display width on first use; a zero result is queried again on the next call.
     */
    private int getScreenWidth() {
        if (screenWidth == 0) {
            WindowManager system = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            system.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    private void resetTextColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(normalTextColor);
            }
        }
    }

    /**
     * Without a paint, only the tabs are drawn. Otherwise a dot of radius 5 is drawn at
     * indicatorX, 10 px above the bottom, before the children so the tabs paint over it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {

        if (paint == null) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.drawCircle(indicatorX, getHeight() - 10, 5, paint);
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * setCurrentTab calls resetTextColors first, so this ends up as the only highlighted tab.
     */
    protected void highlightTab(int position) {
        View tab = tabContainer.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(selectedTextColor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // tabContainer is created empty in the constructor, so tabs are resized here only if
        // something has already been added to it; otherwise this returns early.
        int mTabCount = tabContainer.getChildCount();

        if (mTabCount == 0) {
            return;
        }
        for (int i = 0; i < mTabCount; i++) {
            View child = tabContainer.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = getScreenWidth() / visibleTabCount;
            child.setLayoutParams(lp);
        }
        setItemClickEvent();

    }

    /**
     * Selects the tab whose JobCalendarItem calendar falls on the same day as enrollTime. The scan
     * stops at the first tab without such a tag, and if several tabs match, each is selected in
     * turn, so the last match wins.
     */
    public synchronized void setCurrentTab(long enrollTime) {
        if (tabs == null || tabs.size() < 1) {
            return;
        }

        for (int i = 0; i < tabs.size(); i++) {
            Object tag = tabs.get(i).getTag();
            if (tag != null && tag instanceof JobCalendarItem) {
                Calendar calc = ((JobCalendarItem) tag).calc;
                if (calc != null && DateUtil.isSameDay(enrollTime, calc.getTimeInMillis())) {
                    setCurrentTab(i);
                }
            } else {
                return;
            }
        }
    }


    public void setItemClickEvent() {
        int cout = tabContainer.getChildCount();
        for (int i = 0; i < cout; i++) {
            View view = tabContainer.getChildAt(i);
            // The index is stored as the view tag, and onClick parses it back to find the tapped
            // tab.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // viewPager is assigned in setup, so setup must run before any tab can be
                    // tapped.
                    int currentItem = viewPager.getCurrentItem();
                    int postion = Integer.parseInt(v.getTag().toString());
                    int size = Math.abs(currentItem - postion);
                    // A jump of more than 3 pages records pendingTab and clears scrollEnabled;
                    // e.g. a tap on tab 5 while page 0 shows gives a distance of 5.
                    if (size > 3) {
                        scrollEnabled = false;
                        pendingTab = postion;
                    }
                    setCurrentTab(postion);
                }
            });
        }
    }


    public void setOnPageChangeListener(PageListener listener) {
        pageListener = listener;
    }

    public void setSelCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    /**
     * Adds a text tab per entry, one visible slot wide, then selects currentPosition. tabs and
     * tabCount are set first, since setCurrentTab range-checks them and moves the pager.
     */
    public void setup(int currentPosition, List<TabInfo> tabList, ViewPager pager) {
        tabs = tabList;
        tabCount = tabList.size();
        viewPager = pager;
        for (TabInfo tabInfo : tabList) {
            TextView tab = new TextView(context);
            tab.setText(tabInfo.getTitle());
            // The width is fixed when the tab is added, so later changes to visibleTabCount do not
            // resize existing tabs.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(getScreenWidth() / visibleTabCount,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setItemClickEvent();
        setCurrentTab(currentPosition);
    }

    /**
     * Calls initData on the current tab immediately and clears every other tab's loaded flag, so
     * each of those reloads the next time setCurrentTab selects it.
     */
    public void setTabInit() {
        if (tabs == null) return;
        for (int i = 0; i < tabs.size(); i++) {
            if (i == getCurrentTab()) {
                initFragment(tabs.get(i).getFragment(), tabs.get(i).getTag());
            } else {
                tabs.get(i).setDataLoaded(false);
            }
        }
    }

    /**
     * Clears the loaded flag of each tab whose calendar day matches enrollTime without reloading
     * it now. Unlike setCurrentTab(long), tabs with other tags are skipped rather than ending the
     * scan.
     */
    public void setTabInitByEnrollTime(long enrollTime) {
        if (tabs == null) return;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTag() != null && tabs.get(i).getTag() instanceof JobCalendarItem) {
                Calendar calc = ((JobCalendarItem) tabs.get(i).getTag()).calc;
                if (calc != null && DateUtil.isSameDay(calc.getTimeInMillis(), enrollTime)) {
                    tabs.get(i).setDataLoaded(false);
                }
            }
        }
    }

    /**
     * For an index outside the children, getChildAt returns null, which fails the instanceof
     * check, so nothing changes.
     */
    public void setTabItemTitle(int index, String title) {
        View view = tabContainer.getChildAt(index);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /**
     * 设置展示几个选项卡
     */
    public void setVisibleTabCount(int count) {
        this.visibleTabCount = count;
    }

    public TitleIndicatorWorkManage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 去除滚动条
        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lp_tabs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tabContainer.setLayoutParams(lp_tabs);
        addView(tabContainer);

        // Index 0 of the TitleIndicators styleable supplies the visible count, defaulting to 4.
        // Values below 1 fall back to 4, so the width division cannot divide by zero at this
        // point.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TitleIndicators);

        visibleTabCount = ta.getInt(0, 4);
        if (visibleTabCount < 1) {
            visibleTabCount = 4;
        }
        ta.recycle();
    }

    /**
     * Positions outside 0..tabCount-1 are ignored, so nothing happens before setup sets tabCount.
     * The steps run in this order: record currentTab, notify the callback, load the fragment once,
     * move the pager, recolour, redraw. Both overloads lock this view, and because the lock is
     * re-entrant, setCurrentTab(long) can call this overload.
     */
    public synchronized void setCurrentTab(final int position) {
        if (position < 0 || position >= tabCount) {
            return;
        }
        currentTab = position;

        if (selectionCallback != null) {
            selectionCallback.onTabSelected(tabs, tabs.get(position), position, tabs.get(position).getTag());
        }
        // The flag is set before initData runs, so an initData call that fails is not retried on
        // the next selection.
        if (!tabs.get(position).isDataLoaded()) {
            tabs.get(position).setDataLoaded(true);
            initFragment(tabs.get(position).getFragment(), tabs.get(position).getTag());
        }
        viewPager.setCurrentItem(position);

        resetTextColors();
        highlightTab(position);

        invalidate();
    }

    public interface SelectionCallback {
        void onTabSelected(List<TabInfo> tabs, TabInfo tabInfo, int index,
                           Object tag);
    }

    public interface PageListener {
    }
}
