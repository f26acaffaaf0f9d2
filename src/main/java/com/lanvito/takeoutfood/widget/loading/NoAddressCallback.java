/*
 * Empty-address view for LoadSir that offers a way to add one. Tapping rl_add_new_address logs two
 * analytics events and opens AddressFromMapActivity with the boolean extra address set to true.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AddressFromMapActivity;
import com.umeng.analytics.MobclickAgent;

public class NoAddressCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_address;
    }

    @Override
    protected void onViewCreate(final Context context, View view) {
        super.onViewCreate(context, view);
        RelativeLayout rlAddNewAddress = (RelativeLayout)view.findViewById(R.id.rl_add_new_address);
        rlAddNewAddress.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                /*友盟埋点事件*/
                MobclickAgent.onEvent(context.getApplicationContext(), "AddNewAddress");
                MobclickAgent.onEvent(context.getApplicationContext(), "MyAddress_AddNew");


                Intent intent = new Intent(context, AddressFromMapActivity.class);
                intent.putExtra("address",true);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Returning true marks the tap as handled, so the LoadSir reload listener is not called for
     * this state.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
