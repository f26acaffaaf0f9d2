package com.lanvito.takeoutfood.bean;

public class MoviesOrderInfo  {


    /**
     * orderStatus : 1
     * movies : Spark: A Space Tail.mp4
     * orderTime : 2017-12-19 11:36
     * orderNo : IP20171219120001
     * serverDateTime : 2017-12-19 11:34
     */

    public String orderStatus;
    public String movies;
    public String rest;
    public String orderTime;
    public String orderNo;
    public String serverDateTime;
    public String moviesAddress;
    public int payStatus; //0 不是已支付 1已支付
}
