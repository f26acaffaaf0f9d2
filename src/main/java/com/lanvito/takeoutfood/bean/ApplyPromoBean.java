package com.lanvito.takeoutfood.bean;

import java.util.List;

/**
 * Mirrors ApplyPromo's fields but is not Serializable.
 */
public class ApplyPromoBean {
    public String promoApplyStatus;//0 申请失败 1 申请成功
    public String orderType; //外卖 0 自取 1 堂食 2
    public String branchId;//分店id
    public String sherpaBranchId;//分店id
    public String location; //当时的经纬度
    public List<PromoSelectedBean> promoSelected;

}
