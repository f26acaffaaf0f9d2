/*
 * Response to checking an order. It holds totals, the delivery fee and time, the restaurant, the
 * balance and deal price, happy-hour details, the customer and sherpa ids, the selected foods with
 * their transferred prices, the sherpa foods and the utensils.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Food;

import java.util.List;

public class CheckOrderResp extends BaseResp {

    public Data data;

    public static class Data {

        public String totalPrice;
        public String deliveryFee;    //原配送总费用
        public String deliveryTime;
        public String restName;
        public int banlance;
        public String dealPrice;
        public String branchId;
        public String delayTime;
        public int happyHour;
        public String happyHourDescription;

        public String customerId;
        public String sherpaId;
        public List<SelectedFood> foods;//转单价格
        public List<Food> sherpaFoods;
        public Utensils utensils;
    }
}
