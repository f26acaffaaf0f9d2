package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class H5Restaurant implements Serializable {

    /**
     * restaurant_id : 241806
     * area_id : 2
     * city_id : 10
     * RestaurantTag : [{"ID":82,"Name":"赠品赠品","BgColor":"#ff0000","BorderColor":"#ff0000","FontColor":"#fff","Priority":1,"CreateTime":""}]
     * cuisine : Thai
     * distance : 2003
     * delivery_cost : 30
     * status : close
     * preOrderTime : Monday 1:14 PM
     * times : 1001
     * onlyEatin : 1
     * blurb : 12123
     * IsShow : 0
     * Coordinate : [103.884031,1.305258]
     * branchType : 1
     * bwic : false
     * IsOnlineRetailers : false
     * autoDistr : 0
     * autoDistrStr :
     * newFlg : 1
     * promotionFlg : 1
     * crossRiver : 0
     */

    public long restaurant_id;
    /**
     * area_id and city_id are ints here, while H5Food types them as Object.
     */
    public int area_id;
    public int city_id;
    public String Logo;
    public String Name;
    public String cuisine;
    public int distance;
    public float delivery_cost;
    /**
     * status is text, such as "close" in the sample, not a numeric code like IsShow.
     */
    public String status;
    public String preOrderTime;
    public int times;
    /**
     * onlyEatin is a String even though the sample value is 1; compare it as text.
     */
    public String onlyEatin;
    public String blurb;
    public int IsShow;
    public String diypic;
    public int branchType;
    public boolean bwic;
    public boolean IsOnlineRetailers;
    public int autoDistr;
    public String autoDistrStr;
    public int newFlg;
    public int promotionFlg;
    public int crossRiver;
    public List<RestaurantTagBean> RestaurantTag;
    private List<Double> Coordinate;

    public static class RestaurantTagBean {
        /**
         * ID : 82
         * Name : 赠品赠品
         * BgColor : #ff0000
         * BorderColor : #ff0000
         * FontColor : #fff
         * Priority : 1
         * CreateTime :
         */

        public int ID;
        public String Name;
        public String BgColor;
        public String BorderColor;
        public String FontColor;
        public int Priority;
        public String CreateTime;
    }
}
