package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;

/**
 * onReloadEvent is not overridden, so a tap on this page reaches the reload listener.
 */
public class NoMessageCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 2131427781;
    }
}
