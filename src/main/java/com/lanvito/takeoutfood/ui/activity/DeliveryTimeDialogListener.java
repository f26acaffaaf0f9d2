/*
 * Handles MakeOrderActivity's delivery-time dialog. The right button logs an analytics event and
 * opens the linkage time picker. The left button fills the delivery-time item with the activity's
 * built text, logs a different event and refreshes promotions with the flag true.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

class DeliveryTimeDialogListener extends PublicDialog.OnButtonClickListener {
    final MakeOrderActivity activity;

    DeliveryTimeDialogListener(MakeOrderActivity makeOrderActivity) {
        this.activity = makeOrderActivity;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onRightClick() {
        MobclickAgent.onEvent(this.activity, "PlaceOrderDeliveryTimeClickPre");
        this.activity.onLinkagePicker();
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onLeftClick() {
        this.activity.itemDeliverTime.setText(this.activity.buildDeliveryTimeText());
        MobclickAgent.onEvent(this.activity, "PlaceOrderDeliveryTimeClickNow");
        this.activity.refreshPromo(true);
    }
}
