/*
 * Filter-bar widget: a row of equal-width tabs separated by thin dividers, above a frame that
 * holds a dimming mask and one popup panel per tab. setDropDownMenu builds the tabs, and the mask
 * and popup container unless hidePopupMenuViews is set; the popup paths use those views, so they
 * need it to have run first. Tabs sit at even child indexes of tabContainer with a divider after
 * each but the last, so the tab at child index i owns panel i/2, and selectedTab stores that child
 * index. Tab clicks run clickCallback, then either toggle the popup through showPopup or, in hide
 * mode, only record the tab through selectTab.
 */
package com.altato.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvonia.utillibrary.StatusBarUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.SimpleCallback;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private View               maskView;
    private LinearLayout       tabContainer;
    private FrameLayout        contentContainer;
    private FrameLayout        popupContainer;
    /**
     * Child index of the open tab inside tabContainer, so always even (0, 2, 4…) rather than a tab
     * ordinal; -1 means no tab is open and is what every close path restores.
     */
    private int                selectedTab              = -1;
    /**
     * Defaults kept by the single-argument constructor and by any attribute the XML leaves out.
     */
    private int                tabBackgroundColor       = Color.parseColor("#FFFFFF");
    private int                popupBackgroundColor     = Color.parseColor("#e9e9eb");
    private int                dividerColor             = Color.parseColor("#fdfdfe");
    private int                selectedTextColor        = Color.parseColor("#00bcd4");
    private int                normalTextColor          = Color.parseColor("#223a50");
    private int                maskColor                = 0x85000000;
    private int                textSize                 = 13;
    private int                arrowUpRes               = R.drawable.icon_pointer_up;
    private int                arrowDownRes             = R.drawable.icon_pointer_down;
    private float              maskAlpha                = 0.68f;

    /**
     * setDropDownMenu reads this once to decide whether the mask and popup container are built,
     * while the tab click listener reads it at click time to pick selectTab or showPopup.
     */
    private boolean            hidePopupMenuViews       = false;                      //隐藏下拉菜单选项，该参数是否设置，该情况下的逻辑处理

    /**
     * clickCallback fires on every tab click before the tab is handled, selectCallback only from
     * selectTab, and dismissCallback only from closePopup.
     */
    private SimpleCallback clickCallback;
    private SimpleCallback selectCallback;
    private SimpleCallback dismissCallback;

    /**
     * Reads no XML attributes, so every styling field keeps its default.
     */
    public DropDownMenu(Context context) {
        super(context, null);
        setOrientation(VERTICAL);
        initView(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // The numeric indexes address R.styleable.DropDownMenu entries in their declared order;
        // each read falls back to the field's current default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        popupBackgroundColor =
                a.getColor(10, popupBackgroundColor);
        dividerColor = a.getColor(0, dividerColor);
        selectedTextColor =
                a.getColor(8, selectedTextColor);
        normalTextColor = a.getColor(9, normalTextColor);
        tabBackgroundColor =
                a.getColor(3, tabBackgroundColor);
        maskColor = a.getColor(2, maskColor);
        textSize = a.getDimensionPixelSize(6, textSize);
        arrowUpRes = a.getResourceId(5, arrowUpRes);
        arrowDownRes = a.getResourceId(7, arrowDownRes);
        maskAlpha = a.getFloat(4, maskAlpha);

        a.recycle();
        initView(context);
    }

    /**
     * Runs after the attribute reads so the tab strip gets the styled background; the strip wraps
     * its height and the content frame takes the rest of this vertical layout.
     */
    private void initView(Context mContext) {
        tabContainer = new LinearLayout(mContext);
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(tabBackgroundColor);
        tabContainer.setLayoutParams(params);
        tabContainer.setPadding(AppUtils.dpToPx(getContext(), 10), 0,
                AppUtils.dpToPx(getContext(), 10), 0);
        addView(tabContainer);

        contentContainer = new FrameLayout(mContext);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(contentContainer);
    }

    /**
     * Steps by 2 so only tab items change and the dividers between them are skipped.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            View view = tabContainer.getChildAt(i);
            view.setClickable(clickable);
        }
    }

    /**
     * Width 0 with weight 1 gives every tab an equal share of the row. A 0.5dp divider follows
     * each tab except the last, so three texts yield tab, divider, tab, divider, tab at child
     * indexes 0 to 4.
     */
    private void addTabItem(@NonNull final List<String> tabTexts, int i) {
        final DropDownMenuTopItemLayout tabItem = new DropDownMenuTopItemLayout(getContext());
        tabItem.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        tabItem.setData(tabTexts.get(i), normalTextColor, arrowDownRes);
        tabItem.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {

                if (clickCallback != null) {
                    clickCallback.callback();
                }

                // In hide mode no popup container exists, so the click only records the tab.
                if (hidePopupMenuViews) {
                    selectTab(tabItem);
                } else {
                    showPopup(tabItem);
                }
            }
        });
        tabContainer.addView(tabItem);
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(
                    new LayoutParams(AppUtils.dpToPx(getContext(), 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabContainer.addView(view);
        }
    }

    public void setReturnMet(SimpleCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setReturnMet2(SimpleCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setReturnMet3(SimpleCallback dismissCallback){
        this.dismissCallback = dismissCallback;
    }

    /**
     * 获取当前tab的位置
     */
    public int getCurrentTabPosition() {
        // Returns the child index, not the ordinal: the second tab reports 2.
        return selectedTab;
    }

    /**
     * 设置当前tab的位置
     */
    public void setCurrentTabPosition(int position) {
        // Only changes the stored index; no tab or panel view is repainted, but later toggles and
        // closes compare against this value.
        selectedTab = position;
    }

    public boolean isPopupShowing() {
        // In hide mode selectTab also sets selectedTab, so this reports true after a tab click
        // even though nothing pops up.
        return selectedTab != -1;
    }

    //设置文字
    public void setTabTextOnPointOne(String str) {
        ((DropDownMenuTopItemLayout) tabContainer.getChildAt(0)).setData(str);
    }

    //设置颜色
    public void setTabTextOnPointOne(String str, int color) {
        ((DropDownMenuTopItemLayout) tabContainer.getChildAt(0)).setData(str, color);
    }

    //设置文字
    public void setTabTextOnPointTwo(String str) {
        ((DropDownMenuTopItemLayout) tabContainer.getChildAt(2)).setData(str);
    }

    //设置文字
    public void setTabTextOnPointThree(String str) {
        ((DropDownMenuTopItemLayout) tabContainer.getChildAt(4)).setData(str);
    }

    //设置文字
    public void setTabTextOnPointFour(String str) {
        ((DropDownMenuTopItemLayout) tabContainer.getChildAt(6)).setData(str);
    }

    //设置文字
    public void setTabText(String str) {
        // Renames the open tab; does nothing when no tab is open.
        if (selectedTab != -1) ((DropDownMenuTopItemLayout) tabContainer.getChildAt(selectedTab)).setData(str);
    }

    //关闭菜单栏
    public void closePopup() {
        // A tab flagged isSel keeps its highlighted text color and only gets the down arrow back;
        // an unflagged tab also returns to the normal text color.
        if (selectedTab != -1) {
            if (((DropDownMenuTopItemLayout) tabContainer.getChildAt(selectedTab)).isSel()) {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setDataArrow(arrowDownRes);
            } else {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setData(normalTextColor, arrowDownRes);
            }

            //关闭目前页面
            if (popupContainer != null) {
                // Hides the container and mask with exit animations; the panel for this tab stays
                // VISIBLE inside the hidden container until showPopup or switchToTab hides it
                // while opening another tab. In hide mode popupContainer is null, so only the tab
                // state is reset.
                popupContainer.setVisibility(GONE);
                popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
                maskView.setVisibility(GONE);
                maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            }

            // Cleared before the callback so the callback already sees isPopupShowing() as false.
            selectedTab = -1;

            if (dismissCallback != null) dismissCallback.callback();
        }
    }

    //关闭菜单栏
    public void closeWithSelection(boolean isSelected) {
        // Same close as closePopup, but first stores isSelected on the tab so later closes and
        // resetTabState keep its highlight; it does not run dismissCallback.
        if (selectedTab != -1) {
            ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                    selectedTab)).setIsSel(isSelected);
            if (isSelected) {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setDataArrow(arrowDownRes);
            } else {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setData(normalTextColor, arrowDownRes);
            }

            //关闭目前页面
            if (popupContainer != null) {
                popupContainer.setVisibility(GONE);
                popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
                maskView.setVisibility(GONE);
                maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            }

            selectedTab = -1;
        }
    }

    /**
     * Same tab bookkeeping as closeWithSelection, but the popup container and mask keep their
     * current visibility.
     */
    public void resetTabState(boolean isSelected) {
        if (selectedTab != -1) {
            ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                    selectedTab)).setIsSel(isSelected);
            if (isSelected) {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setDataArrow(arrowDownRes);
            } else {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                        selectedTab)).setData(normalTextColor, arrowDownRes);
            }

            selectedTab = -1;
        }

        // Repaints every tab flagged isSel with the selected color and down arrow, so all tabs
        // holding a choice show highlighted after the reset.
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            DropDownMenuTopItemLayout tv = ((DropDownMenuTopItemLayout) tabContainer.getChildAt(i));
            if (tv.isSel()) {
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(i)).setData(selectedTextColor, arrowDownRes);
            }
        }
    }

    /**
     * One pass over the tabs: the clicked tab toggles and every other tab is reverted with its
     * panel hidden. The clicked tab at child index 4 shows panel 2, since panels are indexed by
     * i/2.
     */
    private void showPopup(View v) {
        System.out.println(selectedTab);
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            if (v == tabContainer.getChildAt(i)) {
                // Clicking the open tab again closes it.
                if (selectedTab == i) {
                    closePopup();
                } else {
                    // The container and mask animate in only when nothing was open; switching
                    // straight from one tab to another just swaps the visible panel.
                    if (selectedTab == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    selectedTab = i;
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(i)).setData(selectedTextColor, arrowUpRes);
                }
            } else {
                // Non-clicked tabs keep their color when flagged isSel and otherwise return to
                // normal, and always get the down arrow.
                if (((DropDownMenuTopItemLayout) tabContainer.getChildAt(i)).isSel()) {
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                            i)).setDataArrow(arrowDownRes);
                } else {
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                            i)).setData(normalTextColor, arrowDownRes);
                }
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * Records the tab's child index and paints it in the normal color with the down arrow, then
     * runs selectCallback; no popup is involved, and selectedTab stays set until a close or reset
     * clears it.
     */
    private void selectTab(View v) {
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            if (v == tabContainer.getChildAt(i)) {
                selectedTab = i;
                ((DropDownMenuTopItemLayout) tabContainer.getChildAt(i)).setData(
                        normalTextColor, arrowDownRes);
                if (selectCallback != null) selectCallback.callback();
            }
        }

    }

    /**
     * Programmatic counterpart of showPopup: tabIndex is a child index (0, 2, 4…), so the second
     * tab is 2. An odd or out-of-range value matches no tab, so every tab is reverted and every
     * panel hidden while selectedTab stays unchanged.
     */
    public void switchToTab(int tabIndex) {
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            if (tabIndex == i) {
                if (selectedTab == i) {
                    closePopup();
                } else {
                    if (selectedTab == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    selectedTab = i;
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                            i)).setData(selectedTextColor, arrowUpRes);
                }
            } else {
                if (((DropDownMenuTopItemLayout) tabContainer.getChildAt(i)).isSel()) {
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                            i)).setDataArrow(arrowDownRes);
                } else {
                    ((DropDownMenuTopItemLayout) tabContainer.getChildAt(
                            i)).setData(normalTextColor, arrowDownRes);
                }
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * 对外的主要方法.必须调用
     *
     * @param tabTexts 顶部tab文字
     * @param popupViews 弹出来的view，依次排列
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews) {
        // The sizes only have to match when popups are built; in hide mode popupViews is never
        // read.
        if (tabTexts.size() != popupViews.size() && !hidePopupMenuViews) {
            throw new IllegalArgumentException(
                    "params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTabItem(tabTexts, i);//增加顶部标题栏
        }

        if (!hidePopupMenuViews) {
            // The mask fills the content frame behind the popup container, starts GONE, and closes
            // the open popup when tapped.
            maskView = new View(getContext());
            maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            maskView.setBackgroundColor(maskColor);
            maskView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    closePopup();
                }
            });
            contentContainer.addView(maskView, 0);
            maskView.setVisibility(GONE);

            // getChildAt returns null when the frame holds fewer than three children, so with the
            // new mask at 0 a view is removed only when one exists at index 2; the popup container
            // then goes in at index 1.
            if (contentContainer.getChildAt(2) != null) {
                contentContainer.removeViewAt(2);
            }

            popupContainer = new FrameLayout(getContext());
            // Height is screen height minus the status bar, 100dp and twice (44dp + 10sp): with a
            // 1920px screen, a 60px status bar and those sizes converting to 300, 132 and 30px,
            // 1920 − 60 − 300 − (132 + 30) × 2 = 1236px.
            popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.getScreenSize(
                            getContext()).y - StatusBarUtil.getStatusBarHeight(getContext()) - AppUtils.dpToPx(getContext(), 100)
                    - (AppUtils.dpToPx(getContext(), 44) + AppUtils.spToPx(getContext(), 10)) * 2));
            popupContainer.setVisibility(GONE);
            contentContainer.addView(popupContainer, 1);

            // Panels are added in tab order so panel i belongs to the tab at child index 2i; each
            // spans the full width, wraps its height, and shows only once the container is made
            // visible.
            for (int i = 0; i < popupViews.size(); i++) {
                ViewGroup.LayoutParams lp =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupViews.get(i).setLayoutParams(lp);
                popupContainer.addView(popupViews.get(i), i);
            }
        }
    }

    public void setTabMenuViewShow(boolean isShow) {
        if (isShow) {
            tabContainer.setVisibility(VISIBLE);
        } else {
            tabContainer.setVisibility(GONE);
        }
    }

    /**
     * The popup container exists only if this was false when setDropDownMenu ran, yet a later
     * change still switches the click path.
     */
    public void setIsHidePopupMenuViews(boolean isHidePopupMenuViews) {
        this.hidePopupMenuViews = isHidePopupMenuViews;
    }
}
