/*
 * Click listener that closes the order success screen by finishing its activity, without setting a
 * result.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class OrderSuccessCloseListener implements View.OnClickListener {
    final OrderSuccessActivity activity;

     OrderSuccessCloseListener(final OrderSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.finish();
    }
}
