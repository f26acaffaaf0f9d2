package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * A contact person of an address: name and up to two phone numbers. Serializable because Address
 * holds a list of them.
 */
public class Recipient implements Serializable {
    public String recipientId; //联系人id
    public String addrId; //地址id
    public String name; //联系人姓名
    public String number1; //电话1
    public String number2; //电话2
    public String captcha; //验证码
    public int selectSize; //列表中被选中的位置
}
