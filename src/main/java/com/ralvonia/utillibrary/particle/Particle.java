/*
 * Holds one bitmap particle's position, rotation, scale, alpha and motion values, and draws it by
 * building a transform matrix on each call.
 */
package com.ralvonia.utillibrary.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Particle {

    protected Bitmap bitmap;
    public float x, y;
    private float rotation;
    public float scale = 1;
    public int alpha = 255;
    public float speedX = 0;
    public float speedY = 0;
    public float accelX = 0;
    public float accelY = 0;
    private int pivotX, pivotY;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    protected Particle() {

    }

    /**
     * Draw the Particle on the specified canvas
     *
     * @param canvas
     */
    public void draw(Canvas canvas) {
        // Order matters: rotation and scaling happen around the pivot in bitmap space before the
        // translate moves the result to (x, y); translating first would rotate and scale around
        // the wrong point.
        matrix.reset();                                 // reset the matrix to defaults
        matrix.postRotate(rotation, pivotX, pivotY);    // rotate ...
        matrix.postScale(scale, scale, pivotX, pivotY); // scale ...
        matrix.postTranslate(x, y);                     // and translate
        paint.setAlpha(alpha);

        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
