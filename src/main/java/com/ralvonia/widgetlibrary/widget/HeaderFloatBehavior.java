/*
 * Moves, recolors and re-margins its child from the vertical translation of a dependency view.
 * Each onDependentViewChanged call derives two ratios from that translation and from dimension
 * resources. It then sets the child's translationY, background color and left and right margins.
 */
package com.ralvonia.widgetlibrary.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvonia.widgetlibrary.R;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Refreshed on every change callback; getDependentView reads it and needs a callback to have
     * set it first.
     */
    private WeakReference<View> dependentView;

    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getDependentView() {
        return dependentView.get();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, final View dependency) {
        dependentView = new WeakReference<>(dependency);
        Resources resources = getDependentView().getResources();
        float scrollRange = dependency.getHeight() + 200 - resources.getDimension(R.dimen.collapsed_header_height);// 可滑动的距离
        // With the dependency unmoved, offsetRatio is 1; translated by the full scrollRange it
        // reaches 0.
        float offsetRatio = 1f - Math.abs(dependency.getTranslationY() / scrollRange);// 1 - 滑动距离 / 可滑动的总距离，未滑动时为1
        float startToolbarPosition = dependency.getTranslationY();
        // 折叠头部高度 + 搜索框初始高度
        float endToolbarPosition = resources.getDimension(R.dimen.collapsed_header_height) +
                resources.getDimension(R.dimen.init_search_height);

        float offsetPosition = startToolbarPosition + endToolbarPosition - 200;
        // posRatio is 1 when offsetPosition is 0 and falls linearly as its magnitude approaches
        // endToolbarPosition.
        float posRatio = 1f - Math.abs(offsetPosition) / endToolbarPosition;
        float collapsedHeaderHeight = resources.getDimension(R.dimen.collapsed_header_height);
        float scrollPosition = (collapsedHeaderHeight - Math.abs(offsetPosition) - resources.getDimension(R.dimen.collapsed_float_offset_y) * 2) * posRatio;
        // The child follows scrollPosition only while offsetPosition is negative and the value
        // stays within the collapsed header height; otherwise it is pinned at that height.
        if (offsetPosition < 0 && scrollPosition <= collapsedHeaderHeight) {
            child.setTranslationY(scrollPosition);
        } else {
            // 折叠状态
            child.setTranslationY(resources.getDimension(R.dimen.collapsed_header_height));
        }
        child.setBackgroundColor((Integer) colorEvaluator.evaluate(offsetRatio, resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.colorPrimary)));
        float miniMarginDp = resources.getDimension(R.dimen.collapsed_float_margin);
        float stepDp = resources.getDimension(R.dimen.init_float_margin) - miniMarginDp;
        // The right margin falls from miniMarginDp - 100 + stepDp at offsetRatio 1 to miniMarginDp
        // - 100 at ratio 0, then is clamped.
        int maxOffset = (int) (miniMarginDp - 100 + stepDp * offsetRatio);
        // 右边距最小为10
        if (maxOffset <= 10) maxOffset = 10;
        // The left margin grows from 0 at offsetRatio 1 to miniMarginDp at 0; for example, it is
        // half of miniMarginDp at ratio 0.5.
        int miniOffset = (int) (0 + miniMarginDp * (1 - offsetRatio));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        params.setMargins(miniOffset, 0, maxOffset, 0);
        // Setting the params again requests a layout pass so the new margins take effect.
        child.setLayoutParams(params);
        // Returning true reports to CoordinatorLayout that the child's position or size changed.
        return true;
    }

}
