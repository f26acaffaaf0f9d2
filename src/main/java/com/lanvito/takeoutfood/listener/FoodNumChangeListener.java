/*
 * No-argument callback signalling that a food quantity has changed.
 */
package com.lanvito.takeoutfood.listener;

public interface FoodNumChangeListener {
    void FoodNumChange();
}
