// Stand-in for the AMap search SDK (com.amap.api.services.route): the ride on one bus line in a bus
// route: the line's name ("17路(A--B)", its direction in brackets), where one gets on and off, how many
// stops lie between them, and the ride as a line.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class RouteBusLineItem implements Serializable {
    private final String busLineName;
    private final BusStationItem departure;
    private final BusStationItem arrival;
    private final int passStationNum;
    private final List<LatLonPoint> polyline;

    RouteBusLineItem(String busLineName, BusStationItem departure, BusStationItem arrival, int passStationNum,
                     List<LatLonPoint> polyline) {
        this.busLineName = busLineName;
        this.departure = departure;
        this.arrival = arrival;
        this.passStationNum = passStationNum;
        this.polyline = polyline;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    public int getPassStationNum() {
        return passStationNum;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
