/*
 * Sets the footer's editing flag when the field gains focus. Losing focus leaves the flag set, so
 * FooterKeyboardListener keeps toggling the bottom view afterwards.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

class MemoFooterFocusListener implements View.OnFocusChangeListener {
    final RestaurantMemoAdapter.MemoItemFooterView footerView;

    MemoFooterFocusListener(RestaurantMemoAdapter.MemoItemFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            footerView.editing = true;
        }
    }
}
