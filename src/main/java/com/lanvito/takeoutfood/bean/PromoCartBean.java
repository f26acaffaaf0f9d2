package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class PromoCartBean implements Serializable {

    public String cartId; //购物车id
    /**
     * count is a float, so round it before using it as a whole quantity.
     */
    public float count; //购物车中菜品数量
    public float price; //购物车中菜品单价
    public float promotionPrice; //菜品优惠后价钱
    public String itemId; //菜品id
    public String itemName; //菜品名字
    public float itemPrice; //套餐内菜品价格
    public String itemMemo;//菜品备注
    public String desc; //菜品描述
    public String picture;//菜品图片
    public int isPromotion; //是否有优惠
    public boolean isLargess; //是否是赠品
    public List<OnLineSubSel> specs_detail;//套餐内子菜品选择
    public List<PromoCartSubChoiceBean> cartGarnishItems; //套餐内菜品选择
    /**
     * The codes are strings, so compare with "2", not the int 2.
     */
    public String promoStatus; //0:無; 1：失败；2：成功
    public String promoItemDesc;
    public String strategyImgSrc;
    public String orderLimitInfo; //购物车满足折扣购买份数
}
