package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

/**
 * 台风、暴雨等天气预警
 */
public class WeatherResp extends BaseResp {

    /**
     * 包含数据worning data
     */
    public Data data;

    /**
     * Both fields may be null; the doc lists 10 for typhoon and 50 for rainstorm.
     */
    public static class Data {
        /**
         *
         * weatherType
         * 10:台风，50:暴雨,null
         * worning
         * {“code”:3,”dealTime”:10,”message”:”<%s%s%s%s分”,”title”:公告}
         * 显示文案模版 <%s%s%s%s分钟(3/0/1/2)或者更多（见故障描述 ，4为台风毁灭, 可含代金券），故请合理安排时间。 或 因“台风/暴雨/暴雪……”，趁商家未接单前，赶快取消订单哦！ (因买手取货不安全)
         */
        public String weatherType;
        /**
         * Stored as a plain String, not a typed bean, so its contents are not parsed here.
         */
        public String worning;    //和延时播报的bean重复了


    }
}
