/*
 * Carries an order's prices, fees, timing text, restaurant name, food lists and balance in data. A
 * Utensil appears both at the top level and inside DataBean as separate fields, so a reader must
 * check which of the two the response fills.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Utensil;

import java.util.List;

public class OrderAgainResp extends BaseResp {

  public DataBean data;

  public Utensil utensils;

    public static class DataBean {

      public Utensil utensils;
      public int happyHour;
      public float totalPrice;
      public float dealPrice;
      /**
       * deliveryFee is an int here, while totalPrice and dealPrice are floats.
       */
      public int deliveryFee;
      public String afterPayment;
      public String afterPaymentDescription;
      public String branchId;
      public String customerId;
      public String delayTime;
      public String deliveryTime;
      public String restName;
      public List<Food> foods;
      public float banlance;
      public int cardCategoryType;
      public String happyHourDescription;
      public String sherpaId;
      public String csrBranchId;

      public List<Food>  sherpaFoods;
  }
}
