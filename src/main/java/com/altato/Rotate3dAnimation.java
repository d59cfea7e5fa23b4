/*
 * An Animation that, on each frame, builds a matrix from a Camera rotated about the Y axis and
 * moved along Z, then shifts it so the turn pivots on the given centre. The camera is created in
 * initialize, which the framework calls before any frame is applied.
 */
package com.altato;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 Y 轴的翻转动画：从 fromDegrees 转到 toDegrees，以 (centerX, centerY) 为中心；
 * depthZ 为 Z 方向的位移，reverse 为 true 时位移随进度增大，否则随进度减小。
 */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: going from 0 to 90 degrees, t = 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore stop each frame's translate and rotate from piling up on the reused
        // camera.
        camera.save();
        // With reverse false the view starts depthZ away and comes back to 0; with true it moves
        // out to depthZ.
        camera.translate(0.0f, 0.0f, depthZ * (reverse ? interpolatedTime : 1.0f - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin first and back afterwards makes the rotation pivot on
        // (centerX, centerY) instead of the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
