/*
 * Holds a product list. Each entry has item and branch ids, names, a picture, prices, discount
 * text, tags, and a list of spec variants with their own prices, stock and key.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.LabelBean;

import java.io.Serializable;
import java.util.List;

public class ProductListResp extends BaseResp implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        //商品详情里面的每一项Item项
        public List<FoodSpecsAllBean> foodSpecsAll;
        /**
         * promotionPrice and itemPrice are Float objects and may be null. Unboxing a null into
         * float arithmetic throws NullPointerException.
         */
        public Float promotionPrice;
        public String discount;
        public String branchId;
        public String itemType;
        public String picture;
        public String itemId;
        public Float itemPrice;
        //每一个条目的item名字
        public String itemName;
        public String branchName;
        public String categoryId;

        //商品推荐页面的标签
        public List<LabelBean> tags;

        public static class FoodSpecsAllBean implements Serializable {

            public String foodSpecsID;
            public String name;
            public String nameEn;
            public Float originalPrice;
            public Float price;
            /**
             * stock is an Integer, so a missing value is null rather than 0.
             */
            public Integer stock;
            public String picture;
            public String specsKey;
        }
    }
}
