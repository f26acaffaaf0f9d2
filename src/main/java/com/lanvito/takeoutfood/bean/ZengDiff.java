/*
 * Plain holder for a gift-promotion price difference: an activity name and index, a price total, a
 * cost limit, an item-id-limit flag and the difference amount. Each is set and read through a
 * getter/setter pair.
 */
package com.lanvito.takeoutfood.bean;

/**
 * 买一赠一赠品差价
 * 只有正数
 */
public class ZengDiff {


    /**
     * 活动名和序号
     */
    private String mActivityName;
    private int mIndex;


    private float totalPrice;//菜品价格 有type则为限定店铺菜价总值，无type为整单总值
    private float buyCostValueLimit;
    /**
     * 买菜品Id限制   ，无类型，单独处理
     */
    private boolean isIdLimit;
    /**
     * 只有正数
     */
    private float diffNum;

    public String getmActivityName() {
        return mActivityName;
    }

    public void setmActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getBuyCostValueLimit() {
        return buyCostValueLimit;
    }

    public void setBuyCostValueLimit(float buyCostValueLimit) {
        this.buyCostValueLimit = buyCostValueLimit;
    }

    public boolean isIdLimit() {
        return isIdLimit;
    }

    public void setIdLimit(boolean idLimit) {
        isIdLimit = idLimit;
    }

    /**
     * Returns the absolute value, so the sign passed to setDiffNum is dropped: after
     * setDiffNum(-3.5f), getDiffNum() gives 3.5, and 2.0f stays 2.0.
     */
    public float getDiffNum() {
        return Math.abs(diffNum);
    }

    public void setDiffNum(float diffNum) {
        this.diffNum = diffNum;
    }




}
