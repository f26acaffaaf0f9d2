/*
 * Holds one restaurant branch as public fields filled from outside: identity and names in several
 * languages, location and distance, fees and minimum charge, opening and pre-order settings,
 * ratings, menu categories, promotions, set meals, media, and recent and popular items.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.RecentDishesResp;

import java.io.Serializable;
import java.util.List;

public class Restaurant implements Serializable {

    public String restId;
    public String blurb;
    public String status;
    public String location;
    public String cuisine;
    public String logo;
    public String headPicture;
    public String address;
    public String ampLocation; // 经纬度
    public float distance;
    /**
     * The fees and minCharge are floats, while personConsume and restaurantScore are strings, so
     * only the floats can be compared numerically without parsing.
     */
    public float orderPackageFee;
    public List<String> openTimes;
    public int promotionFlg;
    public String cuisineCn;
    public String cuisineEn;
    public String branch;
    public String branchId;
    public String branchCn;
    public String branchEn;
    public String addressCn;
    public String addressEn;
    public String restaurantScore;
    public String reviewCount;
    public String personConsume;
    public int newFlg;
    public int bwic;
    public int preOrderFlag;
    public String preOrderTime;
    public String backupShopPhone; //备用门店电话
    public int isDelay; //是否延迟入住
    public String noDeliveryDesc; //不能外卖原因
    public int packageFeeType;
    public int crossRiver;
    public String onlyEatin;
    public String cardImg;  // 一卡通的图片
    public List<Food> promotions; // 促销的商品列表
    public RestaurantVideo restaurantVideo; // 门店封面视频对象
    public List<SearchFood> item; // 门店在售商品列表(购物车搜索)
    /**
     * setMealList and setMeal share the same element type, but nothing in this class links them,
     * so code that reads one will not see entries added to the other.
     */
    public List<PackageDetail> setMealList;// 美食节优惠套餐
    public List<String> images;
    public String autoDistr;
    public String autoDistrStr;
    public List<String> licenceImages; //个人信息图片
    public boolean isAdv;
    public float deliveryFee;
    public String generalStore;
    public String shopPhone;
    public String deliveryTel;
    public int noFapiao;
    public int deliveryTime;
    public String cuisineId;

    public float minCharge;

    public List<Category> itemsCategory;
    public List<Food> topTen;// 附近热门推荐排名10的热门商品
    public int fav;
    public List<RecentDishesResp.DataBean.RecentDishes> LastFoods;//用户最近浏览商品(用户可能为空)
    public String foodMenuId;
    public String gdCode;
    public LaunchDetailItem launchDetailItem; // 上下架广告对象
    public List<PackageDetail> setMeal; // 美食节优惠套餐
    public int branchType;
    public int showFlag;
    /**
     * currentTime is a long, which can hold millisecond epoch values that would overflow an int.
     */
    public long currentTime;
    public String rest;
    public List<BranchDescript> promoBranchDescript;

    public String licenseUrl;
    public String restaurant_id;
    public int happyHour;

    public List<BranchRestaurant> viewListBean;
    public List<LabelBean> restTags;
    public boolean isOpenPromo;

}
