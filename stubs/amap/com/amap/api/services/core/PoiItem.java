// Stand-in for the AMap search SDK (com.amap.api.services.core): one place found by a search; the snippet
// is its address, the ad name and code those of its district.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    String adName = "";
    String adCode = "";

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
