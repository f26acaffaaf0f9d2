/*
 * Response that splits saved addresses into those available in the current city and those that are
 * not.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;

import java.util.List;

public class HistoryListResp extends BaseResp {
    /**
     * data : {}
     */

    public DataBean data;

    public static class DataBean {
        public List<Address> available;     //在当前城市的收货地址
        public List<Address> unavailable;   //当前城市没有的收货地址

    }
}
