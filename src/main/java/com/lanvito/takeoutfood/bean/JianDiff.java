/*
 * Holds a signed difference value, a limit amount, a derate amount, an activity name, an index, an
 * id-limit flag and the cart goods total, all behind getters and setters.
 */
package com.lanvito.takeoutfood.bean;

public class JianDiff {
    private float diffNum;
    private boolean isIdLimit;
    private String mActivityName;
    private float derateAmount;
    private int mIndex;
    private float limitAmount;
    private float totolPrice;// 购物车商品总价

    public float getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(float derateAmount) {
        this.derateAmount = derateAmount;
    }

    /**
     * A boolean getter named getIdLimit rather than isIdLimit; it pairs with setIdLimit.
     */
    public boolean getIdLimit() {
        return isIdLimit;
    }

    public void setIdLimit(boolean idLimit) {
        isIdLimit = idLimit;
    }

    public float getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(float limitAmount) {
        this.limitAmount = limitAmount;
    }

    // 返回差值的绝对值
    public float getDiffNum() {
        // The sign given to setDiffNum is dropped on read. For example, setDiffNum(-12.5f) then
        // getDiffNum() gives 12.5, so a reader cannot tell which side of the limit the value was
        // on.
        return Math.abs(diffNum);
    }

    public void setDiffNum(float diffNum) {
        this.diffNum = diffNum;
    }

    public String getmActivityName() {
        return mActivityName;
    }

    public void setmActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public float getTotolPrice() {
        return totolPrice;
    }

    public void setTotolPrice(float totolPrice) {
        this.totolPrice = totolPrice;
    }
}
