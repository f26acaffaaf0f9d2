package com.lanvito.takeoutfood.bean;

/**
 * 暴雨延时报警的内容
 * {"delayTime":20,"delayType":"weather","waringCode":3,"waringDesc":"订单不支持取消，预计送达时间延迟 <20 分钟"}
 * delayType
 *  weather 天气因素,暴雨
 *  spoilable 易变质的
 */
public class Warning {

    public int waringCode;    //0表示没有预警，1表示可取消订单，2表示不支持取消订单，3表示1.5小时以内都不可取消订单，4表展示delayTime
    public String delayType;
    /**
     * Held as a String, although the sample JSON above gives a number.
     */
    public String delayTime;
    public String waringDesc;   //提示内容
}
