/*
 * Extends BaseResp with data as a list of OrderListBean entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.OrderListBean;

import java.util.List;

public class NewOrderListResp extends BaseResp {

  public List<OrderListBean> data;
}
