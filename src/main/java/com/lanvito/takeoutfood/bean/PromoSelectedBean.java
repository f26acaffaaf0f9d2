/*
 * Promotions selected for one branch, as a branch id, a branch type and the chosen strategies.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class PromoSelectedBean implements Serializable {

    public String  branchId;
    public String  branchType; // 1:普通门店；2：代运营门店
    public List<PromoSelectedStrategyBean> promoIds;
}
