// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): geocoding is a server, so the
// stand-in answers from the data set in services.core.SearchData, on a background thread, and calls the
// listener on the main thread with AMap's result code (1000 success).
// Geocode: the places whose name or address the text names (SearchData.find), in the query's city; when
// none, the district the text names, else its city. Reverse geocode: the address of the nearest place
// (none beyond 50 km), and the places within the radius (at most 3000 m), nearest first.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        SearchData.searchAsync(() -> regeocode(query), (result, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        SearchData.searchAsync(() -> geocode(query), (result, code) -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, code);
            }
        });
    }

    private static RegeocodeResult regeocode(RegeocodeQuery query) throws Exception {
        if (query == null || query.point == null) {
            throw new IllegalArgumentException();
        }
        SearchData data = SearchData.get();
        List<SearchData.Place> nearest = data.near(query.point, 50000);
        if (nearest.isEmpty()) {
            return new RegeocodeResult(new RegeocodeAddress("", "", "", new ArrayList<PoiItem>()));
        }
        SearchData.Place place = nearest.get(0);
        List<PoiItem> pois = new ArrayList<>();
        for (SearchData.Place near : data.near(query.point, Math.max(0, Math.min(query.radius, 3000)))) {
            pois.add(near.item);
        }
        return new RegeocodeResult(new RegeocodeAddress(place.area.formatted() + place.item.getSnippet(),
                place.area.cityCode, place.area.adCode, pois));
    }

    private static GeocodeResult geocode(GeocodeQuery query) throws Exception {
        if (query == null || query.locationName == null || query.locationName.trim().isEmpty()) {
            throw new IllegalArgumentException();
        }
        SearchData data = SearchData.get();
        List<GeocodeAddress> found = new ArrayList<>();
        for (SearchData.Place place : data.find(query.locationName, query.city)) {
            found.add(new GeocodeAddress(place.area.formatted() + place.item.getSnippet(), place.item.getLatLonPoint()));
        }
        SearchData.Area named = null;
        for (SearchData.Area area : data.areas) {
            if (!found.isEmpty() || !area.in(query.city)) {
                continue;
            }
            if (!area.district.isEmpty() && query.locationName.contains(area.district)) {
                named = area;
                break;
            }
            if (area.district.isEmpty() && named == null && query.locationName.contains(area.city.replaceFirst("市$", ""))) {
                named = area;
            }
        }
        if (named != null) {
            found.add(new GeocodeAddress(named.formatted(), named.center));
        }
        return new GeocodeResult(found);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
