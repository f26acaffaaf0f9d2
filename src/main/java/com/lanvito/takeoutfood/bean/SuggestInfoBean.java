/*
 * One search suggestion: branch, keyword, count, type, fee, time, distance and flags such as an
 * empty-word marker.
 */
package com.lanvito.takeoutfood.bean;

public class SuggestInfoBean {
    public String branch;
    public String keyword;
    public String count;
    public int type;
    public int deliveryFee;
    public String deliveryTime;
    public String onlyEatin;
    public int crossRiver;
    public boolean isEmtyWord;
    public int distance;
    public String branchId;

}
