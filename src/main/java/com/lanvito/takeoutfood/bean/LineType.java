/*
 * Int codes for a row's position in a list: middle, first, last, or the only row.
 */
package com.lanvito.takeoutfood.bean;

public class LineType {
    public static final int NORMAL = 0;//不是第一行也不是最后一行
    public static final int BEGIN = 1;//第一行
    public static final int END = 2;//最后一行
    public static final int ONLYONE = 3;//就这一个
}
