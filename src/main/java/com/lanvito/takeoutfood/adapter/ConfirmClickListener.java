/*
 * Dialog button listener that opens the restaurant detail for the bean and position held by the
 * wrapped listener's holder when the right button is pressed, while the left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ConfirmClickListener extends PublicDialog.OnButtonClickListener {

    ConfirmClickListener(WarningNextListener listener) {
        this.listener = listener;
    }

    final WarningNextListener listener;

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        listener.holder.adapter.openRestaurantDetail(listener.holder.bean, listener.holder.position);
    }

}
