/*
 * Click listener that makes a given LinearLayout visible. It keeps the MakeOrderLayoutListener
 * passed to it, but the click does not use it.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

class ShowLayoutClickListener implements View.OnClickListener {
    final MakeOrderLayoutListener layoutListener;
    final LinearLayout layout;
    ShowLayoutClickListener(final MakeOrderLayoutListener layoutListener, final LinearLayout layout) {
        this.layoutListener = layoutListener;
        this.layout = layout;
    }
    @Override
    public void onClick(View view) {
        layout.setVisibility(View.VISIBLE);
    }
}
