/*
 * A single no-argument callback fired when some action happens.
 */
package com.lanvito.takeoutfood.listener;

public interface ActionListener {
    void onAction();
}
