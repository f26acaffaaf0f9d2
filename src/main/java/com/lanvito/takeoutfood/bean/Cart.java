/*
 * Serializable snapshot of a shopping cart for one branch: customer and branch ids, float price
 * totals and fees, foods, full-reduction activities, and many integer status flags. Several
 * delivery-side values exist twice, once for the cart itself and once as a sherpa-prefixed
 * counterpart: minimum spend, package fee and its type, the reduction list, the foods and the
 * cross-river flag. No field has a default, so the lists and utensils stay null until they are
 * set.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.ActiviteResp;

import java.io.Serializable;
import java.util.List;

public class Cart implements Serializable {
    public String customerId;
    public int branchType;
    public String branchId;
    public String restName;
    public String branchName;
    public float minConsumption;
    public float totalPrice;
    public float deliveryFee;//配送费
    public List<Food> foods;
    public String deliveryTime;
    public int showFlag;
    public float banlance; //账户余额
    public List<ActiviteResp.Activite> preferential;  //满减活动
    public int addOnItem;
    public int autoDistr;
    public float dealPrice;
    public int cartType;
    public String delayTime;
    public int cardCategoryType;  //餐券类型 1-市民卡（之前餐券）2-学生餐卡
    public int happyHour;
    public String happyHourDescription;
    public int noFapiao;
    public String afterPayment;
    public String afterPaymentDescription;
    public int crossRiver;  //为0就是商家识别码与用户所在区域一致，1：不一致

    /**
     * The cart keeps two package fees side by side. This one comes from the order and
     * total_box_price comes from the cart, so code that reads a package fee must pick the source
     * it needs.
     */
    public float order_package_fee; //  取自订单 打包费
    public float total_box_price;  // 取自 购物车  打包费
    public int package_fee_type;
    public float minConsumptionSherpa;  //配送最低消费
    public float sherpa_order_package_fee;  //配送打包费
    public List<ActiviteResp.Activite> preferentialSherpa;  //配送满减活动
    public List<Food> sherpaFoods;
    public List<String> errorItems;
    public Utensil utensils;          //Order 里的筷子 外卖为0默认0;自取为0默认1 堂食 默认1
    public String csrBranchId;
    public String sherpaName;
    public int sherpa_package_fee_type;
    public int sherpaCrossRiver;
    public String message;
    public String sherpaId;      //sherpaid
    public String branchStatus;      //店铺状态
}
