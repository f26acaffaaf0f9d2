package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

/**
 * Loading page, the default state of every LoadService until the data arrives.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * True stops a tap on the loading page from triggering reload.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
