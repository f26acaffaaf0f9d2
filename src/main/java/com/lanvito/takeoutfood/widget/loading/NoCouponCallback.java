package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;

/**
 * Returns the same layout id as NoHistoryCouponCallback, so both show the same page.
 */
public class NoCouponCallback extends Callback{
    @Override
    protected int onCreateView() {
        return 2131427774;
    }
}
