package com.lanvito.takeoutfood.bean;

public class ExtraParams {

    public String img;
    /**
     * Defaults to false when never set; img stays null likewise.
     */
    public boolean validity;
}
