/*
 * A single shared object that runs AMap POI searches and passes the results to one listener per
 * search type. searchPoi builds either a keyword query or a nearby query from the server-supplied
 * parameters in AppCache and starts it asynchronously. The results arrive in onPoiSearched.
 * searchPoiById uses the nearby parameters and the center saved by the last searchPoi, and its
 * result arrives in onPoiItemSearched. The listeners, the search center and the current PoiSearch
 * are fields, so each new call replaces what the previous call set.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanvito.takeoutfood.bean.resp.PoiParamResp;
import com.lanvito.takeoutfood.listener.AddressSearchListener;
import com.lanvito.takeoutfood.listener.GidSearchListener;

/**
 * 高德搜索地址的单例类
 */
public class PoiSearchManager implements PoiSearch.OnPoiSearchListener {
    /**
     * Double-checked singleton; it is created from the first caller's context.
     */
    private static PoiSearchManager instance;
    private PoiSearch poiSearch;
    /**
     * Receives keyword and nearby results; it is replaced on each searchPoi call and cleared by
     * clearListener.
     */
    private AddressSearchListener poiListener;
    /**
     * Receives results of searchPoiById; clearListener leaves it in place.
     */
    private GidSearchListener nearbyListener;
    /**
     * Kept from the last searchPoi call with a non-null latlng; searchPoiById also uses it as its
     * center.
     */
    private LatLonPoint searchCenter;
    private Context context;

    private PoiSearchManager(Context context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static PoiSearchManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PoiSearchManager.class) {
                if (instance == null) {
                    // Later calls get this same instance whatever context they pass.
                    instance = new PoiSearchManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onPoiItemSearched(PoiItem poi, int code) {
        // A null listener means the result is dropped.
        if (nearbyListener != null)
            nearbyListener.onAddressByGidSearchEnd(poi, code);
    }

    /** 根据关键字搜索回调 */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (poiListener != null) {
            poiListener.onAddressSearchEnd(result, code);
        }
    }

    /**
     * 根据关键字或周边搜索
     *
     * @param type (1:根据周边，2:根据关键字)
     */
    public void searchPoi(String keyWord, String cityCode, int type, LatLng latlng, AddressSearchListener addressLinstener) {
        MapSearchHelper.prepare();
        this.poiListener = addressLinstener;
        // With a null latlng the earlier center stays, which is null if none was ever set.
        if (latlng != null)
            this.searchCenter = new LatLonPoint(latlng.latitude, latlng.longitude);
        if (type == 2) {
            PoiParamResp.Data.AmapPoiSearchParam searchParam = AppCache.getPoiParam().amapPoiSearchParam;
            if (searchParam != null) {
                PoiSearch.Query searchQuery = new PoiSearch.Query(keyWord, searchParam.types, cityCode);
                // The configured page count starts at 1 and AMap's starts at 0, so page 1 becomes
                // 0.
                searchQuery.setPageNum(searchParam.page - 1);// 设置查询第几页，从第0页开始
                searchQuery.setPageSize(searchParam.offset);// 设置每页最多返回多少条poiitem
                searchQuery.setCityLimit(searchParam.cityLimit);// 设置是否只返回用户当前城市内的POI信息
                searchQuery.requireSubPois(searchParam.isRequireSubPOIs());// 设置是否返回子POI列表
                searchQuery.setExtensions("all");// 设置是否需要扩展信息
                try {
                    // If construction throws, poiSearch is set to null and no search or callback
                    // happens.
                    poiSearch = new PoiSearch(context, searchQuery);
                } catch (Exception e) {
                    poiSearch = null;
                }
            }
        } else if (type == 1) {
            // 根据周边查询
            PoiParamResp.Data.AmapPoiNearByParam searchParam = AppCache.getPoiParam().amapPoiNearByParam;
            if (searchParam != null) {
                // Empty keyword: results come only from the configured types inside the bound set
                // below.
                PoiSearch.Query searchQuery = new PoiSearch.Query("", searchParam.getTypes(), cityCode);
                searchQuery.setPageSize(searchParam.getOffset());// 设置每页最多返回多少条poiitem
                searchQuery.setPageNum(searchParam.getPage() - 1);// 设置查询第几页，从第0页开始
                searchQuery.setExtensions("all");// 设置是否需要扩展信息
                searchQuery.requireSubPois(searchParam.isRequireSubPOIs());// 设置是否返回子POI列表
                try {
                    poiSearch = new PoiSearch(context, searchQuery);
                } catch (Exception e) {
                    poiSearch = null;
                }
                // 搜索范围
                if (poiSearch != null)
                    poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, searchParam.getRadius(), true));
            }
        }
        // Registering this object as listener sends results through onPoiSearched to poiListener.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    public void searchPoiById(String poiId, String citycode, GidSearchListener addressLinstener) {
        // The search center is not updated here, so searchPoi should have been given a latlng
        // before.
        this.nearbyListener = addressLinstener;
        // 根据周边查询
        PoiParamResp.Data.AmapPoiNearByParam searchParam = AppCache.getPoiParam().amapPoiNearByParam;
        if (searchParam != null) {
            PoiSearch.Query searchQuery = new PoiSearch.Query("", searchParam.getTypes(), citycode);
            searchQuery.setPageSize(searchParam.getOffset());// 设置每页最多返回多少条poiitem
            searchQuery.setPageNum(searchParam.getPage() - 1);// 设置查询第几页，从第0页开始
            searchQuery.setExtensions("all");// 设置是否需要扩展信息
            searchQuery.requireSubPois(searchParam.isRequireSubPOIs());// 设置是否返回子POI列表
            try {
                poiSearch = new PoiSearch(context, searchQuery);
            } catch (Exception e) {
                poiSearch = null;
            }
            // 搜索范围
            if (poiSearch != null)
                poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, searchParam.getRadius(), true));
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            // Looks up one POI by id; the result goes to onPoiItemSearched.
            poiSearch.searchPOIIdAsyn(poiId);
        }
    }

    /**
     * Only the keyword/nearby listener is cleared; nearbyListener keeps getting id-search results.
     */
    public void clearListener() {
        poiListener = null;
    }
}
