/*
 * Holds a happy-hour window: start and end times, a description, the original goods total and the
 * discount amount.
 */
package com.lanvito.takeoutfood.bean;

public class HappyHour {
      public int state;
      public float productTotalPrice;// 商品原价
      public String stime;// 开始时间
      public String etime;// 结束时间
      public String happyDescribe;// 描述
      public float happyHourAmount; // 优惠值
}
