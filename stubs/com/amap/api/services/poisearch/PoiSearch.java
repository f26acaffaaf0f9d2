// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Keyword search (name or address contains the keyword, within the query's city when cityLimit is
 * set) and nearby search (within the bound's radius, nearest first), a page at a time. Answers
 * arrive on the main thread with code 1000, as AMap's do.
 */
public class PoiSearch {
    static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageNum;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword;
            // Never read: the search ignores types, where AMap keeps only places of these
            // categories.
            this.types = types;
            this.city = city == null ? "" : city;
        }

        /** 0-based page. */
        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize > 0 ? pageSize : 20;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /**
         * Empty here; in AMap it asks for each place's sub-places.
         */
        public void requireSubPois(boolean requireSubPois) {
        }

        /**
         * Ignored here; in AMap it picks basic or full result detail.
         */
        public void setExtensions(String extensions) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        /**
         * isDistanceSort is dropped: with a centre, results always come nearest first, while AMap
         * sorts by distance only when it is true.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        // The lookup runs on the calling thread and only the answer is posted; AMap's asynchronous
        // search does its work off the calling thread.
        final ArrayList<PoiItem> page = search(q, b);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), CODE_SUCCESS);
            }
        });
    }

    /** The place with this id, or null. */
    public void searchPOIIdAsyn(final String poiId) {
        PoiItem found = null;
        for (PoiItem item : Places.all()) {
            if (TextUtils.equals(item.getPoiId(), poiId)) {
                found = item;
                break;
            }
        }
        final PoiItem item = found;
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiItemSearched(item, CODE_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        List<PoiItem> matches = new ArrayList<>();
        String keyword = q.keyword.toLowerCase(Locale.ROOT);
        for (PoiItem item : Places.all()) {
            if (!keyword.isEmpty() && !item.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    && !item.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (q.cityLimit && !q.city.isEmpty() && !q.city.equals(item.getCityCode())
                    && !q.city.equals(item.getCityName())) {
                continue;
            }
            if (b != null && b.center != null && distance(b.center, item.getLatLonPoint()) > b.radiusInMeters) {
                continue;
            }
            matches.add(item);
        }
        if (b != null && b.center != null) {
            Collections.sort(matches, Comparator.comparingDouble(item -> distance(b.center, item.getLatLonPoint())));
        }
        int from = Math.min(matches.size(), q.pageNum * q.pageSize);
        int to = Math.min(matches.size(), from + q.pageSize);
        return new ArrayList<>(matches.subList(from, to));
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
