/*
 * A named, described group of PromoModel promotions with its own combine id.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class PromoCombine {
    public String name;
    public String combineId;
    public String descript;
    public List<PromoModel> promos;
    public String remarks; // 无用的属性
}
