/*
 * Holds a food-detail response: BaseResp's session, error code and message, plus one DataBean for
 * a single dish. Prices are kept as strings, ids and counts as boxed numbers, and specs, tags,
 * images and garnishes as lists.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

import java.util.List;

class FoodDetailResp extends BaseResp {


    public DataBean data;

    public static class DataBean {

        public Integer itemId;

        public String nameCn;

        public String itemName;

        public String itemPrice;

        public String itemType;

        public String status;

        public String share;

        public String note;

        public String lowPrice;

        /**
         * Typed as Object, as is isPromotion, so whatever shape the response gives is kept as it
         * is; callers must check the runtime type before using it.
         */
        public Object promotionPrice;

        public String discount;

        public String description;

        public Object isPromotion;

        public String branchName;

        public Integer nonSupplyTime;

        public Object item_url;

        public String sendCityName;

        public Integer categoryId;

        public String nameEn;

        public Integer optionFlg;

        public Integer minQuantity;

        public Long branchId;

        //非单点用到的字段
        public String orderLimit;


        public List<FoodSpecsAttrBean> foodSpecsAttr;
        public List<LabelBean> tags;
        public List<FoodSpecsAllBean> foodSpecsAll;
        public List<String> images;
        public List<?> selectedGarnishs;
    }
}
