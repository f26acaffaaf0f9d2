/*
 * Holds the app's current city, delivery landmark, cart address, GPS fix and POI parameters in
 * static fields that are backed by SharedPreferences through SpUtils, with objects stored as JSON
 * through JsonUtils. Setters write both the field and the preference. Getters return the field
 * when it is set; otherwise they decode the stored JSON, or return an empty object when nothing is
 * stored. Setting a landmark or a cart address also resolves its cityId through CityManager and
 * switches the current city. Location ids fall back from the landmark to the current city's centre
 * id.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.PoiParamResp;

public class AppCache {
    /**
     * The delivery landmark. It stays null until setCurrentLandmark runs or getCurrentLocationId
     * caches what getCurrentLandmark returned, which may be an empty Address.
     */
    private static Address currentLandmark;
    /**
     * The last located address, also written to "location_landmark"; setLocationLandmark is the
     * only code here that assigns it.
     */
    private static Address locationLandmark;
    private static PoiParamResp.Data poiParam;
    /**
     * Only setCurrentCity assigns this field; getCurrentCity does not store what it decodes.
     */
    private static NewCityResp.DataBean.CityListBean currentCity;

    /**
     * Kept only in memory and never written to preferences, so it is null again in a new process.
     */
    private static LaunchBgBean launchConfig;

    /** The launch background the splash chose; MainActivity waits for it before its dialogs. */
    public static LaunchBgBean getLaunchConfig() {
        return launchConfig;
    }

    public static void setLaunchConfig(LaunchBgBean config) {
        launchConfig = config;
    }

    /**
     * A null argument is ignored and the previous value is kept, both in memory and in the stored
     * JSON.
     */
    public static void setPoiParam(PoiParamResp.Data data) {
        if (data != null) {
            poiParam = data;
            SpUtils.putString("mypoiparma", JsonUtils.toJson2(poiParam));
        }
    }

    /**
     * The field wins when set; otherwise "sp_current_city" is decoded on every call, or an empty
     * CityListBean is returned when nothing is stored.
     */
    public static NewCityResp.DataBean.CityListBean getCurrentCity() {
        String object = SpUtils.getStringOrEmpty("sp_current_city");
        if (currentCity != null) {
            return currentCity;
        }
        if (!TextUtils.isEmpty(object)) {
            return JsonUtils.fromJson3(object, NewCityResp.DataBean.CityListBean.class);
        } else {
            return new NewCityResp.DataBean.CityListBean();
        }
    }

    /**
     * Changes the passed Address in place. A missing cityId is filled from the city name, and a
     * known id then switches the current city (setCurrentCity ignores a null lookup). A null
     * argument clears both the field and the stored JSON.
     */
    public static void setCurrentLandmark(Address currentLandmark) {
        if (currentLandmark != null) {
            if (!TextUtils.isEmpty(currentLandmark.city) && TextUtils.isEmpty(currentLandmark.cityId)) {
                currentLandmark.cityId = CityManager.getCityIdByName(currentLandmark.city);
            }
            if (!TextUtils.isEmpty(currentLandmark.cityId)) {
                NewCityResp.DataBean.CityListBean city = CityManager.getCityById(currentLandmark.cityId);
                setCurrentCity(city);
            }
            AppCache.currentLandmark = currentLandmark;
            SpUtils.putString("currntLandmark", JsonUtils.toJson2(currentLandmark));
        } else {
            AppCache.currentLandmark = null;
            SpUtils.putString("currntLandmark", "");
        }
    }

    /**
     * 获取定位纬度
     */
    public static double getGpsLatitude() {
        // A blank preference gives 0. A stored value that is not a number makes Double.valueOf
        // throw NumberFormatException. For example, "31.23" returns 31.23.
        if (TextHelper.isBlank(SpUtils.getStringOrEmpty("gpsLatitude"))) {
            return 0d;
        }
        return Double.valueOf(SpUtils.getStringOrEmpty("gpsLatitude"));
    }

    /**
     * 获取坐标
     */
    public static LatLng getLatLng() {
        // Returns (0, 0) when neither coordinate has been stored.
        return new LatLng(getGpsLatitude(), getGpsLongitude());
    }

    /**
     * 获取定位经度
     */
    public static double getGpsLongitude() {
        if (TextHelper.isBlank(SpUtils.getStringOrEmpty("gpsLongitude"))) {
            return 0d;
        }
        return Double.valueOf(SpUtils.getStringOrEmpty("gpsLongitude"));
    }

    public static String getCurrentLocationId() {
        // Caches whatever getCurrentLandmark returns, so after this call the field is non-null
        // until setCurrentLandmark(null) runs.
        currentLandmark = getCurrentLandmark();
        if (currentLandmark != null && !TextUtils.isEmpty(currentLandmark.getLocation())) {
            return currentLandmark.getLocation();
        } else {
            // Reached when the landmark has no location string. The id then comes from
            // CityManager's current city, and "" is returned when that city is null.
            NewCityResp.DataBean.CityListBean city = CityManager.getCurrentCity();
            if (city != null) {
                return city.cityCenterGdId;
            }
        }
        return "";
    }

    public static PoiParamResp.Data getPoiParam() {
        if (poiParam != null) {
            return poiParam;
        } else {
            // Loads lazily: the first read decodes "mypoiparma", or creates an empty Data, and
            // keeps the result in the field for later calls.
            String string = SpUtils.getStringOrEmpty("mypoiparma");
            if (TextUtils.isEmpty(string)) {
                poiParam = new PoiParamResp.Data();
            } else {
                poiParam = JsonUtils.fromJson3(string, PoiParamResp.Data.class);
            }
            return poiParam;
        }
    }

    /**
     * 设置当前城市
     *
     * @param city
     */
    public static void setCurrentCity(NewCityResp.DataBean.CityListBean city) {
        if (city != null) {
            currentCity = city;
            SpUtils.putString("sp_current_city", JsonUtils.toJson2(city));
        }
    }

    /**
     * 设置定位地址
     *
     * @param locationLandmark
     */
    public static void setLocationLandmark(Address locationLandmark) {
        // Unlike setCurrentLandmark, this overwrites any existing cityId whenever a city name is
        // present, and it never changes the current city.
        if (locationLandmark != null && !TextUtils.isEmpty(locationLandmark.city)) {
            locationLandmark.cityId = CityManager.getCityIdByName(locationLandmark.city);
        }
        AppCache.locationLandmark = locationLandmark;
        // Runs even when the argument is null; the field and the stored value then hold whatever
        // toJson2 gives for null.
        SpUtils.putString("location_landmark", JsonUtils.toJson2(locationLandmark));
    }

    /**
     * 当前商品购物车列表里地址
     *
     * @param address 地址
     */
    public static void setCartAddress(Address address) {
        // Follows the same cityId and current-city steps as setCurrentLandmark, but keeps no
        // field; the address lives only under "cart_address".
        if (address != null) {
            if (!TextUtils.isEmpty(address.city) && TextUtils.isEmpty(address.cityId)) {
                address.cityId = CityManager.getCityIdByName(address.city);
            }
            if (!TextUtils.isEmpty(address.cityId)) {
                NewCityResp.DataBean.CityListBean city = CityManager.getCityById(address.cityId);
                setCurrentCity(city);
            }

            SpUtils.putString("cart_address", JsonUtils.toJson2(address));
        } else {
            SpUtils.putString("cart_address", "");
        }
    }

    public static Address getCurrentLandmark() {
        if (currentLandmark != null) {
            return currentLandmark;
        } else {
            // The decoded value is not stored in the field, so each call re-reads the preference
            // until a setter or getCurrentLocationId fills the field.
            String object = SpUtils.getStringOrEmpty("currntLandmark");
            if (TextUtils.isEmpty(object)) {
                return new Address();
            } else {
                try {
                    return JsonUtils.fromJson3(object, Address.class);
                } catch (Exception e) {
                    return new Address();
                }
            }
        }
    }

    /**
     * 当前购物车商品列表的地址
     */
    public static Address getCartAddress() {
        // Every call decodes the preference afresh, because no in-memory copy exists.
        String object = SpUtils.getStringOrEmpty("cart_address");
        if (TextUtils.isEmpty(object)) {
            return new Address();
        } else {
            try {
                return JsonUtils.fromJson3(object, Address.class);
            } catch (Exception e) {
                return new Address();
            }
        }
    }

    /** getCurrentLandmark under the name some callers use: the address the app delivers to. */
    public static Address getCurrentAddress() {
        return getCurrentLandmark();
    }

    /** setCurrentLandmark under the name some callers use. */
    public static void saveCurrentAddress(Address address) {
        setCurrentLandmark(address);
    }

    /** getCurrentLocationId under the names some callers use. */
    public static String getCurrentLocation() {
        return getCurrentLocationId();
    }

    /**
     * Another alias for getCurrentLocationId.
     */
    public static String getLocation() {
        return getCurrentLocationId();
    }

    /**
     * Whether the user turned on automatic navigation to the restaurant (stored as
     * "auto_nav_enabled"; off unless set).
     */
    public static boolean isAutoNavEnabled() {
        return SpUtils.getBooleanOr("auto_nav_enabled", false);
    }
}
