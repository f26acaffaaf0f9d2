/*
 * Display data for one dish: name, description, count, images and chosen garnishes, plus unit,
 * original, promotion, low and new original prices, a promotion flag and quantity limits. The only
 * constructor sets every field, so each instance must be built with all thirteen values.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class DishesInfo {

    public String name;
    public float unitPrice;
    public String describe;
    public int count;
    public float originalPrice;  //商品原价
    public List<String> imageUrls;
    public List<Garnish> selectedGarnishs;

    public int isPromotion;  //是否有赠品已经餐厅是否支持活动

    public float promotionPrice;
    public float lowPrice;
    public float neworiginalPrice;
    public int minQuantity;
    public int maxQuantity;

    /**
     * Arguments are positional and their order differs from the field order: isPromotion comes
     * before originalPrice, and lowPrice and neworiginalPrice come before promotionPrice. Swapping
     * adjacent float arguments still compiles, so callers must follow this order exactly. The
     * lists are stored as given, without copying.
     */
    public DishesInfo(String name, float unitPrice, String describe, int count, int isPromotion, float originalPrice, List<String> imageUrls, List<Garnish> selectedGarnishs, float lowPrice, float neworiginalPrice, float promotionPrice, int minQuantity, int maxQuantity) {
        this.name = name;
        this.unitPrice = unitPrice;
        this.describe = describe;
        this.count = count;
        this.imageUrls = imageUrls;
        this.isPromotion = isPromotion;
        this.originalPrice = originalPrice;
        this.selectedGarnishs = selectedGarnishs;
        this.promotionPrice = promotionPrice;
        this.lowPrice = lowPrice;
        this.neworiginalPrice = neworiginalPrice;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }
}
