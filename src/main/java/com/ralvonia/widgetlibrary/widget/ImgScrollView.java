/*
 * Rotates through a list of StringPair tips using two stacked views inside a FrameLayout. Each
 * switch binds the next tip to the incoming view, then slides the outgoing view up and out while
 * the incoming view slides up into place. Both slides wait 3 s and last 1 s. The end of the enter
 * animation starts the next switch, so once setTipList starts it the loop keeps itself going.
 * switchIndex picks both the tip (modulo the list size) and which view enters (by parity).
 * lastSwitchTime allows at most one switch per second.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.GlideUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.R;
import com.altato.StringPair;

import java.util.List;

public class ImgScrollView extends FrameLayout {

    private List<StringPair> tipList;
    private Context context;
    private View viewA;
    private View viewB;
    private int switchIndex = 0;
    private long lastSwitchTime;
    private Animation enterAnimation, exitAnimation;


    public ImgScrollView(Context context) {
        this(context, null);
    }

    public ImgScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initAnimations();
    }

    /**
     * Returns the tip at switchIndex modulo the size and then increments the index; for 3 tips the
     * order is 0, 1, 2, 0. A null or empty list returns null and leaves the index unchanged.
     */
    private StringPair nextTip() {
        if (isListEmpty(tipList)) {
            return null;
        }
        return tipList.get(switchIndex++ % tipList.size());
    }


    private void initAnimations() {
        // Distances are fractions of the view's own height: the outgoing view ends one height
        // above, and the incoming view starts one height below.
        exitAnimation = createSlideAnimation(0f, -1f);
        enterAnimation = createSlideAnimation(1f, 0f);
        // Only the enter animation has a listener, so each completed entry schedules exactly one
        // further switch.
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the next switch, which keeps the rotation running with no timer.
                advanceIfReady();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void initViews() {
        // viewA is added last, so it draws on top at first.
        viewA = inflateTipView();
        viewB = inflateTipView();
        addView(viewB);
        addView(viewA);
    }


    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }


    private Animation createSlideAnimation(float fromY, float toY) {
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
        );

        slide.setDuration(1000);
        // The 3000 ms offset keeps each tip still for 3 s before it moves.
        slide.setStartOffset(3000);
        slide.setInterpolator(new DecelerateInterpolator());
        return slide;


    }


    private View inflateTipView() {
        // With a null parent the layout root's own layout params are dropped; addView then gives
        // the view FrameLayout defaults.
        return LayoutInflater.from(context).inflate(R.layout.vertical_banner_layout, null);
    }


    private void bindTip(View view) {
        StringPair tip = nextTip();
        // Null or empty second skips binding, so the view keeps its old content even though
        // switchIndex has already advanced.
        if (tip == null || !StringUtil.isNotEmpty(tip.second)) {
            return;
        }

        TextView textSwitcher = view.findViewById(R.id.textSwitcher);
        RoundImageView2 iconView = view.findViewById(R.id.iv_icon);

        // Shows only the first character of second, followed by a fixed suffix.
        textSwitcher.setText(tip.second.charAt(0) + "xx已报名");

        // An empty first loads a default drawable; otherwise first is passed to GlideUtil as the
        // image source.
        if (!StringUtil.isNotEmpty(tip.first)) {
            Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.img_default);
            GlideUtil.loadImage(context, defaultIcon, iconView);
        } else {
            GlideUtil.loadImage(context, tip.first, iconView);
        }
    }


    private void switchView() {
        // Parity comes from the nextTip calls. Example: setTipList leaves the index at 1, so viewB
        // enters with tip 1. The index is then 2, so the next switch binds tip 2 to viewA.
        if (switchIndex % 2 == 0) {
            bindTip(viewA);
            viewB.startAnimation(exitAnimation);
            viewA.startAnimation(enterAnimation);
            // The outgoing view is moved to the front of the child order while both views animate.
            bringChildToFront(viewB);
        } else {
            bindTip(viewB);
            viewA.startAnimation(exitAnimation);
            viewB.startAnimation(enterAnimation);
            bringChildToFront(viewA);
        }
    }


    private void advanceIfReady() {
        // Ignores any request that comes within 1000 ms of the last accepted switch.
        if (System.currentTimeMillis() - lastSwitchTime < 1000L) {
            return;
        }
        lastSwitchTime = System.currentTimeMillis();
        switchView();
    }


    /**
     * Resets to the first tip and shows it on viewA, then switches at once. viewB gets tip 1, and
     * the slides start after their 3 s offset.
     */
    public void setTipList(List<StringPair> list) {
        tipList = list;
        switchIndex = 0;
        bindTip(viewA);
        switchView();
    }
}
