/*
 * One purchase-notes entry of a package, as an info text and a tips text.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * 购买须知
 */
public class PackageBuyNotes implements Serializable{
    public String info;
    public String tips;
}
