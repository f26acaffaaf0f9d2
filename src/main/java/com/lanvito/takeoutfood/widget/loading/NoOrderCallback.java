/*
 * Empty-orders view for LoadSir. Its ord_btn_new_restaurant button switches MainActivity to the
 * restuarantTab tab.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

public class NoOrderCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_order;
    }

    @Override
    protected void onViewCreate(final Context context, View view) {
        super.onViewCreate(context, view);

        view.findViewById(R.id.ord_btn_new_restaurant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).switchTab("restuarantTab");
            }
        });
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
