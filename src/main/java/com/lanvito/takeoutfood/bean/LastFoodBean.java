/*
 * Groups recently viewed Food entries under one category id and name.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

/**
 * 最后浏览
 */
public class LastFoodBean {
    public List<Food> list;
    public String categoryId;
    public String categoryName;
}
