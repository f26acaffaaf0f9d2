package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyPromo implements Serializable {
    /**
     * Status is the text "0" or "1", not a number; compare as strings.
     */
    public String promoApplyStatus;//0 申请失败 1 申请成功
    public String orderType; //外卖 0 自取 1 堂食 2
    public String branchId;//分店id
    public String sherpaBranchId;//分店id
    public String location; //当时的经纬度
    public List<PromoSelectedBean> promoSelected;

}
