package com.lanvito.takeoutfood.bean;

/**
 * A small event object carrying a string, an int and/or a boolean. Each constructor sets only its
 * own arguments and leaves the rest at null, 0 or false.
 */
public class MessageEvent {
    public String strMessage;
    public int intMessage;
    public boolean isTrue;

    public MessageEvent() {
    }

    public MessageEvent(String strMessage, int intMessage) {
        this.strMessage = strMessage;
        this.intMessage = intMessage;
    }

    public MessageEvent(String strMessage) {
        this.strMessage = strMessage;
    }

    public MessageEvent(int intMessage) {
        this.intMessage = intMessage;
    }
    public MessageEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }


}
