/*
 * Response whose data is a list of GiftItemStrategy entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.GiftItemStrategy;

import java.util.List;

/**
 * 赠品活动接口的返回
 */

public class GiftResp extends BaseResp {
    public List<GiftItemStrategy> data;

}
