// Stand-in for the AMap search SDK (com.amap.api.services.route): the walk of one step of a bus route,
// its length in metres and its stretches.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class RouteBusWalkItem implements Serializable {
    private final float distance;
    private final List<WalkStep> steps;

    RouteBusWalkItem(float distance, List<WalkStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
