/*
 * No-network view for LoadSir that only supplies the layout_no_network layout.
 */
package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoNetworkCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_network;
    }
}
