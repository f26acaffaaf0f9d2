/*
 * Callback fired when the city picker closes, with two overloads that take either a CityCode or a
 * city-list entry from NewCityResp.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;

/**
 *  城市选择框的回调接口
 */
public interface CityPickerListener {

    void dismiss(int which ,CityCode cityBean);

    void dismiss(int which, NewCityResp.DataBean.CityListBean cityBean);
}
