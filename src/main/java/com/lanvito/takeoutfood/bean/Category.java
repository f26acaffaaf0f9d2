package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable{

    public String categoryName;
    public String categoryId;//分类id
    public String categoryDesc;//分类描述
    public List<Food> foods;
    public String tag; //早中晚标识
    /**
     * Kept apart from foods, so it does not change when foods changes.
     */
    public int FoodCount;//文件夹中有几个菜

    public List<SubBean> subItem;//二级菜单
    public int showAllType;//是否显示全部

    public boolean ismAddSelf; //如果选地址返回，有的分店没有，则对第一个分店就新增全部的文件夹，参数说明
    public int newFlg;//是否有上新模块 是为1

    /**
     * Only sets categoryName and ismAddSelf. Every other field keeps its default, so foods and subItem stay null.
     */
    public Category(String categoryName, boolean ismAddSelf) {
        this.categoryName = categoryName;
        this.ismAddSelf = ismAddSelf;
    }


    public static class SubBean implements Serializable {

        public String categoryId;
        public String categoryName;
        public String categoryDesc;
        public String fathercategoryId;
        public String selectcategoryId;
        public List<String> subFoods;
    }
}
