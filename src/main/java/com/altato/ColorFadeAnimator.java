/*
 * Popup animator that fades the target view's background between startColor (transparent by
 * default) and endColor with an ArgbEvaluator and a fast-out-slow-in curve. initAnimator paints
 * startColor, animateShow runs start to end, and animateDismiss runs end to start. The fields are
 * public, so they are meant to be set before showing, and instant turns both runs into
 * zero-duration jumps.
 */
package com.altato;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class ColorFadeAnimator extends PopupAnimator {
    public int startColor = 0x00000000;
    public int endColor;
    public boolean instant = false;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ColorFadeAnimator(View target, int duration, int endColor) {
        super(target, duration);
        this.endColor = endColor;
    }

    /**
     * Sets the background directly to the blend for a fraction, without an animator; for example
     * 0.5 gives the colour halfway between startColor and endColor.
     */
    public void applyColor(float fraction) {
        targetView.setBackgroundColor(evaluateColor(fraction));
    }

    @Override
    public void animateDismiss() {
        // A dismiss requested while an animation is running is dropped rather than queued.
        if (animating) return;

        ValueAnimator animator = ValueAnimator.ofObject(argbEvaluator, endColor, startColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        // Only the dismiss animator is passed to the base class's observer; animateShow does not
        // make this call.
        observerAnimator(animator);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant ? 0 : animationDuration).start();
    }

    @Override
    public void animateShow() {
        ValueAnimator animator = ValueAnimator.ofObject(argbEvaluator, startColor, endColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant ? 0 : animationDuration).start();
    }

    /**
     * Same blend as the animators use, from startColor at 0 to endColor at 1; the evaluator
     * returns an Object, so it is cast to Integer.
     */
    public int evaluateColor(float fraction) {
        return (Integer) argbEvaluator.evaluate(fraction, startColor, endColor);
    }

    @Override
    public void initAnimator() {
        // 初始背景为起始颜色
        targetView.setBackgroundColor(startColor);
    }
}
