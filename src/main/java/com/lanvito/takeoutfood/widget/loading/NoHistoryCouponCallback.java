package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;

/**
 * Returns the same layout id as NoCouponCallback, so both show the same page.
 */
public class NoHistoryCouponCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 2131427774;
    }
}
