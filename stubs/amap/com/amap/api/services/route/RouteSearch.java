// Stand-in for the AMap search SDK (com.amap.api.services.route): route planning is a server, so the
// stand-in plans bus routes over the bus lines in services.core.SearchData, on a background thread, and
// calls the listener on the main thread with AMap's result code (1000 success). A path rides one line of
// the query's city, either way along it: on at the stop nearest the start, off at the stop nearest the
// end, further along, each walk at most 1500 m; walking 1.2 m/s, riding 6 m/s. Paths come fastest first;
// the strategy and night flag are not looked at. Only bus routes are planned (the app asks for no other).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteSearch {
    private static final double MAX_WALK = 1500, WALK_SPEED = 1.2, BUS_SPEED = 6;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        SearchData.searchAsync(() -> planBus(query), (result, code) -> {
            if (listener != null) {
                listener.onBusRouteSearched(result, code);
            }
        });
    }

    private static BusRouteResult planBus(BusRouteQuery query) throws Exception {
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            throw new IllegalArgumentException();
        }
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        List<BusPath> paths = new ArrayList<>();
        for (SearchData.Line line : SearchData.get().lines) {
            if (!line.city.in(query.city)) {
                continue;
            }
            for (boolean forward : new boolean[]{true, false}) {
                List<String> names = new ArrayList<>(line.stations);
                List<LatLonPoint> points = new ArrayList<>(line.points);
                if (!forward) {
                    Collections.reverse(names);
                    Collections.reverse(points);
                }
                int on = nearest(points, from), off = nearest(points, to);
                double walkOn = SearchData.distance(from, points.get(on)), walkOff = SearchData.distance(points.get(off), to);
                if (on >= off || walkOn > MAX_WALK || walkOff > MAX_WALK) {
                    continue;
                }
                double ride = 0;
                for (int i = on; i < off; i++) {
                    ride += SearchData.distance(points.get(i), points.get(i + 1));
                }
                RouteBusLineItem bus = new RouteBusLineItem(line.name + "(" + names.get(0) + "--" + names.get(names.size() - 1) + ")",
                        new BusStationItem(names.get(on)), new BusStationItem(names.get(off)), off - on - 1,
                        new ArrayList<>(points.subList(on, off + 1)));
                List<BusStep> steps = new ArrayList<>();
                steps.add(new BusStep(walk(from, points.get(on)), new ArrayList<>(Collections.singletonList(bus))));
                steps.add(new BusStep(walk(points.get(off), to), new ArrayList<RouteBusLineItem>()));
                paths.add(new BusPath(steps, Math.round(walkOn + ride + walkOff),
                        Math.round((walkOn + walkOff) / WALK_SPEED + ride / BUS_SPEED)));
            }
        }
        Collections.sort(paths, Comparator.comparingLong(BusPath::getDuration));
        return new BusRouteResult(paths, from, to);
    }

    private static int nearest(List<LatLonPoint> points, LatLonPoint point) {
        int best = 0;
        for (int i = 1; i < points.size(); i++) {
            if (SearchData.distance(points.get(i), point) < SearchData.distance(points.get(best), point)) {
                best = i;
            }
        }
        return best;
    }

    private static RouteBusWalkItem walk(LatLonPoint a, LatLonPoint b) {
        double distance = SearchData.distance(a, b);
        if (distance < 1) {
            return null;
        }
        List<LatLonPoint> line = new ArrayList<>();
        line.add(a);
        line.add(b);
        List<WalkStep> steps = new ArrayList<>();
        steps.add(new WalkStep(line));
        return new RouteBusWalkItem(Math.round(distance), steps);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
