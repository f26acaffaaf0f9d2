package com.lanvito.takeoutfood.listener;

import com.amap.api.location.AMapLocation;
import com.lanvito.takeoutfood.bean.Address;

/**
 * 定位回调的接口
 */
public interface LocationCallback {

    /**
     * 定位成功
     *
     * @param location  定位到的位置
     * @param addressid 收货地址
     */
    void onLocationSucc(AMapLocation location, Address addressid);

    /**
     * 定位失败
     */
    void onLocationError(AMapLocation location);
}
