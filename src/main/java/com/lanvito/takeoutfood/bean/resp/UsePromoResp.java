/*
 * Carries the result of using a coupon: strings bwic, rest and gotoType plus a list of branch ids.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

/*
 * 类说明：使用优惠券返回数据
 */
public class UsePromoResp extends BaseResp {
    public UsePromo data;

    public static class UsePromo {
        public String bwic;
        public String rest;
        public String gotoType;
        public List<String> branchIds;
    }
}
