/*
 * Draws a row of tab titles over a ViewPager with a bar under the selected tab, and keeps
 * selection, title colors, badges and the pager's page in step. Page scrolls feed a pixel position
 * into scrollOffset, which onDraw turns into the bar's position. Clicks, focus and page selection
 * all lead to setCurrentTab, which notifies the listener, restyles titles, loads data once and
 * moves the pager. Child views are expected to match tabs by index.
 */
package com.altato.fragment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.ReflectUtil;

import java.lang.reflect.Method;
import java.util.List;

@SuppressLint("UseValueOf")
public class TitleIndicator extends LinearLayout implements
		View.OnClickListener, View.OnFocusChangeListener, ViewPager.OnPageChangeListener {
	/** 默认颜色*/
	private static final int defaultColor = Color.parseColor("#20BCD2");
	/**view的线宽*/
	private float strokeWidth;
	/**指示线高度*/
	private float indicatorHeight;
	/**指示线宽度*/
	private float lineWidth;

	private LayoutInflater inflater;
	/**
	 * context
	 */
	private Context context;
	/** 选中编号 */
	private int currentTab = 0;

	private List<TabInfo> tabs;

	/** 是否可以点击切换 */
	private boolean changeOnClick = true;
	private ViewPager viewPager;
	private int tabSpacing = 0;
	private boolean scrollable = false;
	/** 偏移 */
	private int scrollOffset = 0;

	private Paint fillPaint, linePaint;

	private Path indicatorPath = new Path();

	private int tabWidth = 0;

	/**
	 * When nonzero, onDraw divides the width by it; while zero, one tab spans the full width.
	 */
	private int tabCount = 0;
	/** 0 无样式，1有样式 */
	private int styleMode = 1;

	private OnTabSelectListener2 selectListener;

	public void setSelCallback(
			OnTabSelectListener2 selectListener) {
		this.selectListener = selectListener;
	}

	private int selectedTab = 0;

	/**
	 * 设置角标数据，未选中的标签会在角标处显示数字
	 * @param index 位置
	 * @param count 角标数
	 */
	public void setTipsData(int index, int count) {
		// Indexes past the end of tabs are ignored; a count for the selected tab clears its badge
		// instead of showing the number.
		if (tabs == null || tabs.size() - 1 < index) {
			return;
		}
		TipsView tipsView = tabs.get(index).getView().findViewById(R.id.tipsView);
		if (selectedTab == index) {
			tipsView.hideAll();
		} else {
			tipsView.setData(count);
		}
	}

	/**
	 * 选中页签角标消失
	 *
	 * @param index 位置
	 */
	public void clearTips(int index){
		if (tabs==null||tabs.size()-1<index){
			return;
		}
		TipsView tipsView = tabs.get(index).getView().findViewById(R.id.tipsView);
		tipsView.hideAll();
	}

	private boolean focusable = true;

	public TitleIndicator(Context context) {
		super(context);
		this.context = context;
		initPaints(4f, defaultColor);
	}

	/**
	 * 刷新标题样式
	 * @param tabs 标签集合
	 * @param selectTab 当前选中的标签
	 * @param position 当前标签位置
	 */
	private void updateTabStyle(List<TabInfo> tabs, TabInfo selectTab, int position) {
		if (styleMode == 1){
			updateTitleColors(tabs, selectTab, position);
		}
	}

	/**
	 * 初始化画笔
	 *
	 * @param strokeWidth  线宽
	 * @param defaultColor view的线颜色
	 */
	private void initPaints(float strokeWidth, int defaultColor) {
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setStrokeWidth(strokeWidth);
		fillPaint.setColor(defaultColor);

		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		linePaint.setColor(defaultColor);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 刷新标签的标题字体颜色
	 * @param tabs 标签集合
	 * @param selectTab 当前选中的标签
	 * @param position 当前选中的标签位置
	 */
	private void updateTitleColors(List<TabInfo> tabs, TabInfo selectTab, int position) {
		for (TabInfo tabInfo: tabs) {
			TextView t = tabInfo.getView().findViewById(R.id.txtTitle);
			// Every title is reset to text_dark first and only then is the selected one set to
			// green_home_p, so the previously selected title loses its highlight.
			t.setTextColor(getResources().getColor(R.color.text_dark));
		}
		TextView tview = selectTab.getView().findViewById(R.id.txtTitle);
		tview.setTextColor(getResources().getColor(R.color.green_home_p));
	}

	public int getTabCount() {
		// Counts child views, not entries in tabs, so range checks here rely on both having the
		// same size.
		return getChildCount();
	}

	public TitleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 使控件可获取焦点，以便接收焦点变化回调
		setFocusable(true);
		setOnFocusChangeListener(this);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TitleIndicator);

		// Attributes are read by their index within the TitleIndicator styleable; missing ones
		// fall back to 4, 10 and 4 pixels and the default color.
		strokeWidth = a.getDimension(3,
				4f);
		indicatorHeight = a.getDimension(4,
				10f);
		lineWidth = a.getDimension(2, 4f);
		int titleLineColor =
				a.getColor(1, defaultColor);
		initPaints(strokeWidth, titleLineColor);

		a.recycle();
	}

	/**
	 * 标记该tab需要重新加载数据
	 *
	 * @param index tab的下标
	 */
	public void setTabRefresh(int index) {
		if (index < 0 || index >= getTabCount()) {
			return;
		}
		// The next setCurrentTab on this index calls the fragment's initData again.
		tabs.get(index).setDataLoaded(false);
	}

	/**
	 * 设置偏移
	 *
	 * @param t 偏移量
	 */
	public void setScrollOffset(int t) {
		this.scrollOffset = t;
		invalidate();
	}

	/**
	 * 更新选中编号
	 *
	 * @param pos 选中编号
	 */
	public synchronized void updateSelection(int pos) {
		if (currentTab == pos) {
			return;
		}
		setCurrentTab(pos);
		invalidate();
	}

	@Override
	public void onClick(View view) {
		// The clicked child's tag must hold its tab index; a non-numeric tag throws
		// NumberFormatException.
		int tabid = Integer.parseInt(view.getTag().toString());
		setCurrentTab(tabid);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The offset uses integer arithmetic: scrollOffset minus the settled position of the
		// current tab, divided by tabCount. Example: width 1080, margin 0, 3 tabs, current tab 1;
		// at rest scrollOffset is 1080, giving offset 0 and a bar from 360 to 720; halfway to tab
		// 2 onPageScrolled sets 1620, giving offset 180 and a bar from 540 to 900.
		float offset = 0;
		//判断是否超过一个标题
		if (tabCount != 0) {
			//设置每个标题的宽
			this.tabWidth = getWidth() / tabCount;
			//设置偏移量
			offset = (scrollOffset - currentTab * (getWidth() + viewPager.getPageMargin())) / tabCount;
		}else{
			this.tabWidth = getWidth();
			offset = scrollOffset;
		}
		//绘制选中标题的指示
		Path path = indicatorPath;
		path.rewind();
		float left = 0 + currentTab * tabWidth + offset;
		float right = tabWidth * (currentTab + 1) - 0 + offset;
		// bottom holds the smaller y, so the bar is indicatorHeight tall and sits strokeWidth
		// above the view's lower edge; with height 100, strokeWidth 4 and indicatorHeight 10 it
		// spans y 87 to 97 after the 1-pixel shift.
		float bottom = getHeight() - strokeWidth - indicatorHeight;
		float top = getHeight() - strokeWidth;
		path.moveTo(left, bottom + 1.0f);
		path.lineTo(right, bottom + 1.0f);
		path.lineTo(right, top + 1.0f);
		path.lineTo(left, top + 1.0f);
		path.close();
		canvas.drawPath(path, linePaint);
	}

	/**
	 * 监听聚焦事件
	 *
	 * @param v        当前view
	 * @param hasFocus 是否有焦点
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When the indicator itself gains focus, focus moves to the current tab's child; when a
		// child gains focus, the loop finds its index and selects that tab.
		if (v == TitleIndicator.this && hasFocus && getTabCount() > 0) {
			getChildAt(currentTab).requestFocus();
			return;
		}
		if (hasFocus) {
			int i = 0;
			int numTabs = getTabCount();
			while (i < numTabs) {
				if (getChildAt(i) == v) {
					setCurrentTab(i);
					break;
				}
				i++;
			}
		}
	}

	/**
	 * 根据布局参数计算偏移值
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Seeds scrollOffset with the settled position of a preset tab. After setDisplayedPage(2)
		// with width 1080 and margin 0 it becomes 2160, so onDraw's offset is 0. Left at 0, the
		// offset would be -720 and would pull the bar back over the first tab.
		if (scrollOffset == 0 && currentTab != 0)
			scrollOffset = currentTab * (getWidth() + viewPager.getPageMargin());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int index, float positionOffset, int ps) {
		setScrollOffset((viewPager.getWidth() + viewPager.getPageMargin()) * index + ps);
	}

	@Override
	public void onPageSelected(int position) {
		updateSelection(position);
	}

	public void setChangeOnClick(boolean canClick) {
		this.changeOnClick = canClick;
	}

	/**
	 * 设置当期tab
	 *
	 * @param index 编号
	 */
	public synchronized void setCurrentTab(int index) {
		if (index < 0 || index >= getTabCount()) {
			return;
		}
		// The tab's fragment gets initData, called by reflection with the tab's tag, only while
		// dataLoaded is false. The flag is set before the call, so a later selection skips it
		// until setTabRefresh clears it. Failures of the reflective call are ignored.
		selectedTab = index;
		clearTips(index);
		if (null != selectListener) {
			selectListener.onTabSelected(tabs, tabs.get(index), index);
		}
		updateTabStyle(tabs, tabs.get(index), index);
		if (!tabs.get(index).isDataLoaded()) {
			tabs.get(index).setDataLoaded(true);
			Fragment fragment = tabs.get(index).getFragment();
			try {
				Method initData = ReflectUtil.findMethod(fragment, "initData", Object.class);
				if  (initData != null) {
					initData.invoke(fragment, tabs.get(index).getTag());
				}
			} catch (Exception ex){

			}
		}
		// currentTab is updated before the pager moves, so if this view receives the pager's
		// onPageSelected, updateSelection sees the same index and returns without repeating the
		// selection.
		View oldTab = getChildAt(currentTab);
		if (null != oldTab) {
			oldTab.setSelected(false);
		}
		currentTab = index;
		getChildAt(index).setSelected(true);
		viewPager.setCurrentItem(currentTab);
		invalidate();
	}

	public void setNotStyle(){
		this.styleMode = 0;
	}

	public void setTitle(String title, int index) {
		if (index > tabs.size() - 1) {
			return ;
		} else {
			TextView t = tabs.get(index).getView().findViewById(R.id.txtTitle);
			t.setText(title);
		}
	}

	/**
	 * Sets the index without selecting any child or moving the pager; onLayout then aligns
	 * scrollOffset with it.
	 */
	public void setDisplayedPage(int curPage) {
		this.currentTab = curPage;
	}

	public interface OnTabSelectListener2 {
		/**
		 * 某个tab被选中回调
		 *
		 * @param tabs 所有tab
		 * @param ti   所选tab
		 * @param c    选中tab的编号
		 */
		void onTabSelected(List<TabInfo> tabs, TabInfo ti, int c);
	}

}
