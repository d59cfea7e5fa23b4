package com.bm.library;

/**
 * Told by RotationDetector how far two fingers turned, in degrees, about their midpoint.
 */
public interface RotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
