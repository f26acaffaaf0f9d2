/*
 * Response to a cart change, returning a promotion tip string and the resulting list of Cart
 * entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Cart;

import java.util.List;

public class HandleCartResp extends BaseResp {


    public DataBean data;

    public static class DataBean {
        /**
         * cart : [{"item_price":82.5,"item_number":2,"item_name":"3","item_id":"30408","branch_id":"18394"}]
         */

        public String promotion_tip;
        public List<Cart> cart;
    }
}
