/*
 * Records one chosen spec or attribute on an order item: its group name, chosen option name and
 * option id.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class OnLineSubSel implements Serializable{
    public String sub_item_name ;// 选择的类型 0为规格 1 为属性
    public String sub_item_choice_name;// 选择具体内容
    public String sub_item_choice_id ;
}
