/*
 * Carries a shop's detail as public fields inside one nested DataBean under data, with no methods
 * of its own. Callers read the fields directly, so they must check data and each list for null
 * before use. Object-typed fields left unset stay null, and numeric fields left unset read 0.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.BranchRestaurant;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.RestaurantVideo;
import com.lanvito.takeoutfood.bean.SearchFood;

import java.io.Serializable;
import java.util.List;

public class MerchantIdResp extends BaseResp implements Serializable {
  public DataBean data;

  public static class DataBean {
    public int crossRiver;
    /**
     * restaurantId, restId and restaurant_id are three separate fields, so a value set in one is
     * not mirrored in the others.
     */
    public String restaurantId;
    public int distance;  //配送距离
    /*商家是not null，为true，如果商家为null则为false*/
    public boolean isOpenPromo;
    /*营销详情*/
    public List<BranchDescript> promoBranchDescript;
    public String status;
    public String headPicture;
    public String shopPhone;
    public String branchId;
    public String cuisine;
    public String deliveryTel;
    public List<SearchFood> item;

    public String logo;
    public String ampLocation;
    public String noDeliveryDesc;
    public String blurb;
    public String foodMenuId;
    public String backupShopPhone;
    public String gdCode;
    public List<LabelBean> restTags;
    public String reviewCount;
    public String onlyEatin;
    public String generalStore;
    public int preOrderFlag;
    public String personConsume;
    /**
     * licenceImages, a list, and licenseUrl, a single string, are distinct fields spelled
     * differently, so each must be matched exactly when read.
     */
    public List<String> licenceImages;

    public String autoDistr;
    public String autoDistrStr;

    public List<Category> itemsCategory;
    public String restaurantScore;
    public List<Food> topTen;
    public List<BranchRestaurant> viewListBean;

    public List<String> images;

    public float minCharge;

    public int bwic;

    public int promotionFlg;

    public List<Food> promotions;

    public int packageFeeType; // 打包费类型：1、按每份子订单计费，2、按每份菜品计费

    /**
     * setMealList and setMeal share the PackageDetail element type but are separate fields, so
     * filling one leaves the other null.
     */
    public List<PackageDetail> setMealList;

    public List<PackageDetail> setMeal;

    public float orderPackageFee; // 打包费

    public String licenseUrl;

    public String cardImg;

    public String rest;

    public String restId;

    public List<String> openTimes;

    public int deliveryTime; // 预计送餐时间(分钟)

    public int newFlg;

    public int fav;

    public String restaurantAreaID;

    public int deliveryArea;

    public long currentTime;  // 后台服务器时间戳

    public int happyHour; // 是否有进行中的快乐一小时，0，1

    public String location;

    /*商家的经纬度*/
    public double latitude;
    public double longitude;

    public RestaurantVideo restaurantVideo; // 餐厅推荐
    public String preOrderTime; // 预定时间
    /**
     * showFlag is an int code, while status above is a String, so the two are not interchangeable
     * when checking whether the shop is open.
     */
    public int showFlag;// 營業狀態 0-OK  1-Soon  2-Main/Closed

    public int isDelay; // 是否可以延迟配送，1=可以 0=不可以
    public String branchEn; // 当地语言店铺名
    public String branchCn; // 中文店铺名
    public String address; // 餐厅地址
    public String addressEn; // 餐厅地址（英文）
    public String addressCn; // 餐厅地址（中文）
    /**
     * cuisineId sits beside the plain cuisine name and its English and Chinese variants, and none
     * of these fields is derived from another.
     */
    public String cuisineId;
    public String cuisineEn; // 食物种类（英文）
    public String cuisineCn; // 食物种类（中文）

    public float deliveryFee; // 配送费

    //直营店：0   加盟店：1
    public int branchType;

    public int noFapiao;

    public String branch;

    public String restaurant_id;

  }
}
