/*
 * Summary of one restaurant branch: logo, ids, an integer cuisine code, label tags, name,
 * per-person spend and a distance string.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class ApplyStores {
    public String logo;
    public String restId;//餐厅id
    public int cuisine;//菜系
    public List<LabelBean> restTags;
    public String name;//餐厅名称
    public String personConsume;
    public String branchId;
    public String distance;
}
