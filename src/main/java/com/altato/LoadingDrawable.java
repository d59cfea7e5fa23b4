/*
 * Draws a spinning loading indicator: twelve capsule-shaped spokes around the bounds' centre, with
 * rising opacity. A looping ValueAnimator drives the rotation, and each update snaps the angle to
 * 30-degree steps and redraws. The spoke path is cached and rebuilt only when the bounds change
 * size.
 */
package com.altato;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends SolidColorDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotationAngle = 0;
    protected ValueAnimator animator;
    protected Path path = new Path();

    public LoadingDrawable() {
        // Counts linearly from 30 to 3600 over 10 seconds, so each cycle passes through 119
        // thirty-degree steps before it restarts.
        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // The spoke radius is one twenty-second of the width, but at least 1 pixel. A width of 220
        // gives a radius of 10 and a spoke from x=170 to x=210 at mid-height.
        float baseRadius = Math.max(1, width / 22f);

        // Rebuilds the path only when the size changes, which avoids reallocating geometry on
        // every frame.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - baseRadius, height / 2f, baseRadius, Path.Direction.CW);
            path.addRect(width - baseRadius * 5, height / 2f - baseRadius, width - baseRadius, height / 2f + baseRadius, Path.Direction.CW);
            path.addCircle(width - baseRadius * 5, height / 2f, baseRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        // The save and restore pair undoes the base rotation and the twelve step rotations, so
        // later drawing on the canvas is not affected.
        canvas.save();
        canvas.rotate(rotationAngle, width / 2F, height / 2F);
        // Twelve spokes 30 degrees apart; alpha rises by 17 per spoke from 85, capped at 255.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            canvas.rotate(30, width / 2F, height / 2F);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30; for example, 47 becomes 30.
        // The spinner therefore jumps spoke by spoke instead of turning smoothly.
        rotationAngle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops a second update listener from being added when start is called while the
        // spinner is already running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Detaches the listeners before cancelling, so onAnimationUpdate stops invalidating
            // the drawable.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
