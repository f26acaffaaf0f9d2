package com.lanvito.takeoutfood.bean;

import java.util.List;

public class PromoModel {
    public String promoId;
    public String promoName; // 活动名称
    public String daysRemainingStr;
    public String strategyType; // 策略类型
    public String strategyImgSrc; // 策略图片
    /**
     * derateAmount is an int here but a float in PromoApplyBean, so fractional amounts do not fit.
     */
    public int derateAmount;
    public boolean isUsed; // 是否能够被使用 1:可以使用0：不能使用
    public String lableStr;
    public String lable; // 显示的签
    public String descript;
    public String promoCodeId;
    public String tag; // 显示的优惠券tag
    public String loseMsg; // 优惠券失效的提示
    public String derateType; // 减扣类型 0：直接减钱 1:直接打折
    public List<Limit> limits; //满减对应的限额
}
