/*
 * Response to a city check. It gives the city id, name, code and center, a take-out area flag and
 * status, a customer service phone number and a flag for the iOS review prompt.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

public class CheckCityResp extends BaseResp implements Serializable{
    /**
     * data : {"cityId":"","cityName":"","cityCode":"","cityCenter":"","isTakeOutArea":0}
     */


    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * cityId :
         * cityName :
         * cityCode :
         * cityCenter :
         * isTakeOutArea : 0
         */

        public int isTakeOutArea;
        public String cityCenter;
        public String cityCode;
        public String cityName;
        public String csrPhone;
        public int takeoutStatus;
        public Integer showIosAppEvaluateAlert;
        public Integer cityId;
    }
}
