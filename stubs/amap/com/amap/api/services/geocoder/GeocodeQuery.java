// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): an address to find, in a city
// (name, citycode or adcode; empty for anywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
