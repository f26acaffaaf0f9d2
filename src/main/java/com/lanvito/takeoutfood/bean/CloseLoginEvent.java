/*
 * Event object carrying an optional string, int or boolean message.
 */
package com.lanvito.takeoutfood.bean;

public class CloseLoginEvent {
    public String strMessage;
    public int intMessage;
    public boolean isTrue;

    /**
     * Each constructor sets only the fields it receives, so the others stay null, 0 or false.
     */
    public CloseLoginEvent(String strMessage, int intMessage) {
        this.strMessage = strMessage;
        this.intMessage = intMessage;
    }

    public CloseLoginEvent(String strMessage) {
        this.strMessage = strMessage;
    }

    public CloseLoginEvent(int intMessage) {
        this.intMessage = intMessage;
    }

    public CloseLoginEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public CloseLoginEvent() {
    }
}
