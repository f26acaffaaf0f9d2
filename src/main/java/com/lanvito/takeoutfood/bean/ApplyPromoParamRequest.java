/*
 * Serializable request carrying the order type, location, branch and delivery-branch ids, an
 * apply-status string and the list of selected promos.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyPromoParamRequest implements Serializable {
    //    0 外卖 1自取 2堂食
    public String orderType;
    public String location; //当时的经纬度
    public String branchId; //当时的分店id
    public String sherpaBranchId; //当时的配送的分店id
    public String promoApplyStatus; //默认为0
    public List<PromoSelectedBean> promoSelected;

}
