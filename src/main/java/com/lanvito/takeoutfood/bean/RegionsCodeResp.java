/*
 * Region-code response: data maps each string key to a list of CityCode entries and also lists the
 * hot cities.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

import java.util.List;
import java.util.Map;

public class RegionsCodeResp extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public Map<String,List<CityCode>> allCode;
        public List<HotCityCode> hot;
    }
}
