// Stand-in for the AMap search SDK (com.amap.api.services.route): one way to go by bus: its steps, its
// length in metres (walks and rides) and its time in seconds.
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private final List<BusStep> steps;
    private final float distance;
    private final long duration;

    BusPath(List<BusStep> steps, float distance, long duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
