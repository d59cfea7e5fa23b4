// Part of the AMap search stand-in, no AMap class of its own: the small data set that GeocodeSearch,
// PoiSearch and RouteSearch search instead of AMap's servers (search-data.json beside this class: a few
// cities with their districts, places, bus lines), and the background thread they search on, whose
// result reaches the listener on the main thread with AMap's result code.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchData {

    /** A city (district "") or one of its districts. */
    public static final class Area {
        public final String province, city, cityCode, cityAdCode, district, adCode;
        public final LatLonPoint center;

        Area(JSONObject city, JSONObject district) {
            JSONObject own = district != null ? district : city;
            province = city.optString("province");
            this.city = city.optString("name");
            cityCode = city.optString("citycode");
            cityAdCode = city.optString("adcode");
            this.district = district != null ? district.optString("name") : "";
            adCode = own.optString("adcode");
            center = new LatLonPoint(own.optDouble("lat"), own.optDouble("lng"));
        }

        /** Whether this lies in the given city, named as AMap takes it: name, citycode or adcode; empty means anywhere. */
        public boolean in(String query) {
            if (query == null || query.trim().isEmpty()) {
                return true;
            }
            String q = query.trim();
            return q.equals(city) || q.equals(city.replaceFirst("市$", "")) || q.equals(cityCode)
                    || q.equals(cityAdCode) || q.equals(adCode);
        }

        /** Province, city and district as one address line ("上海市" once, not twice). */
        public String formatted() {
            return (province.equals(city) ? "" : province) + city + district;
        }
    }

    public static final class Place {
        public final PoiItem item;
        public final Area area;

        Place(PoiItem item, Area area) {
            this.item = item;
            this.area = area;
        }
    }

    /** A bus line, stations in order of one direction; buses run both ways. */
    public static final class Line {
        public final String name;
        public final Area city;
        public final List<String> stations = new ArrayList<>();
        public final List<LatLonPoint> points = new ArrayList<>();

        Line(String name, Area city) {
            this.name = name;
            this.city = city;
        }
    }

    public interface Delivery<T> {
        void deliver(T result, int code);
    }

    private static SearchData data;

    public final List<Area> areas = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();

    private SearchData(JSONObject json) {
        JSONArray cities = json.optJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.optJSONObject(i);
            areas.add(new Area(city, null));
            JSONArray districts = city.optJSONArray("districts");
            for (int j = 0; j < districts.length(); j++) {
                areas.add(new Area(city, districts.optJSONObject(j)));
            }
        }
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; i < pois.length(); i++) {
            JSONObject poi = pois.optJSONObject(i);
            Area area = area(poi.optString("adcode"));
            PoiItem item = new PoiItem(poi.optString("id"), new LatLonPoint(poi.optDouble("lat"), poi.optDouble("lng")),
                    poi.optString("name"), poi.optString("address"));
            item.adName = area.district;
            item.adCode = area.adCode;
            places.add(new Place(item, area));
        }
        JSONArray buslines = json.optJSONArray("buslines");
        for (int i = 0; i < buslines.length(); i++) {
            JSONObject busline = buslines.optJSONObject(i);
            Line line = null;
            for (Area area : areas) {
                if (area.district.isEmpty() && area.cityCode.equals(busline.optString("citycode"))) {
                    line = new Line(busline.optString("name"), area);
                    break;
                }
            }
            JSONArray stations = busline.optJSONArray("stations");
            for (int j = 0; j < stations.length(); j++) {
                JSONObject station = stations.optJSONObject(j);
                line.stations.add(station.optString("name"));
                line.points.add(new LatLonPoint(station.optDouble("lat"), station.optDouble("lng")));
            }
            lines.add(line);
        }
    }

    public static synchronized SearchData get() throws Exception {
        if (data == null) {
            try (InputStream in = SearchData.class.getResourceAsStream("search-data.json")) {
                if (in == null) {
                    throw new IllegalStateException("search-data.json of the AMap stand-in is not on the class path");
                }
                data = new SearchData(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        return data;
    }

    public Area area(String adCode) {
        for (Area area : areas) {
            if (area.adCode.equals(adCode)) {
                return area;
            }
        }
        throw new IllegalStateException("no area " + adCode + " in search-data.json");
    }

    /** How well a keyword names a place: 0 best .. 4, or -1 for no match. */
    public static int rank(String keyword, String name, String address) {
        String kw = keyword == null ? "" : keyword.trim();
        if (kw.isEmpty()) {
            return -1;
        }
        if (name.equals(kw)) return 0;
        if (name.contains(kw)) return 1;
        if (address.contains(kw)) return 2;
        if (!name.isEmpty() && kw.contains(name)) return 3;
        if (!address.isEmpty() && kw.contains(address)) return 4;
        return -1;
    }

    /** Places matching a keyword in a city, best first (data order among equals). */
    public List<Place> find(String keyword, String city) {
        List<List<Place>> byRank = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            byRank.add(new ArrayList<Place>());
        }
        for (Place place : places) {
            int rank = rank(keyword, place.item.getTitle(), place.item.getSnippet());
            if (rank >= 0 && place.area.in(city)) {
                byRank.get(rank).add(place);
            }
        }
        List<Place> found = new ArrayList<>();
        for (List<Place> same : byRank) {
            found.addAll(same);
        }
        return found;
    }

    /** Places by distance from a point, nearest first, up to maxMeters away. */
    public List<Place> near(final LatLonPoint point, double maxMeters) {
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (distance(point, place.item.getLatLonPoint()) <= maxMeters) {
                found.add(place);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(distance(point, a.item.getLatLonPoint()),
                distance(point, b.item.getLatLonPoint())));
        return found;
    }

    /** Metres between two points on the earth. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * Runs a search on its own thread and hands the result to the main thread: code 1000, or 1901 when
     * the search refused its query (IllegalArgumentException), 1900 when it failed otherwise.
     */
    public static <T> void searchAsync(final Callable<T> search, final Delivery<T> delivery) {
        new Thread(() -> {
            T result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = search.call();
            } catch (IllegalArgumentException e) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } catch (Exception e) {
                e.printStackTrace();
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            final T found = result;
            final int resultCode = code;
            new Handler(Looper.getMainLooper()).post(() -> delivery.deliver(found, resultCode));
        }, "amap-search").start();
    }
}
