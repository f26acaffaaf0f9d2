/*
 * One cart promotion: a type code, a name, the amount cut and the limit on that cut.
 */
package com.lanvito.takeoutfood.bean;

public class ResCartPromo {
    public int promoType;
    public String promoName;
    public float cutMonkey;
    public float cutMonkeyLimit;
}
