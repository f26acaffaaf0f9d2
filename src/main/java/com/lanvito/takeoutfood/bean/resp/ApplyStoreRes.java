/*
 * Response carrying a list of Restaurant entries in its data field.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Restaurant;

import java.util.List;

public class ApplyStoreRes extends BaseResp {
    public List<Restaurant> data;
}
