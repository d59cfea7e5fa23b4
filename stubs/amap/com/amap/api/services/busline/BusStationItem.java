// Stand-in for the AMap search SDK (com.amap.api.services.busline): a bus stop of a bus route.
package com.amap.api.services.busline;

import java.io.Serializable;

public class BusStationItem implements Serializable {
    private final String name;

    public BusStationItem(String name) {
        this.name = name;
    }

    public String getBusStationName() {
        return name;
    }
}
