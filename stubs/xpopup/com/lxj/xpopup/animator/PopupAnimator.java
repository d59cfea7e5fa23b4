// Stand-in for XPopup (com.lxj.xpopup): base of the animations a popup runs on its content view.
package com.lxj.xpopup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Subclasses build, show and dismiss animations of targetView; getDuration reports
 * animationDuration, which stays 300 unless the two-argument constructor sets another.
 */
public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration = 300;
    public boolean animating;

    public PopupAnimator() {
    }

    public PopupAnimator(View targetView, int animationDuration) {
        this.targetView = targetView;
        this.animationDuration = animationDuration;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return animationDuration;
    }

    /** Keeps animating true while the animator runs. */
    protected void observerAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
    }
}
