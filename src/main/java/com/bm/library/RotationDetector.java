/*
 * Turns two-finger touch events into rotation steps. The slope through pointers 0 and 1 is stored
 * when a pointer goes down or up, and each move reports the angle change from that slope, with the
 * pointers' midpoint, then makes the current slope the new reference.
 */
package com.bm.library;

import android.view.MotionEvent;

public class RotationDetector {
    public RotationDetector(RotateListener rotateListener) {
        listener = rotateListener;
    }

    private RotateListener listener;
    private float x1;
    private float x2;
    private float y1;
    private float y2;
    private float angle;
    private float lastAngle;

    // Slope of the line through the first two pointers
    private float computeSlope(MotionEvent event) {
        // Also stores both pointer positions, which onTouchEvent uses for the midpoint; equal x
        // values give an infinite slope, which atan maps to 90 degrees.
        x1 = event.getX((0));
        y1 = event.getY((0));
        x2 = event.getX((1));
        y2 = event.getY((1));
        return (float) (y2 - y1) / (x2 - x1);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastAngle = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    angle = computeSlope(event);
                    double degrees = Math.toDegrees(Math.atan(angle)) - Math.toDegrees(Math.atan(lastAngle));
                    // atan only spans -90 to 90 degrees, so when the line passes vertical the
                    // difference jumps, e.g. from 89 to -89 gives -178; such jumps over 120 only
                    // reset the reference.
                    if (Math.abs(degrees) > 120) {
                        lastAngle = angle;
                        break;
                    }
                    if (listener != null)
                        listener.onRotate((float) degrees, (x1 + x2) / 2, (y1 + y2) / 2);
                    lastAngle = angle;
                }
                break;
            default:
                break;
        }
    }
}
