package com.lanvito.takeoutfood.bean;

import java.util.List;

public class FavoriteBean {

    public String customerId; //用户id
    public String addrId; //地址id
    public String areaId; //地址区域id  格式 8520300(默认)
    public String addrImg;//图片url
    public String addrName;//搜索名字
    public String addrRoad;//地址名称
    public String location;//    123.123456,23.123456格式  经纬度（高德地图）
    /**
     * Restaurants saved for this address; null until set.
     */
    public List<Restaurant> rests;


}
