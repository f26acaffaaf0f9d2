/*
 * A single no-argument callback invoked when something finishes.
 */
package com.lanvito.takeoutfood.listener;

public interface FinishListener {
    void onFinish();
}
