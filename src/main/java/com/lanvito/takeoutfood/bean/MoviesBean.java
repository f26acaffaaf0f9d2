package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * Holds one movie ticket order: order numbers, restaurant, cinema and movie names, city, seat
 * count, status and several time values.
 */
public class MoviesBean implements Serializable {


    /**
     * nowTime : 2022-06-17 17:24:49
     * orderNo : TL20212019100193
     * movieTime : 7/17/2022 24:18
     * restaurantId : 289023
     * dBeginTime : 2022-06-17 17:18:32
     * orderStatus : 3
     * orderStatusDesc :
     * iSeatCount : 3
     * is_already_submit : 1
     * sMovieName : Minions
     * cityId : 10
     * epiaoOrderNo : ChangeMemberOrder202202033130
     * dEndBuyDate : 1656103299
     */

    public String nowTime;
    public String orderNo;
    public String movieTime;
    public String restaurantId;
    public String dBeginTime;
    public int orderStatus;
    public String orderStatusDesc;
    public int iSeatCount;
    public int is_already_submit;
    public String sMovieName;
    public String sCinemaName;
    public int cityId;
    public String epiaoOrderNo;
    /**
     * An int rather than a String like the other time fields, so it holds a plain number instead
     * of formatted text.
     */
    public int dEndBuyDate;
}
