/*
 * Event object carrying a string, an int or a boolean message.
 */
package com.lanvito.takeoutfood.bean;

public class ChangeTabEvent {
    public String strMessage;
    public int intMessage;
    public boolean isTrue;

    /**
     * Each constructor fills only its own arguments, and the other fields keep their defaults of
     * null, 0 and false.
     */
    public ChangeTabEvent(String strMessage, int intMessage) {
        this.strMessage = strMessage;
        this.intMessage = intMessage;
    }

    public ChangeTabEvent(String strMessage) {
        this.strMessage = strMessage;
    }

    public ChangeTabEvent(int intMessage) {
        this.intMessage = intMessage;
    }

    public ChangeTabEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public ChangeTabEvent() {
    }
}
