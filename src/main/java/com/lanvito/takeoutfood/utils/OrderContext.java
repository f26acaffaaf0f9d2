/*
 * Process-wide static holder for the restaurant, branch, address, distance and order type of the
 * order being made. CartController.openMakeOrder sets the restaurant before starting
 * MakeOrderActivity, and every caller sees the same values.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.Restaurant;

public class OrderContext {
    public static Restaurant restaurant;
    public static Restaurant branch; // 分店
    public static String address;
    public static float distance;
    public static String orderType;

    public static void setBranch(Restaurant branch1) {
        branch = branch1;
    }

    public static void setRestaurant(Restaurant restaurant1) {
        restaurant = restaurant1;
    }

    public static String getAddress() {
        return address;
    }

    public static String getOrderType() {
        return orderType;
    }

    public static Restaurant getBranch() {
        return branch;
    }

    public static Restaurant getRestaurant() {
        return restaurant;
    }

    public static float getDistance() {
        return distance;
    }

    /**
     * The order type is "partnership" after this call and "" after clearOrderType; it is null
     * until either one runs.
     */
    public static void setPartnershipOrderType() {
        orderType = "partnership";
    }

    public static void setAddress(String address1) {
        address = address1;
    }

    public static void clearOrderType() {
        orderType = "";
    }

    public static void setDistance(float distance1) {
        distance = distance1;
    }

    /**
     * Leaves distance and orderType untouched, and sets address to "" rather than null.
     */
    public static void clear() {
        restaurant = null;
        branch = null;
        address = "";
    }
}
