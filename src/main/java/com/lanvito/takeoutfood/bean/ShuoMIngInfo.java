/*
 * An icon and title pair, used as the element of PackageDetail.refundStatus.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * 退款说明或其他简介
 */
public class ShuoMIngInfo implements Serializable
{
    public String icon;
    public String title;
}
