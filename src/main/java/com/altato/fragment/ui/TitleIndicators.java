/*
 * Horizontal tab strip kept in step with a ViewPager in both directions, with a sliding underline.
 * setup shrinks the visible count when there are fewer than 4 tabs, sizes the underline, adds one
 * TextView per TabInfo, registers a page listener and selects currentPosition. Tab taps and
 * setCurrentTab move the pager. The pager's onPageSelected returns through handlePageSelected, and
 * onPageScrolled moves indicatorX and scrolls the strip through handlePageScrolled. The first time
 * a tab is chosen, its fragment's initData runs by reflection, and every pager event is then
 * passed on to the PageChangeCallback.
 */
package com.altato.fragment.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.altato.AppUtils;
import com.altato.ReflectUtil;
import com.altato.user.entity.JobCalendarItem;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

public class TitleIndicators extends HorizontalScrollView {
    private SelectionCallback selectionCallback;
    private PageChangeCallback pageChangeCallback;
    public ViewPager viewPager;
    private float indicatorX;
    private LinearLayout tabContainer;
    private int visibleTabCount = 4;
    private int tabCount = 0;
    private int currentTab = 0;
    /**
     * Together with pendingTab, this pauses underline tracking after a long tap jump: the click
     * handler sets both, and handlePageScrolled restores scrollEnabled once the pager reports
     * pendingTab.
     */
    private boolean scrollEnabled = true;
    private int pendingTab = -1;
    private List<TabInfo> tabs;

    private Context context;
    private Path indicatorPath;
    private Paint indicatorPaint;

    private int indicatorWidth;

    private Handler handler = new Handler();

    /**
     * Field initialisers run after super(), so getContext() is usable here. getScreenWidth itself
     * re-reads the display on every call.
     */
    private int screenWidth = getScreenWidth();

    public TitleIndicators(Context context) {
        this(context, null);
    }

