/*
 * Serializable city record that mixes private fields behind getters and setters with public ones.
 * cityId and showIosAppEvaluateAlert are public and have getters but no setters, so they change
 * only by direct assignment or deserialization. sCityName and iCityID are public with no
 * accessors, and nothing in this class links them to cityName or cityId. toString returns
 * cityName, which is null when it is unset.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String cityCode;
    public int cityId;
    private String cityName;
    private String cityImage;
    private String closeReason;
    /**
     * csrPhone is public yet also has a getter and a setter, so both ways of access touch the same
     * value.
     */
    public String csrPhone;
    private int status;
    private int sort;

    public int showIosAppEvaluateAlert;

    public String sCityName;
    public String iCityID;

    public String getCityCode() {
        return cityCode;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityImage() {
        return cityImage;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public String getCsrPhone() {
        return csrPhone;
    }

    public int getShowIosAppEvaluateAlert() {
        return showIosAppEvaluateAlert;
    }

    public int getSort() {

        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityImage(String cityImage) {
        this.cityImage = cityImage;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCsrPhone(String csrPhone) {
        this.csrPhone = csrPhone;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return cityName;
    }
}
