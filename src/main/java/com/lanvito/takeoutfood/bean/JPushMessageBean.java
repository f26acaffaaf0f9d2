/*
 * Carries the payload of a push message: the message, merchant, external, activity, restaurant,
 * discovery, movie-order and set-meal references, plus a urlType code. Some fields are private
 * behind getter and setter pairs while others are public, so callers reach them in two different
 * ways.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class JPushMessageBean implements Serializable {
    private int messageId;
    public String discoveryId; // 立即体验时使用到的id
    public String discoveryPageId; // 立即体验时使用到的id

    private int merchantId;
    private int externalId;
    private String activityId;
    private int urlType;
    private String restaurantId;
    public String movieStatus;
    public String orderNo;
    public String epiaoOrderNo;
    public int isAlreadySubmit;
    public int sourceType;

    /**
     * Set-meal id and city are read through getSetMealId and getSetMealCity.
     */
    private int setMealId;
    private String setMealCity;

    /**
     * The accessors below only read and write the private fields, with no checks or defaults. An
     * absent int stays 0 and an absent String stays null.
     */
    public int getMessageId() {
        return messageId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getExternalId() {
        return externalId;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getSetMealId() {
        return setMealId;
    }

    public void setSetMealId(int setMealId) {
        this.setMealId = setMealId;
    }

    public String getSetMealCity() {
        return setMealCity;
    }

    public void setSetMealCity(String setMealCity) {
        this.setMealCity = setMealCity;
    }
}
