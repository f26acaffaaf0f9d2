/*
 * Turns the translate switch into the fragment's translate flag, 1 when checked and 0 when not. It
 * then reloads products from page 0 with loadProducts(false), so the list reflects the new setting
 * from its first page.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.widget.CompoundButton;

class TranslateCheckListener implements CompoundButton.OnCheckedChangeListener {

    final OnlineSearchFragment fragment;

    TranslateCheckListener(OnlineSearchFragment onlineSearchFragment) {
        this.fragment = onlineSearchFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.translate = 1;
        } else {
            this.fragment.translate = 0;
        }
        this.fragment.currentPage = 0;
        this.fragment.loadProducts(false);
    }
}
