/*
 * Single-field holder for a promotion flag string.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class RedDotMessage implements Serializable {
    public String newFlg; // 0没有优惠。1有优惠
}
