/*
 * Carries an order's applied state: branch and promotion selections, payment amount, kkPromo
 * amount and text, coupon, address, delivery time, remark and invoice flag.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class KKOrderApplyBean {
    public List<PromoBranchApplyBean> branchApply;
    public int orderStatus;
    public List<PromoApplyBean> promoSelected;
    public float paymentAmount;
    public float kkPromo;
    public int noFapiao;
    public Coupon coupon;
    public int is_already_submit;
    public String internalRemark;
    public String deliveryTime;
    public Address address;
    public String kkPromoDesc;
}
