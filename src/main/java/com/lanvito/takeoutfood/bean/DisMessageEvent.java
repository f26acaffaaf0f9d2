/*
 * Event carrying a single int id; the no-argument constructor leaves MessageId at 0, and
 * getMessageId returns it.
 */
package com.lanvito.takeoutfood.bean;

public class DisMessageEvent {

    public int MessageId;

    public DisMessageEvent() {
    }

    public int getMessageId() {
        return MessageId;
    }

    public DisMessageEvent(int messageId) {
        MessageId = messageId;
    }
}
