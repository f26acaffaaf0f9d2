/*
 * Describes one spec attribute of a dish and its list of options. Each nested option repeats the
 * fsaId of its attribute, which links the two.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页 多规格属性实体类
 */
public class FoodSpecsAttrBean implements Serializable {

    public String fsaId;
    public String name;
    public List<FoodSpecsAttrInfoBean> foodSpecsAttrInfo;

    public static class FoodSpecsAttrInfoBean implements Serializable {
        public String infoId;
        public String name;
        public String fsaId;
        public String picture;
    }
}
