package com.lanvito.takeoutfood.listener;

/**
 * Marks a page that lists orders (the set-meal orders page); its answers come through the list's
 * own listeners.
 */
public interface OrderListListener {
}
