/*
 * Sets up the custom layout of MakeOrderActivity's delivery-time picker. It disables the
 * scheduled-delivery radio when the restaurant's status equals the activity's preOrderStatus. It
 * then wires listeners for the now and scheduled radios, the time group, and the confirm and
 * dismiss buttons. Each listener is given this object to reach the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.lanvito.takeoutfood.R;

class MakeOrderLayoutListener implements CustomListener {

    final MakeOrderActivity activity;

    MakeOrderLayoutListener(MakeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final RadioButton radio_now = (RadioButton) v.findViewById(R.id.radio_now);
        RadioButton radio_pre = (RadioButton) v.findViewById(R.id.radio_pre);
        RadioGroup preTimeGroup = (RadioGroup) v.findViewById(R.id.preTimeGroup);
        // TextUtils.equals treats two nulls as equal, so a null status with a null preOrderStatus
        // also disables the scheduled option.
        if (TextUtils.equals(activity.restaurant.status, activity.preOrderStatus)) {
            radio_pre.setEnabled(false);
            radio_pre.setTextColor(activity.getResources().getColor(R.color.order_status_textcolor));
            // The disabled radio gets a status text color, the deliver-now icon on its left and no
            // button drawable, so no radio circle is drawn for it.
            Drawable drawableLeft = activity.getResources().getDrawable(R.drawable.deliver_now_icon);
            radio_pre.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            radio_pre.setButtonDrawable(null);
        } else {
            radio_pre.setEnabled(true);
        }
        final LinearLayout deliverTimeOptions = (LinearLayout) v.findViewById(R.id.deliver_time_options);
        // Both radios get click listeners over the same deliver_time_options layout, so the two
        // choices act on one shared options area.
        radio_now.setOnClickListener(new ShowLayoutClickListener(MakeOrderLayoutListener.this, deliverTimeOptions));
        radio_pre.setOnClickListener(new HideLayoutClickListener(this, deliverTimeOptions));
        preTimeGroup.setOnCheckedChangeListener(new PreTimeCheckedListener(this));
        TextView btnCommit = (TextView) v.findViewById(R.id.btn_commit);
        TextView btn_dismiss = (TextView) v.findViewById(R.id.btn_dismiss);
        // Confirm and dismiss are plain text views with click listeners, since the layout replaces
        // the picker's own buttons.
        btnCommit.setOnClickListener(new PickerConfirmListener(this));
        btn_dismiss.setOnClickListener(new PickerDismissListener(this));
    }
}
