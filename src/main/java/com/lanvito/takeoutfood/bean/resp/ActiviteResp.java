/*
 * Response listing the cart promotions. Each Activite describes one strategy by its type number,
 * amount thresholds, qualifying food, item and restaurant ids, gift conditions and coupon-return
 * limits. The outer class and Activite are both Serializable, and giftLimits holds ZengLimit
 * objects, which are Serializable too.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ActiviteLimit;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.ZengLimit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 用于购物车的活动，享受什么样的优惠
 */

public class ActiviteResp extends BaseResp implements Serializable{

    public List<Activite> data;
    /**
     * A static nested class, so it can be created and serialized without an outer ActiviteResp
     * instance.
     */
    public static class Activite implements Serializable {

        /**
         *
         * 优惠类型，购物车去凑单使用（1.满金额减，限定店铺，2.赠品活动，3.返券，4.特价菜，限定菜品购物车凑单，5.套餐活动，6.赠送运费）
         * 1	满减活动
         * 2	赠饮料
         * 4	赠送平台产品 （别活动乱起名字，本就叫买一赠一，结果Key为4）
         * 3	返优惠券
         * 4	买一赠一
         * 5	限时价购
         * 6	赠送配送费
         * 7	满送原价产品  （无法享受折扣）
         * 8	满送非当天产品  （无法享受折扣）
         */
        public int strategyType;

        /**
         * 没有就没限购
         */
        public HashMap<String,Food> AllFoods;

        public String strategyImgSrc;

        /**
         * 返优惠券模式赠品活动的活动名称
         */
        public String descript;
        /**
         * 超过金额
         */
        public int limitAmount;
        public int derateAmount;

        public String userType;


        public List<String> foodIds;
        /**
         * Kept separate from foodIds. Like every list field here, it is a plain reference with no
         * default, so it is null when the response leaves it out.
         */
        public List<String> itemIds;


        /**
         * 赠品活动所用的,当做活动名
         */
        public String buyItemType;

        /**
         * 标签，便于区分如 CJG＝餐具
         */
        public String promoUserType;  //可能为null

        /**
         * tag相对于promUsertype，筛选下单品吧
         * 如NON_PROMO_FOOD 非平台商品
         */
        public String tag;



        //满减需要进行的操作
        public String lableStr;
        public String lable;   //标签

        //所有开发者赠送的赠品活动
        public List<ZengLimit> giftLimits;   //赠品，如买到饮料 买一赠一,券[43,22,56],
        //返券活动,[{"userType":"Gold","buyCostValueLimit":20.0,"buyCostValueLimitInFavorite":20.0}]
        public List<ActiviteLimit> limits;

        //是只需要大于指定商家
        public List<Long> restIds;

        public String promoId;
        public String promoName;
    }


}
