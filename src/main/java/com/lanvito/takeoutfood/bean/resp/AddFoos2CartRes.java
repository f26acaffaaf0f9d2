/*
 * Response to adding a dish to the cart, giving the item id, that item's current quantity in the
 * cart and the cart id.
 */
package com.lanvito.takeoutfood.bean.resp;

public class AddFoos2CartRes extends BaseResp {

    /**
     * data : {"item_id":"30408","current_num":4,"cart_id":"3601468304340.4628@123456789"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * item_id : 30408
         * current_num : 4
         * cart_id : 3601468304340.4628@123456789
         */

        public String item_id;
        public int current_num;
        public String cart_id;
    }
}
