/*
 * Promotion lists for one branch: usable ones, unusable ones and combined groups.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class PromoOrder {

    public List<PromoModel> effectivePromos;
    public List<PromoModel> invalidPromos;

    public List<PromoCombine> combinePromos;

    public String branchId;
}
