/*
 * Extends BaseResp with data as an ArrayList of OrderInfo entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.OrderInfo;

import java.util.ArrayList;

public class OrderListResp extends BaseResp {

  public ArrayList<OrderInfo> data;

}
