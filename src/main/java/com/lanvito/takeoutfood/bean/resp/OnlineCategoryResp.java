/*
 * Holds an ArrayList of entries, each with a display position, two category-level numbers, a name
 * and a picture. Its Integer fields may be null.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;

//新增广告图片 不需要跳转到相关的网页
public class OnlineCategoryResp extends BaseResp implements Serializable {
    public ArrayList<DataBean> data;

    public static class DataBean implements Serializable {
        //显示位置为1
        public Integer position;
        public Integer categoryLevelOne;
        public Integer categoryLevelTwo;

        public String name;
        public String picture;
    }
}
