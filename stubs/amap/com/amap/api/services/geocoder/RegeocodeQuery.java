// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a point to name, with the radius in
// metres within which places are listed. The stand-in's points are all AMap coordinates.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
