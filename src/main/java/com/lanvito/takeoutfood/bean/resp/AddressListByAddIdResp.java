package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;

import java.util.ArrayList;

/**
 * isDefaultAddr is 1/0 in address lists but Y/N in the home page check; handle both forms.
 */
public class AddressListByAddIdResp extends BaseResp {


    /**
     * addrId :                地址id
     * recipientName :         收货人姓名
     * recipientPhone :        收货人电话
     * cityId :                城市id
     * provinceCode :          省份代码
     * cityCode :              城市代码    （cityCode cityId 两个均为城市代码，有兴趣可以问一下谁有区别）
     * districtCode :          行政区域代码
     * streetAddr :            街道地址
     * latitude :              纬度
     * longitude :             经度
     * isDefaultAddr :         默认   注意！！！因为地址列表和地址判断两个地方都用到了这个字段，但是不同的是，地址列表返回的是1，0 主页判断的是N，Y
     * placeId :               placeId
     * addrType :              收货人性别 男 女
     */

    public ArrayList<Address> data;


}
