/*
 * Serializable address entry for search or favourites, with id, image URL, name, road,
 * coordinates, area id and an integer status.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class AddressCategory implements Serializable {

    public String addrId;
    public String addrImg;//图片url
    public String addrName;//搜索名字
    public String addrRoad;
    public String location;//    123.123456,23.123456格式  经纬度（高德地图）
    public String areaId;//地址区域id  格式 8520300(默认)
    public int status;//0 历史地址 1 收藏地址

    /**
     * Leaves every string null and status at 0.
     */
    public AddressCategory() {
    }

    /**
     * Sets every field except status, which stays 0, the value the status comment gives for a
     * history address.
     */
    public AddressCategory(String addrId, String addrImg, String addrName, String addrRoad, String location, String areaId) {
        this.addrId = addrId;
        this.addrImg = addrImg;
        this.addrName = addrName;
        this.addrRoad = addrRoad;
        this.location = location;
        this.areaId = areaId;
    }
}
