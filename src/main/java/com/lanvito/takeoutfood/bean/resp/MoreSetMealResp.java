/*
 * Holds set-meal entries under data.list with store, brand, name, picture, distance and two
 * prices. dist and storeId are Integer and may be null, while the float prices read 0 when unset.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

public class MoreSetMealResp extends BaseResp {
  public DataBean data;

  public static class DataBean {
    public List<ListBean> list;

    public static class ListBean {
      public String addressDetail;
      public String brandName;
      public Integer dist;
      public String name;
      public float originalPrice;
      public String picture;
      public float price;
      public String setMealId;
      public Integer storeId;
    }
  }
}
