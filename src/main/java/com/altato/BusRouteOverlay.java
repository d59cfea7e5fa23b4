/*
 * Draws one AMap bus plan. The constructor converts the start and end points and records them.
 * addStartAndEndMarker places a green start marker and a red end marker. addToMap draws every
 * step's walking lines and first bus line, recording their points. zoomToSpan fits the camera to
 * everything recorded so far, so it belongs after addToMap.
 */
package com.altato;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one bus plan on the map: a start and an end marker, the walking parts in grey and the
 * bus rides in blue; zoomToSpan fits the camera to the whole route.
 */
public class BusRouteOverlay {
    private final AMap aMap;
    private final BusPath busPath;
    private final LatLng start;
    private final LatLng end;
    /**
     * Collects the start, the end and every point drawn, as the input for zoomToSpan. If
     * zoomToSpan is called before addToMap, it fits only the two end points.
     */
    private final List<LatLng> allPoints = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.busPath = busPath;
        this.start = LatLonUtil.toLatLng(start);
        this.end = LatLonUtil.toLatLng(end);
        allPoints.add(this.start);
        allPoints.add(this.end);
    }

    public void addStartAndEndMarker() {
        aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    public void addToMap() {
        // Each step may have a walking part, bus lines, both or neither; each part is null-checked
        // separately.
        for (BusStep step : busPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walk : step.getWalk().getSteps())
                    addLine(walk.getPolyline(), Color.GRAY);
            }
            if (step.getBusLines() != null) {
                // The break after the first item means only that bus line is drawn. Any other
                // lines offered for the same stretch are skipped.
                for (RouteBusLineItem line : step.getBusLines()) {
                    addLine(line.getPolyline(), Color.BLUE);
                    // Only the first of the alternative lines of a step is ridden.
                    break;
                }
            }
        }
    }

    private void addLine(List<LatLonPoint> points, int color) {
        // A missing or empty polyline draws nothing and adds no points to the bounds.
        if (points == null || points.isEmpty())
            return;
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint p : points)
            line.add(LatLonUtil.toLatLng(p));
        allPoints.addAll(line);
        // Every line is 12 pixels wide; only the colour tells walking (grey) from riding (blue).
        aMap.addPolyline(new PolylineOptions().addAll(line).color(color).width(12f));
    }

    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng p : allPoints)
            bounds.include(p);
        // The 50 is pixels of padding kept between the route's bounding box and the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
