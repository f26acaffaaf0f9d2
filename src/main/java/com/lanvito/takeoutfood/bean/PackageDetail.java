/*
 * Holds a set-meal package's detail: identity, names in several languages, picture, prices and
 * discount texts, sale dates and times, notes, refund items and the stores it applies to.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠套餐详情
 */

public class PackageDetail implements Serializable {
    public String branchId; //门店
    public List<ShuoMIngInfo> refundStatus; // 退货说明
    public String setMealId; // 套餐ID
    public String nameEn;
    public String name; // 标题
    public String picture; // 图片
    /**
     * Both prices are floats, so sums of them can pick up rounding error, while the discount is
     * kept only as text.
     */
    public float originalPrice; // 原价
    public float price; // 现价
    public String discount; // 优惠折扣
    public String countDownTime; // 倒计时时间
    public List<String> remark; // 套餐内容
    public List<PackageBuyNotes> buyNotes; // 购买须知
    public String startDate;
    public String endDate;
    public String sellTime;
    public String desc;
    public String reservationInfo; // 是否免预约
    public String fullName;
    public String share;
    public int soldOut; // 是否售罄
    public String nameCn;
    public String restaurantName;
    public String discountEn;
    public String discountCn;
    public List<Restaurant> applyToStores; // 适用门店
}
