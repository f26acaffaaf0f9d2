/*
 * Holds one reduction rule: limit and derate amounts, buy item type, user type, the item ids it
 * covers, activity name and promotion id, all private behind accessors.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class JianLimit {
    private float derateAmount;
    private float limitAmount;
    private String buyItemType;
    private String userType;
    private List<String> itemIds;
    private String mActivityName;
    private String mPromId;

    public String getmActivityName() {
        return mActivityName;
    }

    public void setmActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public float getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(float derateAmount) {
        this.derateAmount = derateAmount;
    }

    public float getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(float limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getBuyItemType() {
        return buyItemType;
    }

    public void setBuyItemType(String buyItemType) {
        this.buyItemType = buyItemType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object.
     */
    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public String getmPromId() {
        return mPromId;
    }

    /**
     * The setter is setPromId while the getter is getmPromId; both use mPromId.
     */
    public void setPromId(String promId) {
        mPromId = promId;
    }
}
