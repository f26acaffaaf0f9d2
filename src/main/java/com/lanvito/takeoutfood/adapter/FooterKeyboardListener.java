/*
 * Global-layout callback that, after MemoFooterFocusListener has set editing, shows the footer's
 * bottom view while the keyboard is up and hides it while the keyboard is down.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lanvito.takeoutfood.utils.KeyboardUtils;

class FooterKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RestaurantMemoAdapter.MemoItemFooterView footerView;

    FooterKeyboardListener(RestaurantMemoAdapter.MemoItemFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void onGlobalLayout() {
        if (footerView.editing) {
            if (KeyboardUtils.isKeyboardShown(footerView.editText.getRootView())) {
                footerView.mbottom_view.setVisibility(View.VISIBLE);
            } else {
                footerView.mbottom_view.setVisibility(View.GONE);
            }
        }
    }
}
