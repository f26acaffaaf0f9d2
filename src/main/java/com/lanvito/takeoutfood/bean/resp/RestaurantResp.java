/*
 * Carries the restaurant list response: ints x and y, an Address, three Restaurant lists (adv,
 * rests, online) and an int happyHour.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Restaurant;

import java.util.List;

/*
 * 类说明：获取餐厅数据返回实体类
 */
public class RestaurantResp extends BaseResp {
    public Data data;

    public static class Data {
        public int x;
        public int y;
        public Address address;
        public List<Restaurant> adv;
        public List<Restaurant> rests;
        public List<Restaurant> online;
        public int happyHour;
    }
}
