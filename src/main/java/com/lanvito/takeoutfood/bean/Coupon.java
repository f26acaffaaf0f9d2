/*
 * Serializable coupon holding a float deduction price, a stacking value, expiry text, id and
 * number, a selection flag and a minimum total.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class Coupon implements Serializable {
    public float couponPrice; //表示抵扣的价格
    public float couponExtPrice; //表示是否可以叠加，为0表示不可以叠加
    public String couponExtDate;
    public String couponId; //表示优惠券id
    public String couponNumber; //表示优惠券编号
    public boolean isSelect; //是否是被选中的优惠券
    public float usePrice;//最低消费合计
}
