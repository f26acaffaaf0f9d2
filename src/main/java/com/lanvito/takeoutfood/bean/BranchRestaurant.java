/*
 * Serializable branch listing whose name, address, opening hours, phone number and branch id are
 * all strings.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class BranchRestaurant implements Serializable {
    public String branch; //店名
    public String address; //地址
    public String operaingHours; //营业时间
    public String telenumber; // 电话号码
    public String branchId;
}
