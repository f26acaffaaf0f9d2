/*
 * Pairs a coordinate string with a long time value held in currentLimit.
 */
package com.lanvito.takeoutfood.bean;

public class AddressTimeOut {

    public String location;//纬度、精度
    public long currentLimit;//当前时间
}
