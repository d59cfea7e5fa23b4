// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): place search is a server, so the
// stand-in searches the data set in services.core.SearchData on a background thread and calls the
// listener on the main thread with AMap's result code (1000 success). A keyword matches a place whose
// name or address holds it, or that it names (best first, see SearchData.rank); the city (name, citycode
// or adcode, empty for anywhere) limits the places; pages count from 1 (a lower number asks for page 1)
// and hold pageSize places (20 unless set). The category is not looked at.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        SearchData.searchAsync(() -> search(query), (result, code) -> {
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    private static PoiResult search(Query query) throws Exception {
        if (query == null || query.query == null || query.query.trim().isEmpty() || query.pageSize < 1) {
            throw new IllegalArgumentException();
        }
        List<SearchData.Place> found = SearchData.get().find(query.query, query.city);
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i).item);
        }
        return new PoiResult(query, page);
    }

    public static class Query {
        final String query;
        final String city;
        int pageNum = 1;
        int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
