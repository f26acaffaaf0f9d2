/*
 * Carries restaurant details: happy-hour texts, set meals, dishware, wine flags and two Restaurant
 * objects, normal and special.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.google.gson.annotations.SerializedName;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;

import java.io.Serializable;
import java.util.List;

/*
 * 类说明：获取餐厅详情返回数据
 */
public class RestaurantDetailsResp extends BaseResp implements Serializable {

    public DataBean data;

    /**
     * Non-static inner class, so each DataBean keeps a reference to its outer response;
     * serializing it also writes that outer object, which must stay Serializable.
     */
    public class DataBean implements Serializable {
        /**
         * JSON key happyHourTitle fills happyTitle, as happyHourReduce fills happySalePrice below.
         */
        @SerializedName("happyHourTitle")
        public String happyTitle;
        public String happyHourPrice;
        @SerializedName("happyHourReduce")
        public String happySalePrice;
        public String happyHourMessage;
        public String setMealTag;
        public Utensil dishware;
        public List<PackageDetail> setMeal;
        public Restaurant normal;
        public Restaurant special;

        public String showWine;
        public String wineTag;
    }
}
