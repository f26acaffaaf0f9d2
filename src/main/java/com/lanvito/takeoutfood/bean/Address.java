/*
 * Serializable record of one saved or suggested delivery address: road and apartment, city names
 * and codes, coordinates, an image, a tag, names and addresses in two languages, recipients, and
 * flags for selection, suggestion and title display. Every field is public, and each getter and
 * setter only reads or writes its field, so direct field access and the accessors always see the
 * same state. cityCod, gLocation, gdId, addressEn, addressCh, nameCh, nameEn and isFromPackage
 * have no accessors and can be reached only as fields. toString shows the apartment followed by
 * the road in parentheses.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class Address implements Serializable {
    public String addrId; //地址id
    public String customerId; //用户id
    public String addrRoad; //地址名称
    public String apartment;    //详细门牌地址
    public String detailAddress;
    public String city; //城市名称
    public String cityId; //城市编号
    public String cityCod; //城市编号cityCode
    /**
     * Unlike every other field, location starts with a fixed coordinate pair rather than null, so
     * an Address that was never given a location still reports this pair through getLocation.
     */
    public String location = "116.435691,39.930876";//    123.123456,23.123456格式  经纬度（高德格式）
    /**
     * gLocation has no default and no accessor, so it stays null until it is assigned directly.
     */
    public String gLocation; //格式  116.370895,39.969329
    public String gdId;
    public String imageUrl; //图片url
    public int tagId; //标签编号
    public String tagString; //标签名称
    public String nickName; // 昵称
    /**
     * canuse and the other boolean flags default to false until they are set.
     */
    public boolean canuse; //是否可用
    public String addressEn; //英文地址
    public String addressCh; //中文地址
    public String nameCh; //中文名称
    public String nameEn; //英文名称
    public List<Recipient> recipients;
    public boolean isselect;
    public boolean issugges; //是否是建议地址
    public boolean showTitle; //是否显示标题
    public boolean isFromPackage;

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddrRoad() {
        return addrRoad;
    }

    public void setAddrRoad(String addrRoad) {
        this.addrRoad = addrRoad;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isCanuse() {
        return canuse;
    }

    public void setCanuse(boolean canuse) {
        this.canuse = canuse;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this Address.
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    /**
     * Keeps the caller's list reference, so the caller and this Address share one list from then
     * on.
     */
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    /**
     * The accessor name is "is" plus the field name isselect, which is why the prefix appears
     * twice.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public boolean isIssugges() {
        return issugges;
    }

    public void setIssugges(boolean issugges) {
        this.issugges = issugges;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public String toString() {
        // Plain string concatenation: apartment "Room 5" with addrRoad "Main Rd" gives "Room
        // 5(Main Rd)". A null field prints as the text "null", so an empty Address gives
        // "null(null)".
        return apartment + "(" + addrRoad +")";
    }
}
