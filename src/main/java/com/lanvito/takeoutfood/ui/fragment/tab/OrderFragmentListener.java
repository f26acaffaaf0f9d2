/*
 * Adapts StringToggleListener to OrderFragment: onStringSet passes the key to confirmOrder and
 * ignores status, while onStringClear does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.StringToggleListener;

class OrderFragmentListener implements StringToggleListener {
    final OrderFragment fragment;

    OrderFragmentListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringClear(String key, boolean status) {
    }

    @Override
    public void onStringSet(String key, boolean status) {
        fragment.confirmOrder(key);
    }
}
