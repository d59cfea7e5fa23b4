/*
 * Static helpers for Euclidean distance between float or int points, for summing an int array and
 * for rounding.
 */
package com.altato;

public final class GeometryUtils {

    public static float distance(float x1, float y1, float x2, float y2) {
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static int sum(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        return sum;
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        int xDiff = aX - bX;
        int yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    /**
     * Rounds half away from zero by adding ±0.5 before truncation: 2.5 gives 3 and -2.5 gives -3.
     */
    public static int round(float d) {
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }
}
