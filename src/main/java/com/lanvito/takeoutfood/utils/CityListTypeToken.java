/*
 * Carries the full generic list type so Gson can rebuild the stored city list in getCityList.
 */
package com.lanvito.takeoutfood.utils;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;

import java.util.List;

class CityListTypeToken extends TypeToken<List<NewCityResp.DataBean.CityListBean>> {
}
