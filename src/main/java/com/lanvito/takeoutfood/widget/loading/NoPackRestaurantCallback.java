/*
 * Empty-restaurant view for LoadSir that reuses layout_no_restaurant. Each of its overrides only
 * calls the Callback default.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoPackRestaurantCallback extends Callback {

    private static String mTips;


    @Override
    protected int onCreateView() {
        return R.layout.layout_no_restaurant;
    }


    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    /**
     * This only delegates, so whether the success view stays visible follows the Callback default.
     */
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }
}
