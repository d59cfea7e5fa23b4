// Stand-in for the AMap search SDK (com.amap.api.services.route): one step of a bus route: a walk (null
// when none is needed), then a ride; the last step is the walk to the end, with no ride.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class BusStep implements Serializable {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    /** The first of the step's lines, or null for a step with no ride. */
    public RouteBusLineItem getBusLine() {
        return busLines.isEmpty() ? null : busLines.get(0);
    }
}
