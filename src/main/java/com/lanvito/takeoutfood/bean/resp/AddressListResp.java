/*
 * Response that groups saved delivery addresses by city; each DataBean pairs a city id and name
 * with that city's address list.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressListResp extends BaseResp{

    /**
     * cityId : 28
     * cityName : 杭州
     * list : 该城市下的收货地址
     */

    public List<DataBean> data;

    public static class DataBean {
        public int cityId;
        public String cityName;
        public ArrayList<Address> list;

    }
}
