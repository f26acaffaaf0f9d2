/*
 * A chosen sub-item inside a cart set meal, given as a name and a count.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class PromoCartSubChoiceBean implements Serializable {

    public String name; //子菜品名字
    public int  buyNum; //子菜品数量
}
