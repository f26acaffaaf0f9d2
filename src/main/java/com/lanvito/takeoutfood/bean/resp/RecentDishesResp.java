/*
 * Holds two lists of item and category id pairs, one under order and one under subOrder. The ids
 * are Integer and may be null.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RecentDishesResp  extends BaseResp {

  public DataBean data;

  public static class DataBean {

    public List<RecentDishes> order;
    public List<RecentDishes> subOrder;

    public static class RecentDishes implements Serializable {
      public Integer itemId;
      public Integer categoryId;
    }

  }
}
