/*
 * Pairs a display name with an int type code, both set by the constructor.
 */
package com.lanvito.takeoutfood.bean;

public class SearchType {


    public String Name;

    public int type;

    public SearchType(String result,int t)
    {
        Name = result;
        type =t;
    }
}
