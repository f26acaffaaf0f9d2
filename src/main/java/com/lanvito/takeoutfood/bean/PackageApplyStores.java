/*
 * One store a package applies to: ids, logo, tags and name, plus distance, cuisine and per-person
 * spend, all kept as strings.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐适用门店
 */

public class PackageApplyStores implements Serializable {
    public String restId;
    public String branchId;
    public String logo;
    public List<LabelBean> restTags;
    public String name;
    public String distance;
    public String cuisineName;
    public String perPersonConsume;
}
