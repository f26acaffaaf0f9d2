/*
 * Keeps the city list and the selected city in static fields, backed by JSON strings in
 * ConfigStore under "city_list", "current_city_new" and "location_code". Saving writes both the
 * field and the store, and getCityList reloads from the store only when the field is null or
 * empty. Each lookup goes through getCityList, scans linearly and stops at the first match. The
 * lookups that return a bean give an empty CityListBean rather than null when nothing matches,
 * while the string lookups return "".
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp.DataBean.CityListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityManager {
    /**
     * Cached selected city, set only by saveCurrentCity; once set it takes precedence over the
     * stored JSON.
     */
    public static NewCityResp.DataBean.CityListBean currentCity;
    /**
     * In-memory city list, filled by saveCityList or lazily by getCityList from the stored JSON.
     */
    public static List<NewCityResp.DataBean.CityListBean> cityList;

    public CityManager() {
    }

    public static void saveCityList(List<CityListBean> mCityList) {
        // Null or empty lists are ignored, so the previous list stays both in memory and in the
        // store.
        if (mCityList != null && mCityList.size() > 0) {
            ConfigStore.putString("city_list", "");
            CityManager.cityList = mCityList;
            ConfigStore.putString("city_list", JsonUtils.toJson2(CityManager.cityList));
        }

    }

    /**
     * Flattens the sections into one list, first stamping each city with its section's label;
     * sections with empty lists are skipped, and if every section is empty nothing is saved.
     */
    public static void saveCitiesFromSections(List<NewCityResp.DataBean> dataBeans) {
        List<CityListBean> allCities = new ArrayList<>();
        Iterator<NewCityResp.DataBean> iterator = dataBeans.iterator();

        while(iterator.hasNext()) {
            NewCityResp.DataBean bean = iterator.next();
            if (!LocaleUtils.isEmptyList(bean.list)) {
                for (CityListBean city : bean.list) {
                    city.section = bean.section;
                }

                allCities.addAll(bean.list);
            }
        }

        saveCityList(allCities);
    }

    public static String getCityIdByCode(String cityCode) {
        String cityId = "";
        List<CityListBean> list = getCityList();
        if (list != null) {
            Iterator<CityListBean> iterator = list.iterator();

            while(iterator.hasNext()) {
                CityListBean bean = iterator.next();
                if (TextUtils.equals(bean.cityCode, cityCode)) {
                    // Appending the int id to "" gives its string form, e.g. 12 becomes "12"; the
                    // result stays "" when no code matches.
                    cityId = cityId + bean.cityId;
                    break;
                }
            }
        }

        return cityId;
    }

    public static String getLocationCode() {
        return ConfigStore.getStringOrEmpty("location_code");
    }

    public static String getCityNameById(String id) {
        String cityName = "";
        List<CityListBean> list = getCityList();
        if (list != null) {
            Iterator<CityListBean> iterator = list.iterator();

            while(iterator.hasNext()) {
                CityListBean bean = iterator.next();
                // Ids are compared as strings, so "007" does not match id 7.
                if (TextUtils.equals(id, "" + bean.cityId)) {
                    cityName = bean.cityName;
                    break;
                }
            }
        }

        return cityName;
    }

    public static void saveLocationCode(String locationCode) {
        ConfigStore.putString("location_code", locationCode);
    }

    public static String getCityIdByName(String cityName) {
        // If the name contains 市 anywhere, its last character is dropped before matching, e.g.
        // "杭州市" is looked up as "杭州".
        if (cityName.indexOf("市") != -1) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }

        String cityId = "";
        List<CityListBean> list = getCityList();
        if (list != null) {
            Iterator<CityListBean> iterator = list.iterator();

            while(iterator.hasNext()) {
                CityListBean bean = iterator.next();
                if (TextUtils.equals(cityName, bean.cityName)) {
                    cityId = cityId + bean.cityId;
                    break;
                }
            }
        }

        return cityId;
    }

    public static List<NewCityResp.DataBean.CityListBean> getCityList() {
        if (cityList != null && cityList.size() > 0) {
            return cityList;
        } else {
            // Reloads only when memory is empty; if nothing is stored, the field is left as it
            // was, so the result can be null or an empty list.
            String json = ConfigStore.getStringOrEmpty("city_list");
            if (!TextUtils.isEmpty(json)) {
                cityList = (List)JsonUtils.fromJson2(json, new CityListTypeToken().getType());
            }

            return cityList;
        }
    }

    public static int getNowTimestamp() {
        // The cast keeps only the low 32 bits of the millisecond clock.
        return (int)System.currentTimeMillis();
    }

    public static NewCityResp.DataBean.CityListBean getCityById(String id) {
        if (!TextUtils.isEmpty(id)) {
            List<CityListBean> list = getCityList();
            if (list != null) {
                Iterator<CityListBean> iterator = list.iterator();

                while(iterator.hasNext()) {
                    CityListBean bean = iterator.next();
                    if (TextUtils.equals(id, "" + bean.cityId)) {
                        return bean;
                    }
                }
            }
        }

        // Callers get a fresh, empty bean instead of null when the id is empty or matches nothing.
        return new CityListBean();
    }

    public static NewCityResp.DataBean.CityListBean getCurrentCity() {
        // The stored JSON is read on every call but used only when no city is cached, and a parsed
        // result is returned without being cached in currentCity.
        String json = ConfigStore.getStringOrEmpty("current_city_new");
        if (currentCity != null) {
            return currentCity;
        } else {
            if (!TextUtils.isEmpty(json)) {
                return JsonUtils.fromJson3(json, CityListBean.class);
            }

            // With nothing cached or stored, a bean with cityId 1 is returned.
            CityListBean defaultCity = new CityListBean();
            defaultCity.cityId = 1;
            return defaultCity;
        }
    }

    public static CityListBean getCityByCode(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            List<CityListBean> list = getCityList();
            if (list != null) {
                Iterator<CityListBean> iterator = list.iterator();

                while(iterator.hasNext()) {
                    CityListBean bean = iterator.next();
                    // Matching is by string equality on the city code; an empty code skips the
                    // scan entirely.
                    if (TextUtils.equals(cityCode, "" + bean.cityCode)) {
                        return bean;
                    }
                }
            }
        }

        return new CityListBean();
    }

    public static void saveCurrentCity(CityListBean mcurrentCity) {
        if (mcurrentCity != null) {
            // The store is written before the field, and a null city leaves both untouched.
            ConfigStore.putString("current_city_new", JsonUtils.toJson2(mcurrentCity));
            currentCity = mcurrentCity;
        }

    }

    /** getCityById under the name some callers use. */
    public static NewCityResp.DataBean.CityListBean findCity(String id) {
        return getCityById(id);
    }

    /** saveCitiesFromSections under the name some callers use. */
    public static void saveCities(List<NewCityResp.DataBean> dataBeans) {
        saveCitiesFromSections(dataBeans);
    }
}
