/*
 * Response whose data field is a single Coupon.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Coupon;

public class CouponResp extends BaseResp{
    public Coupon data;
}
