/*
 * Does not extend BaseResp. It declares errorCode and message itself, plus a data block with the
 * order number, code, transaction and error items.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Transaction;

import java.util.List;

public class OrderSubmitResp {
  public String errorCode;
  public String message;
  public Data data;

  public static class Data {
    public List<String> errorItems;
    public String bwic;
    public Transaction transaction;
    public int minCharge;
    public String orderNo;
    public int orderCode;
  }
}
