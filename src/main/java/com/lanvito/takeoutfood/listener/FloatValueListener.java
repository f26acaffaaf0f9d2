/*
 * Callback that receives the new float value each time it changes.
 */
package com.lanvito.takeoutfood.listener;

public interface FloatValueListener {
    void onValueChanged(float value);
}
