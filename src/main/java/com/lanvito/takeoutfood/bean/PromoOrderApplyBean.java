/*
 * Whole-order result of applying promotions: payment before and after, per-branch results,
 * delivery, coupon and other deductions with their texts, selected promotions, delivery promotion
 * and package data, delivery time and a happy-hour object.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class PromoOrderApplyBean implements Serializable {

    public float paymentAmount;
    public List<PromoBranchApplyBean> branchApply;
    public float afterPayment;
    public String promotions;
    public String deliveryDesc;
    public float delivery_fee;
    public float kkPromo;
    public String kkPromoDesc;
    public float couponFee;
    public Coupon coupon;
    public String onlineRetailersDesc;
    public String promoApplyStatus;
    public String afterPaymentStr;
    public List<PromoSelectedBean> promoSelected;
    public List<PromoSelectedStrategyBean> deliveryPromoInfo;
    public VipCouponInfo deliveryPromoPackageInfo;
    public int delivery_time;
    public HappyHour happyHour;
}
