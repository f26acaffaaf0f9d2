package com.lanvito.takeoutfood.bean;

/**
 * The actions an online-shop order offers (the order detail's "button" list): a normal order can
 * be cancelled, a group order only bought again.
 */
public final class MessageType {
    public static final String Normal = "Normal";
    public static final String Group = "Group";

    private MessageType() {
    }
}
