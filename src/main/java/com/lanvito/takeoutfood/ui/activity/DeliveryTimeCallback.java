/*
 * Handles the delivery time list for placing an order. On errorCode 0 the list is stored on the
 * activity. An empty list for a restaurant in pre-order status raises a one-button dialog, while a
 * non-empty list rebuilds the picker data. Any other errorCode is ignored.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.DeliveryTimeResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class DeliveryTimeCallback extends ResponseObserver<DeliveryTimeResp> {
    final MakeOrderActivity activity;

    DeliveryTimeCallback(MakeOrderActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;

    }

    public void onSuccess(final DeliveryTimeResp respondeliveryTimeBean) {
        if (respondeliveryTimeBean.errorCode == 0) {

            activity.deliveryTimes = respondeliveryTimeBean.data;
            // An empty list outside pre-order status does nothing more, leaving option1 and
            // options2Items as they were.
            if (LocaleUtils.isEmptyList(activity.deliveryTimes)) {//空态.
                if (TextUtils.equals(activity.restaurant.status, activity.preOrderStatus)) {//预定.
                    String[] itemTexts = new String[]{activity.getString(R.string.order_again_btn)};

                    // The dialog's click goes to DeliveryTimeDialogClickListener, which reloads
                    // payment methods.
                    BuilderDialog dialog = new BuilderDialog.Builder(activity).setMessage(activity.getString(R.string.preorder_subsc_dialog_msg)).setItemBtnTexts(itemTexts).setOnDialogOnclick(new DeliveryTimeDialogClickListener(this)).build();

                    dialog.showDialog();
                }
            } else {
                // Both lists are cleared and refilled together, skipping null entries, so option1
                // and options2Items stay index-aligned.
                activity.option1.clear();
                activity.options2Items.clear();
                for (DeliveryTimeResp.DataTime dataTime : activity.deliveryTimes) {
                    if (dataTime != null) {
                        activity.option1.add(dataTime);
                        activity.options2Items.add(dataTime.time);
                    }
                }
            }
        }
    }
}
