/*
 * Popup animator that, instead of animating, paints a blurred copy of a bitmap as the target
 * view's background, optionally tinted; the show and dismiss hooks do nothing.
 */
package com.altato;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.XPopupUtils;

public class BlurAnimator extends PopupAnimator {
    public Bitmap blurredImage;
    public int tintColor;
    public boolean useTint = false;
    private FloatEvaluator evaluator = new FloatEvaluator();

    public BlurAnimator(View targetView, int tintColor) {
        super(targetView, 0);
        this.tintColor = tintColor;
    }

    @Override
    public void initAnimator() {
        // blurredImage must be assigned before this runs, because it is the source bitmap passed
        // to the blur at radius 25.
        Bitmap blurScaled = XPopupUtils.renderScriptBlur(targetView.getContext(), blurredImage, 25, true);
        BitmapDrawable blurDrawable = new BitmapDrawable(targetView.getResources(), blurScaled);
        // SRC_OVER draws the tint color over the blurred pixels, and only when useTint is true.
        if (useTint) blurDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        targetView.setBackground(blurDrawable);
    }

    @Override
    public void animateShow() {
    }

    @Override
    public void animateDismiss() {
    }
}
