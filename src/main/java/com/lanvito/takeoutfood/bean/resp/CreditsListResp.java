/*
 * Response whose data field is a list of Coupon entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Coupon;

import java.util.List;

public class CreditsListResp extends BaseResp {

    public List<Coupon> data;
}
