/*
 * Event carrying a target fragment name plus a string and an int message.
 */
package com.lanvito.takeoutfood.bean;

public class SwitchFragmentEvent {

    public String strMessage, switchFragmentName;
    public int intMessage;
}
