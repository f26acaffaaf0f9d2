/*
 * Image link pair in which src holds the image source and href holds the link target.
 */
package com.lanvito.takeoutfood.bean;

public class DicoverImage {

    public String src;
    public String href;
}
