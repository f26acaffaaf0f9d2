/*
 * Empty-coupon view for LoadSir that only supplies the layout_no_coupon layout.
 */
package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoCouponCallback extends Callback{
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_coupon;
    }
}
