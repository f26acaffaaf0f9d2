/*
 * Click handler that hides the layout it was built with using GONE, so the layout also gives up
 * its space in the parent.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

class HideLayoutClickListener implements View.OnClickListener {
    final MakeOrderLayoutListener owner;
    final LinearLayout layout;

    HideLayoutClickListener(MakeOrderLayoutListener makeOrderLayoutListener, LinearLayout linearLayout) {
        owner = makeOrderLayoutListener;
        layout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}
