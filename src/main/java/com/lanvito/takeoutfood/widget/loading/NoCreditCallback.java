package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class NoCreditCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 2131427748;
    }

    /**
     * Returning true swallows page taps, so the reload listener is never called.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
