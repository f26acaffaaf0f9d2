/*
 * Handles the two buttons of an order dialog through the callback that opened it. The left button
 * turns the pay button off. The right button returns to MainActivity on the restaurant tab.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.widget.PublicDialog;

import org.greenrobot.eventbus.EventBus;

class OrderDialogListener extends PublicDialog.OnButtonClickListener {

    final OrderSubmitCallback2 holder;

    OrderDialogListener(OrderSubmitCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onLeftClick() {
        holder.activity.setPayButtonState(false);
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(holder.activity, MainActivity.class);
        intent.putExtra("TabName", "restuarantTab");
        // The refresh event is posted before the activity starts, so main data is marked for
        // refresh when the tab opens.
        EventBus.getDefault().post(new MessageEvent("refresh_main_data"));
        holder.activity.startActivity(intent);
    }

}
