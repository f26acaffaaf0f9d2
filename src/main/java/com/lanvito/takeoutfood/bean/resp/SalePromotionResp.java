/*
 * Carries a promotion response whose data is an ArrayList of Promotion.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Promotion;

import java.util.ArrayList;

/*
 * 类说明：活动Resp实体类
 */
public class SalePromotionResp extends BaseResp {
    public ArrayList<Promotion> data;
}
