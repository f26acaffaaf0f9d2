/*
 * Reacts to a pick in MakeOrderActivity's delivery-time picker. For a scheduled time it caches the
 * chosen indexes and builds both the shown label and preData from the date list and the per-date
 * time lists; otherwise it shows the immediate-delivery text. Both paths then refresh promotions
 * and log an analytics event.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lanvito.takeoutfood.R;
import com.umeng.analytics.MobclickAgent;

class DeliveryTimeSelectListener implements OnOptionsSelectListener {

    final MakeOrderActivity activity;

    DeliveryTimeSelectListener(MakeOrderActivity makeOrderActivity) {
        activity = makeOrderActivity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        if (activity.isPreTimeSelect) {
            activity.chacheOp1 = option1;
            activity.chacheOp2 = option2;
            // option1 holds the dates and options2Items one list of time slots per date, so
            // option2 indexes the chosen date's list; e.g. option1=1, option2=0 takes the first
            // slot of the second date.
            String time = activity.options2Items.get(option1).get(option2);
            String name =
                    activity.option1.get(option1).getPickerViewText() + " " + time +
                            activity.getResources().getText(R.string.delivery_time);
            // preData joins the date's raw date field, not its picker label, with the slot, so it
            // can differ from the text shown.
            activity.preData = activity.option1.get(option1).date + " " + time;
            activity.itemDeliverTime.setText(name);
        } else {
            activity.itemDeliverTime.setText(activity.buildDeliveryTimeText());
        }
        activity.refreshPromo(true);
        MobclickAgent.onEvent(activity, "PlaceOrderDeliveryTimeClickNow");
    }
}
