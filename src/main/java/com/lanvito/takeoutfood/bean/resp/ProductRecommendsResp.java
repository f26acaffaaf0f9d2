/*
 * Holds recommendation groups. Each DataBean carries a size, a title, names, material and category
 * fields, and a productList of items with a picture, prices, ids, a type and several URL strings.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendsResp extends BaseResp implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public Integer size;
        public String materialId;
        public String title;
        public String categoryOne;
        public String materialType;
        public String favoriteId;
        public String categoryTwo;
        public Integer type;
        public String name;
        public List<ProductListBean> productList;

        public static class ProductListBean implements Serializable {

            public String picture;
            /**
             * price is a primitive float that reads 0 when unset, while promotionPrice is a
             * nullable Float.
             */
            public float price;
            public String itemId;
            public Float promotionPrice;
            public String click_url;
            public Integer itemType;
            public String itemName;
            public String coupon_share_url;
            public String coupon_click_url;
            public String item_url;
            public String branchId;


        }
    }
}
