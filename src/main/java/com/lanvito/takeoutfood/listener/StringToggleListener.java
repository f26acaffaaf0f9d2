/*
 * Callbacks for setting or clearing a string, each carrying a boolean flag.
 */
package com.lanvito.takeoutfood.listener;

public interface StringToggleListener {
    void onStringSet(String s,boolean flag);
    void onStringClear(String s,boolean flag);
}
