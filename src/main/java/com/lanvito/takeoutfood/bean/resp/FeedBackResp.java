/*
 * Response with one feedback record: the order creation time, contact name and phone, restaurant,
 * a done flag, the text, the chosen problem types and items, and image links.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.List;

public class FeedBackResp extends BaseResp {


    public DataBean data;

    /**
     * DataBean and its nested TypeBean and SelectItemBean all implement Serializable, so the whole
     * record can be passed on in serialized form.
     */
    public static class DataBean implements Serializable {
        public String order_create_time;
        public String link_man;
        public String link_phone;
        public String rest;
        public int is_done;
        public String content;
        public List<TypeBean> type;
        public List<SelectItemBean> select_item;
        public List<String> img_list;

        public static class TypeBean implements Serializable {
            /**
             * id : 1
             * name : 食品新鲜度问题
             */

            public int id;
            public String name;
        }

        public static class SelectItemBean implements Serializable {
            /**
             * item_id : 2012
             * name : 剖腹产包A
             */
            public int item_id;
            public String name;
        }
    }
}
