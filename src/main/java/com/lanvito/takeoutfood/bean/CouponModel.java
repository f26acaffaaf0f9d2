package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponModel implements Serializable {
    public String promoId;//优惠券id
    public List<String> restIds;//具有的优惠券的店铺id
    public String promoName;//标题 优惠券提示
    public String lable;//标签 优惠券集合时 说明
    public String lableStr;//标签 优惠券集合时 说明
    public String descript;//描述
    public List<Limit> limits; //限制
    /**
     * Codes are Strings: compare with "0", not 0.
     */
    public String tag;//默认0 满减 ，1打折，2满赠
    public String strategyType;//0 非阶梯 1阶梯，默认为0
    public String daysRemainingStr;//0 过期显示红色， 非0显示灰色
    /**
     * The concrete ArrayList is Serializable; the Map behind restFoodIds must be too.
     */
    public ArrayList<String> foodIds;//商品id
    public Map<String,ArrayList<String>> restFoodIds;//商品id

}