    /**
     * Builds a centred 14sp label one slot wide (screen width / visibleTabCount), starting in the
     * same unselected colour that resetTextColors applies.
     */
    private TextView createTab(String label) {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.width = getScreenWidth() / visibleTabCount;
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0x77ffffff);
        tv.setText(label);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLayoutParams(lp);
        return tv;
    }

    private void initIndicator() {
        if (tabs == null) {
            return;
        }
        // With fewer than 4 tabs the slots shrink so the tabs fill the width.
        // An empty list keeps the current count, since the width below divides by visibleTabCount.
        if (tabs.size() < 4 && tabs.size() > 0) {
            visibleTabCount = tabs.size();
        }
        // E.g. 1080 px with 3 tabs: visibleTabCount becomes 3, and the underline is 360 px, the
        // same width as each tab slot.
        indicatorWidth = screenWidth / visibleTabCount;
        // The 10 dp value becomes the underline's stroke thickness.
        initPaint(10, Color.parseColor("#26c6da"));
        initPath();
    }

    private void initPaint(int dpWidth, int color) {
        int width = AppUtils.dpToPx(context, dpWidth);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setStrokeWidth(width);
        indicatorPaint.setColor(color);
    }

    /**
     * The path is a straight line from 0 to indicatorWidth at y = 0. dispatchDraw translates it
     * into place, and the stroke width gives it height.
     */
    private void initPath() {
        indicatorPath = new Path();
        indicatorPath.moveTo(0, 0);
        indicatorPath.lineTo(indicatorWidth, 0);
        indicatorPath.close();
    }

    /**
     * Each event is handled by the strip before the optional pageChangeCallback sees it.
     */
    private void bindPager(ViewPager pager) {
        viewPager = pager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeCallback != null) {
                    pageChangeCallback.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 用于改变底部滚动部分
                handlePageScrolled(position, positionOffset);
                if (pageChangeCallback != null) {
                    pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // 用于改变底部滚动部分
                handlePageSelected(position);
                if (pageChangeCallback != null) {
                    pageChangeCallback.onPageSelected(position);
                }
            }
        });
    }

    private void resetTextColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(0x77ffffff);
            }
        }
    }

    /**
     * A null or empty list adds nothing and leaves the click handlers unset.
     */
    private void addTabs(List<TabInfo> tabList) {
        if (tabList != null && tabList.size() > 0) {
            for (TabInfo tabInfo : tabList) {
                TextView tab = createTab(tabInfo.getTitle());
                tabContainer.addView(tab);
            }
            setItemClickEvent();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Until setup has built the path and paint, only the tabs are drawn. The underline is
        // drawn first so tab text paints over it, translated to indicatorX and to one pixel below
        // the view's height.
        if (indicatorPath == null || indicatorPaint == null) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(indicatorX, getHeight() + 1);
        canvas.drawPath(indicatorPath, indicatorPaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    public int getScreenWidth() {
        WindowManager system = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        system.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void highlightTab(int position) {
        View tab = tabContainer.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(0xffffffff);
        }
    }

    /**
     * The order matters: initIndicator must adjust visibleTabCount before addTabs sizes the tabs,
     * and bindPager must set viewPager before setCurrentTab or any tap uses it. tabList must not
     * be null, because its size is read first.
     */
    public void setup(int currentPosition, List<TabInfo> tabList, ViewPager pager) {
        tabs = tabList;
        tabCount = tabList.size();
        initIndicator();
        addTabs(tabList);
        bindPager(pager);
        setCurrentTab(currentPosition);
    }

    /**
     * Returns early when the page is already current. When a tap's setCurrentTab moves the pager
     * and the selection is reported back here, this check stops the callback and recolouring from
     * running twice.
     */
    public synchronized void handlePageSelected(int position) {
        if (currentTab == position) {
            return;
        }

        setCurrentTab(position);
    }

    /**
     * While tracking is paused, events for pages other than pendingTab are dropped. The first
     * event that reports pendingTab resumes tracking and is then handled normally.
     */
    public void handlePageScrolled(int position, float positionOffset) {
        if (!scrollEnabled) {
            if (pendingTab != position) {
                return;
            }
            scrollEnabled = true;
        }

        // The underline's left edge is slot width × fractional page, with the slot width from
        // integer division. E.g. 1080 px and 4 visible: slot 270, so position 1 with offset 0.5
        // gives 405.
        indicatorX = (getScreenWidth() / visibleTabCount) * (position + positionOffset);

        int distance = getScreenWidth() / visibleTabCount;
        if (positionOffset > 0) {// 指示标的选项离宽度的选项数小于等于2个选项时
            // The strip scrolls only mid-swipe, only when it holds more tabs than fit, and only
            // once position reaches visibleTabCount − 2. E.g. 4 visible, position 3, offset 0.5:
            // scrollTo(270 × (3 − 2) + 135) = 405.
            if (position >= visibleTabCount - 2 && tabContainer.getChildCount() > visibleTabCount) {
                // With one visible slot, visibleTabCount − 2 is −1, so the general formula would
                // land one slot further on. This branch scrolls straight to the page's own slot
                // instead.
                if (visibleTabCount == 1) { //当宽度展示只有一个选项卡时
                    scrollTo(distance * position + (int) (distance * positionOffset), 0);
                } else {

                    scrollTo(distance * (position - (visibleTabCount - 2)) + (int) (distance * positionOffset), 0);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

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
     * Selects the tab whose JobCalendarItem falls on enrollTime's day. The scan stops at the first
     * tab with any other tag, and when several tabs match, the last one stays selected.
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
            // The index is stored as the tag so that onClick can parse it back.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // viewPager is set by bindPager during setup, which must run before any tap.
                    int currentItem = viewPager.getCurrentItem();
                    int postion = Integer.parseInt(v.getTag().toString());
                    // E.g. a tap on tab 6 while page 1 shows gives 5, which pauses tracking until
                    // the pager reaches tab 6.
                    int size = Math.abs(currentItem - postion);
                    if (size > 3) { // 跨度较大时，指示器暂停跟随滚动，直到滑到目标页
                        scrollEnabled = false;
                        pendingTab = postion;
                    }

                    setCurrentTab(postion);
                }
            });
        }
    }


    public void setOnPageChangeListener(PageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    public void setSelCallback(SelectionCallback callback) {
        this.selectionCallback = callback;
    }

    /**
     * Clears the loaded flag of every tab except the current one and index 0, because the loop
     * starts at 1. It does not reload the current tab.
     */
    public void setTabInit() {
        if (tabs == null) return;
        for (int i = 1; i < tabs.size(); i++) {
            if (i != getCurrentTab()) {
                tabs.get(i).setDataLoaded(false);
            }
        }
    }

    /**
     * Clears the loaded flag of each tab whose calendar day matches enrollTime, skipping tabs with
     * other tags. Those tabs reload only when next selected.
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
     * For an index outside the children, getChildAt returns null, so the instanceof check skips
     * it.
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

    public TitleIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 去除滚动条
        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lp_tabs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tabContainer.setLayoutParams(lp_tabs);
        addView(tabContainer);

        // Index 0 of the styleable supplies the visible count, defaulting to 4. Values below 1
        // fall back to 4, so the width divisions made during construction cannot divide by zero.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TitleIndicators);

        visibleTabCount = ta.getInt(0, 4);
        if (visibleTabCount < 1) {
            visibleTabCount = 4;
        }
        ta.recycle();
    }

    /**
     * Positions outside 0..tabCount-1 are ignored. Selection notifies the callback, runs initData
     * once per loaded flag, moves the pager and recolours. The underline itself moves only through
     * handlePageScrolled.
     */
    public synchronized void setCurrentTab(final int position) {
        if (position < 0 || position >= tabCount) {
            return;
        }
        currentTab = position;

        if (selectionCallback != null) {
            selectionCallback.onTabSelected(tabs, tabs.get(position), position, tabs.get(position).getTag());
        }
        if (!tabs.get(position).isDataLoaded()) {
            tabs.get(position).setDataLoaded(true);
            Fragment fragment = tabs.get(position).getFragment();
            try {
                Method m = ReflectUtil.findMethod(fragment, "initData", Object.class);
                if (m != null) {
                    m.invoke(fragment, tabs.get(position).getTag());
                }
            } catch (Exception e) {
                // Lookup or invoke failures are logged without stopping the pager move, and the
                // loaded flag stays set, so initData is not retried.
                e.printStackTrace();
            }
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

    public interface PageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageSelected(int position);

        public void onPageScrollStateChanged(int state);
    }
}
