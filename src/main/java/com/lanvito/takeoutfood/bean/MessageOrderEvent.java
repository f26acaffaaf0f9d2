package com.lanvito.takeoutfood.bean;

/**
 * Has the same shape as MessageEvent plus an orderNo field. No constructor sets orderNo, so
 * callers assign it directly, and unset fields stay null, 0 or false.
 */
public class MessageOrderEvent {
    public String strMessage;
    public String orderNo;
    public int intMessage;
    public boolean isTrue;

    public MessageOrderEvent() {
    }

    public MessageOrderEvent(String strMessage, int intMessage) {
        this.strMessage = strMessage;
        this.intMessage = intMessage;
    }

    public MessageOrderEvent(String strMessage) {
        this.strMessage = strMessage;
    }

    public MessageOrderEvent(int intMessage) {
        this.intMessage = intMessage;
    }
    public MessageOrderEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }


}
