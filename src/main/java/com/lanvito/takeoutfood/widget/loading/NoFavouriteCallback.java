/*
 * Empty-favourites view for LoadSir built from layout_no_favourite.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoFavouriteCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_favourite;
    }

    /**
     * Returning true consumes taps, so the reload listener never runs for this state.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
