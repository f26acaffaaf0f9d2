/*
 * Response extending BaseResp whose data payload is a single Food.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

public class DishesResp extends BaseResp {

    public Food data;
}
