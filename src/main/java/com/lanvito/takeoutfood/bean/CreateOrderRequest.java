/*
 * Order-creation request wrapping an Order with an app type and a city id; language and platform
 * start preset.
 */
package com.lanvito.takeoutfood.bean;

public class CreateOrderRequest {

    public Order order;
    public int appType;
    public String cityId;
    public String language = "zh_CN";
    public String platform = "3";
}
