/*
 * Serializable shipping record. It holds the express company, number and flow, the order id,
 * tracking status entries with name, context and time, the foods as PromoCartBean entries, and a
 * list of item ids.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PromoCartBean;

import java.io.Serializable;
import java.util.List;

public class ExpressBean implements Serializable {

    public String expressFlow;
    public String expressNumber;
    public String expressCompany;
    public String orderId;
    public List<ExpressStatusBean> expressStatus;
    public List<PromoCartBean> foods;
    public List<String> items;  //物品id

    public static class ExpressStatusBean implements Serializable {

        public String name;
        public String context;
        public String time;
    }
}
