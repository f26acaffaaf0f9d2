/*
 * Request body that sends the food and restaurant preference settings plus the list of order
 * notification channels.
 */
package com.lanvito.takeoutfood.bean.request;

import java.util.List;

/**
 * 饮食偏好返回去的数据
 */

public class PreferencesRequest  {
    public String foodSet;    //不忌口
    public String restSet;   //随意
    public List<String> orderNotify;   // 用于手机通知（"push"）和短信通知（"msg"）（两个都要值的话就有两个字符 例如{"orderNotify":["msg","push"]}），   不需要消息提示则请传递空数组{"orderNotify":[]}”
}
