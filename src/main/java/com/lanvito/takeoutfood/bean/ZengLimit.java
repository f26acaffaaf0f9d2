/*
 * Serializable holder for one gift-activity condition: a purchase count limit, the qualifying item
 * ids, a cost threshold, the owning activity name and promotion id, a user type and a bought-item
 * type. Each field is read and written through its getter and setter, and toString prints a subset
 * of the fields for logging.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赠品活动，限制条件
 */
public class ZengLimit implements Serializable{
    /**
     *  类型1
     *  买商品限制条件
     * [{"type":2,"countLimit":0,"items":["8065","8067"]},     ——限定条件
     *  {"type":1,"amountLimit":0.0,"userType":0,"itemType":0}]     ——任意类型
     * 2.代表限定条件不允许同时选多种
     * itemIds 买商品的产品id
     * buyCountLimit 商品数目限制
     * costValue 菜品价格限制,没有限制为0 此处说明是满100，赠品依然是100
     */
    private int buyCountLimit;
    /**
     * The setter stores the list reference it is given, so later changes made to that list show up
     * here.
     */
    private List<String> itemIds;
    private float costValue;

    //买商品所属活动名
    private String mActivityName;

    /**
     * 最后套餐中，可能需要区分title，先保证活动和此一致
     */
    private String mPromId;


    /**
     * Until setUserType is called, this returns the literal "userType" rather than null, so a
     * check for an unset value must compare against that string.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * 买商品用户类型
     * BUY 买商品流程
     * COUPON 优惠券流程
     *
     */
    private String userType = "userType";

    /**
     * 买商品类型，比如赠饮料
     * 饮料类型
     */
    private String buyItemType;



    public int getBuyCountLimit() {
        return buyCountLimit;
    }

    public void setBuyCountLimit(int buyCountLimit) {
        this.buyCountLimit = buyCountLimit;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public String getBuyItemType() {
        return buyItemType;
    }

    public void setBuyItemType(String buyItemType) {
        this.buyItemType = buyItemType;
    }

    @Override
    public String toString() {
        // Prints costValue, buyCountLimit, itemIds, userType and buyItemType; the activity name
        // and the promotion id are left out.
        return "ZengLimit{" +
                "costValue=" + costValue +
                ", buyCountLimit=" + buyCountLimit +
                ", itemIds=" + itemIds +
                ", userType='" + userType + '\'' +
                ", buyItemType='" + buyItemType + '\'' +
                '}';
    }


    public float getCostValue() {
        return costValue;
    }

    public void setCostValue(float costValue) {
        this.costValue = costValue;
    }

    public String getmActivityName() {
        return mActivityName;
    }

    public void setmActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public void setPromId(String promId) {
        mPromId = promId;
    }

    public String getmPromId() {
        return mPromId;
    }
}
