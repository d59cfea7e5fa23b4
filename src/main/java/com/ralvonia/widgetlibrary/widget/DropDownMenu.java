/*
 * Builds a vertical menu from a line, a row of equal-width tabs, a second line and a content frame
 * that holds a dimming mask under a popup area. setDropDownMenu must run first. It fills the tab
 * row with tabs at even child indices and dividers at odd ones, and it stacks one popup view per
 * tab, so tab child i pairs with popup child i / 2. Tapping a tab opens its popup, switches from
 * another popup, or closes the open one, and currentTab holds the open tab's child index or -1. If
 * isHidePopupMenuViews is set before setDropDownMenu, no mask or popups are built and a tap only
 * records the tab and fires the select callback.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.widgetlibrary.R;
import com.altato.SimpleCallback;

import java.util.List;

/**
 * 上方显示多个tab, 点击每个tab展现相应的筛选view的下拉自定义组建
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Holds tabs at even indices and dividers at odd indices; every loop over it steps by two for
     * that reason.
     */
    private LinearLayout tabContainer;
    // 上下line
    private View upLineView;
    private View downLineView;
    /**
     * Fills the rest of the menu. setDropDownMenu puts the mask at index 0 and the popup container
     * at index 1, so the popup draws above the mask.
     */
    private FrameLayout contentContainer;
    // 装下拉view
    private FrameLayout popupContainer;
    private View maskView;
    /**
     * Child index in tabContainer of the open or last handled tab, not the tab number: the second
     * tab is 2. -1 means none.
     */
    private int currentTab = -1;
    protected int underlineColor;
    protected int dividerColor;
    /**
     * Height given to each divider. The default -1 is the value of LayoutParams.MATCH_PARENT, so
     * the dividers span the tab row.
     */
    protected int dividerHeight;
    private int backgroundColor;
    private int textSelectedColor;
    private int textUnselectedColor;
    private int maskColor;
    private int menuTextSize;
    private int selectedIcon;
    private int unselectedIcon;
    private float menuHeightPercent;
    /**
     * Read by setDropDownMenu while building and again on each tab click, so it has to be set
     * before setDropDownMenu.
     */
    private boolean isHidePopupMenuViews;
    /**
     * Fired only in hide mode, after a tapped tab is recorded.
     */
    private SimpleCallback tabSelectCallback;
    /**
     * Fired first on every tab tap, in either mode.
     */
    private SimpleCallback tabClickCallback;
    /**
     * Fired at the end of closePopup, and only when a tab was open.
     */
    private SimpleCallback popupCloseCallback;

    public DropDownMenu(Context context) {
        // Vertical like the attribute constructor, with dividers spanning the full tab row height.
        super(context, null);
        setOrientation(VERTICAL);
        dividerHeight = -1;
        backgroundColor = ContextCompat.getColor(getContext(), R.color.text_ralvonia_white);
        underlineColor = ContextCompat.getColor(getContext(), R.color.new_line_gray);
        dividerColor = ContextCompat.getColor(getContext(), R.color.text_ralvonia_white);
        textSelectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        textUnselectedColor = ContextCompat.getColor(getContext(), R.color.text_lab);
        maskColor = 0x85000000;
        menuTextSize = 13;
        selectedIcon = R.drawable.ic_drop_up;
        unselectedIcon = R.drawable.ic_drop_down;
        menuHeightPercent = 0.55f;
        isHidePopupMenuViews = false;
        // These defaults match the ones the attribute constructor falls back to when an attribute
        // is absent.
        initViews(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each value gets its default first, so the TypedArray lookups below fall back to it when
        // the attribute is missing.
        backgroundColor = ContextCompat.getColor(getContext(), R.color.text_ralvonia_white);
        underlineColor = ContextCompat.getColor(getContext(), R.color.new_line_gray);
        dividerColor = ContextCompat.getColor(getContext(), R.color.text_ralvonia_white);
        textSelectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        textUnselectedColor = ContextCompat.getColor(getContext(), R.color.text_lab);
        maskColor = 0x85000000;
        menuTextSize = 13;
        selectedIcon = R.drawable.ic_drop_up;
        unselectedIcon = R.drawable.ic_drop_down;
        menuHeightPercent = 0.55f;
        isHidePopupMenuViews = false;
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        dividerHeight = a.getDimensionPixelSize(R.styleable.DropDownMenu_dddividerHeight, -1);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        backgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, backgroundColor);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        selectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIcon);
        unselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIcon);
        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_ddmenuMenuHeightPercent, menuHeightPercent);
        a.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        // Each part is created only while its field is null, so a second call adds nothing twice.
        // The add order fixes the vertical order: line, tabs, line, content.
        if (null == upLineView) {
            // add uLine
            upLineView = new View(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dp2px(getContext
                    (), 0.5f));
            upLineView.setLayoutParams(params);
            upLineView.setBackgroundColor(underlineColor);
            addView(upLineView);
        }
        if (null == tabContainer) {
            // add tabMenuView
            tabContainer = new LinearLayout(context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                    .WRAP_CONTENT);
            tabContainer.setOrientation(LinearLayout.HORIZONTAL);
            tabContainer.setBackgroundColor(backgroundColor);
            tabContainer.setLayoutParams(params);
            addView(tabContainer);
        }

        if (null == downLineView) {
            // add ddLine
            downLineView = new View(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dp2px(getContext
                    (), 0.5f));
            downLineView.setLayoutParams(params);
            downLineView.setBackgroundColor(underlineColor);
            addView(downLineView);
        }

        if (null == contentContainer) {
            // init ContentContainer
            contentContainer = new FrameLayout(context);
            contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            addView(contentContainer);
        }
    }

    public void setReturnMet(SimpleCallback returnMet) {
        tabClickCallback = returnMet;
    }

    public void setReturnMet2(SimpleCallback returnMet) {
        tabSelectCallback = returnMet;
    }

    public void setReturnMet3(SimpleCallback returnMet) {
        popupCloseCallback = returnMet;
    }

    /**
     * 初始化DropDownMenu
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts,
                                @NonNull List<View> popupViews) {
        // The sizes must match because tab n opens popup n. In hide mode popupViews is ignored, so
        // any list passes.
        if (tabTexts.size() != popupViews.size() && !isHidePopupMenuViews) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews" +
                    ".size()");
        }
        // Rebuilding drops the old tabs and forgets the open tab, so the menu can be refilled; the
        // old mask and popup container are replaced below.
        if (null != tabContainer) {
            tabContainer.removeAllViews();
        }
        currentTab = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        if(!isHidePopupMenuViews) {
            // init maskView
            if (null != maskView) {
                // Removing the previous mask before adding a new one keeps the mask at index 0 on
                // every call.
                contentContainer.removeView(maskView);
            }
            maskView = new View(getContext());
            maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            maskView.setBackgroundColor(maskColor);
            // Tapping the dimmed area closes whichever popup is open.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                }
            });

            contentContainer.addView(maskView, 0);
            maskView.setVisibility(GONE);


            //    init popupContainer
            if (null != popupContainer) {
                contentContainer.removeView(popupContainer);
            }
            popupContainer = new FrameLayout(getContext());

            // Popup height is the screen height minus the status bar, minus 100 dp, minus twice
            // (44 dp + 10 sp). With a 2000 px screen, an 80 px status bar and conversions of 300,
            // 132 and 30 px, h = 2000 - 80 - 300 - (132 + 30) * 2 = 1296 px. The menu's own
            // position on screen is not used.
            int h = CommonUtil.getScreenSize(getContext()).y - StatusBarUtil
                    .getStatusBarHeight(getContext()) - CommonUtil.dp2px(getContext(), 100f) - (CommonUtil.dp2px(getContext(), 44f) + CommonUtil.sp2px(getContext(), 10f)) * 2;
            popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h));
            popupContainer.setVisibility(GONE);
            contentContainer.addView(popupContainer, 1);

            // Added at index i, so popup i matches tab child 2i. Each keeps its own visibility
            // until the first showPopup hides the others.
            for (int i = 0; i < popupViews.size(); i++) {
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams
                        .MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                popupContainer.addView(popupViews.get(i), i);
            }
        }
    }


    /**
     * 设置index的tab为当前选定tab
     *
     * @param position 选定的tab下标
     */
    public void setCurrentTabPosition(int position) {
        // No bounds check and no redraw. Pass a tabContainer child index (0, 2, 4 ...), since
        // setTabText reads the child at this index.
        currentTab = position;
    }

    public void setDownLineVisibility(int visibility) {
        // Also paints the line transparent for good, so passing VISIBLE later does not bring back
        // underlineColor.
        downLineView.setVisibility(visibility);
        downLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setMenuBackgroundColor() {
        // Replaces the tab row's solid backgroundColor with a drawable and makes the whole menu
        // white.
        tabContainer.setBackgroundResource(R.drawable.rect_16_tl_tr_white);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setUpLineVisibility(int visibility) {
        upLineView.setVisibility(visibility);
        upLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 是否可点击
     *
     * @param clickable 是否
     */
    public void setTabClickable(boolean clickable) {
        // Steps by two so that only tabs change and the dividers are skipped.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            tabContainer.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 是否显示顶部菜单
     */
    public void setTabMenuViewShow(boolean isShow) {
        if (isShow) {
            tabContainer.setVisibility(VISIBLE);
        } else {
            tabContainer.setVisibility(GONE);
        }
    }


    /**
     * 添加菜单项
     */
    private void addTab(List<String> tabTexts, int i) {
        final DropDownMenuTopItemLayout tab = new DropDownMenuTopItemLayout(getContext());
        // Zero width with weight 1 gives every tab the same share of the row.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setData(tabTexts.get(i), textUnselectedColor, unselectedIcon);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the tab is handled, so currentTab still holds the previous tab at
                // this point.
                if (tabClickCallback != null) {
                    tabClickCallback.callback();
                }
                if (isHidePopupMenuViews) {
                    handleTabSelected(tab);
                } else {
                    showPopup(tab);
                }
            }
        });
        tabContainer.addView(tab);
        // 设置分割线
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(CommonUtil.dp2px(getContext(), 0.5f),
                    dividerHeight));
            view.setBackgroundColor(dividerColor);
            tabContainer.addView(view);
            // This is the same LayoutParams object that was just attached, so setting gravity
            // after addView still applies when the row is laid out.
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
        }
    }

    /**
     * 设置Tab展示的文本
     */
    public void setTabText(String tabText) {
        // Does nothing when no tab is open, so call it before closePopup, which resets currentTab
        // to -1. In hide mode currentTab keeps the last tapped tab.
        if (currentTab != -1) {
            DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                    tabContainer.getChildAt(currentTab);
            dropDownMenuTopItemLayout.setData(tabText);
        }
    }

    public void setTabTextOnPointOne(String tabText){
        // Child 0 is the first tab; the next three methods use 2, 4 and 6 for tabs two to four.
        // With fewer tabs getChildAt returns null and setData throws NullPointerException.
        DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                tabContainer.getChildAt(0);
        dropDownMenuTopItemLayout.setData(tabText);
    }

    public void setTabTextOnPointTwo(String tabText){
        DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                tabContainer.getChildAt(2);
        dropDownMenuTopItemLayout.setData(tabText);
    }

    public void setTabTextOnPointThree(String tabText){
        DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                tabContainer.getChildAt(4);
        dropDownMenuTopItemLayout.setData(tabText);
    }

    public void setTabTextOnPointFour(String tabText){
        DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                tabContainer.getChildAt(6);
        dropDownMenuTopItemLayout.setData(tabText);
    }

    public void setTabTextOnPointOne(String tabText,int tabTextColorId){
        // Unlike the one-argument form, this skips silently when the row or the first tab is
        // missing. The color goes straight to TextView.setTextColor, so it must be a color value,
        // not a resource id.
        if (tabContainer != null) {
            DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout)
                    tabContainer.getChildAt(0);
            if (dropDownMenuTopItemLayout != null) {
                dropDownMenuTopItemLayout.setData(tabText,tabTextColorId);
            }
        }
    }

    /**
     * 根据点击的tabView，显示其所对应的PopupView
     */
    private void showPopup(View tab) {
        System.out.println(currentTab);
        // Visits tabs only. The tapped tab's popup is opened or closed; every other tab is reset
        // and its popup hidden.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            if (tab == tabContainer.getChildAt(i)) {
                // Tapping the open tab again closes its popup.
                if (currentTab == i) {
                    closePopup();
                } else {
                    // From the closed state, the container and mask appear with their in
                    // animations. When switching tabs they are already visible and only the
                    // matching popup child changes.
                    if (currentTab == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(),
                                R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
                                .dd_mask_in));
                        // Popup child i / 2 belongs to tab child i; for example, the third tab at
                        // child 4 shows popup 2.
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }

                    currentTab = i;
                    // A child that is not a DropDownMenuTopItemLayout throws ClassCastException
                    // here, and catching it lets the popup visibility still update.
                    try {
                        DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout) tabContainer.getChildAt(i);
                        dropDownMenuTopItemLayout.setData(textSelectedColor, selectedIcon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                try {
                    DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout) tabContainer.getChildAt(i);
                    //这一点设置，如果出现的是定制过布局出现异常
                    if (dropDownMenuTopItemLayout.isSel()) {
                        dropDownMenuTopItemLayout.setData(textUnselectedColor, unselectedIcon);
                    } else {
                        dropDownMenuTopItemLayout.setData(textUnselectedColor, unselectedIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hides the other popups so only the chosen one shows in the container; this also
                // runs when the tapped tab was just closed.
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    private void handleTabSelected(View tab) {
        // Hide mode: records the tapped tab without opening anything and keeps its unselected
        // look. Tapping the same tab again fires the callback again instead of toggling.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            if (tab == tabContainer.getChildAt(i)) {
                currentTab = i;
                DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout) tabContainer.getChildAt(i);
                dropDownMenuTopItemLayout.setData(textUnselectedColor, unselectedIcon);
                if (tabSelectCallback != null) {
                    tabSelectCallback.callback();
                }
            }
        }
    }


    /**
     * 关闭popupMenu
     */
    public void closePopup() {
        // No-op when nothing is open. In hide mode there is no popup container, so only the tab
        // look, currentTab and the callback are handled.
        if (currentTab != -1) {
            DropDownMenuTopItemLayout dropDownMenuTopItemLayout = (DropDownMenuTopItemLayout) tabContainer.getChildAt(currentTab);
            if (dropDownMenuTopItemLayout.isSel()) {
                dropDownMenuTopItemLayout.setData(textUnselectedColor, unselectedIcon);
            } else {
                dropDownMenuTopItemLayout.setData(textUnselectedColor, unselectedIcon);
            }
            if (null != popupContainer) {
                popupContainer.setVisibility(GONE);
                popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
                        .dd_menu_out));
                // The mask hides together with the container, and its out animation plays as it
                // goes.
                maskView.setVisibility(GONE);
                maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
                        .dd_mask_out));
            }
            // Reset before the callback, so a listener sees the menu as closed and a setTabText
            // call there has no effect.
            currentTab = -1;
            if (popupCloseCallback != null) {
                popupCloseCallback.callback();
            }
        }
    }

    /**
     * Set this before setDropDownMenu, which decides whether the mask and popups exist. Tab clicks
     * also read the flag each time to pick showPopup or handleTabSelected.
     */
    public void setIsHidePopupMenuViews(boolean isHidePopupMenuViews) {
        this.isHidePopupMenuViews = isHidePopupMenuViews;
    }

}
