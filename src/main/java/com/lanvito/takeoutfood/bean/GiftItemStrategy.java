/*
 * Describes one gift promotion: its ids, tag, image and descriptions, the items to buy in buyItems
 * and the Food entries given away in giftItems. buyCountLimit is the required purchase count and
 * giftCountLimit the number of gifts.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赠品活动实体
 */
public class GiftItemStrategy implements Serializable {

    /**
     * 策略 ID
     */
    public String strategyId;
    /**
     * 活动 ID
     */
    public String promoId;
    /**
     * 标记
     */
    public String tag;
    /**
     * 使用场景
     */
    public String descript;
    /**
     * 商品赠品(可以有多件)
     */
    public List<Food> giftItems;
    /**
     * 策略图片地址
     */
    public String strategyImgSrc;
    public boolean valid;
    public int costValue;
    public String strategyDescript;
    public List<GiftItem> buyItems;
    public int buyCountLimit; // 必须购买的数量
    public int giftCountLimit;    // 赠品有几个


}
