/*
 * A user profile: ids, name, contacts, avatar, a card object, address strings, settings,
 * notification list, region code and saved memos.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    public String customerId; // 会员卡号，用户没有登录
    public String fullName;
    public String mobile;
    public String e_mobile;
    public String mail;
	public String avatar;
    public MasterCard masterCard; //比儿卡
    public List<String> address;
    public String foodSet;
    public String restSet;
    public List<String> orderNotify;
    public String regionsCode;
    public String user_open_id;
    public List<RestMemo> restMemo;
}
