package com.lanvito.takeoutfood.bean;

import java.util.List;

public class H5Food {

    /**
     * restaurant_id : 654036
     * area_id : null
     * city_id : null
     * ApplyAreaID : null
     * FoodCategoryID : 216
     * Name : Beef Roast Rice
     * DealPrice : $14.00
     * discount : 6折
     * cuisine : 特价
     * times : 3
     * tags : [{"TagName":"赠品","TxtColor":"#FFFFFF","BorderColor":"#ffcc00","BgColor":"#ffcc00"},{"TagName":"赠品","TxtColor":"#FFFFFF","BorderColor":"#ffcc00","BgColor":"#ffcc00"}]
     * Price : 14
     * OriginalPrice : 45.0
     * distance : 54
     * delivery_cost : 0.0
     * Coordinate : [103.839404,1.313164]
     * supplyTime : 11:11-12:12
     * nonSupplyTime : 1
     * itemType : 1
     * IsShow : 0
     * autoDistr : 0
     * autoDistrStr :
     * bwic : false
     * IsOnlineRetailers : false
     * Picture : 1
     */

    public long food_id; //商品id
    public float lowPrice; //最低价
    public long restaurant_id;
    /**
     * Typed as Object because the sample holds null; check the runtime type before reading a
     * value.
     */
    public Object area_id;
    public Object city_id;
    public Object ApplyAreaID;
    public int FoodCategoryID;
    public String Name;
    /**
     * DealPrice is display text such as "$14.00"; use Price for arithmetic.
     */
    public String DealPrice;
    public String discount;
    public String cuisine;
    public int times;
    public float Price;
    public float OriginalPrice;
    public String RestaurantName;
    public int distance;
    public int delivery_cost;
    public String supplyTime;
    public int nonSupplyTime;
    public String itemType;
    public int IsShow;
    public String diypic;
    public String Picture;
    public int autoDistr;
    public String autoDistrStr; // 免配送费等描述
    public boolean bwic;
    public boolean IsOnlineRetailers;

    public List<LabelBean> tags;
    /**
     * Two numbers kept in the order the data sends them, as in the sample above.
     */
    public List<Double> Coordinate;
    public List<FoodSpecsAllBean> foodSpecsAll;
    public String button_title; // 到店抢 到店买
    public String button_type; // 到店抢 到店买 info
}
