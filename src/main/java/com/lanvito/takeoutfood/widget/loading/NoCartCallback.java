/*
 * Empty-cart view for LoadSir. Its ord_btn_new_restaurant button opens MainActivity with the
 * TabName extra set to restuarantTab, and other taps on the view are consumed rather than
 * reloading.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

public class NoCartCallback extends Callback {
    private Context context;
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_cart;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        View btnNewRestaurant = view.findViewById(R.id.ord_btn_new_restaurant);
        btnNewRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built and started from the application context, not from the
                // context passed to onViewCreate.
                Intent gotoRestaurant = new Intent(LanvitoApplication.getAppContext(), MainActivity.class);
                gotoRestaurant.putExtra("TabName","restuarantTab");
                // An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // needed to start the activity from it.
                gotoRestaurant.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LanvitoApplication.getAppContext().startActivity(gotoRestaurant);
            }
        });

    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
