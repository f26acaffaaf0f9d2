/*
 * Empty movie-orders view for LoadSir built from layout_no_movies_order. Its lifecycle overrides
 * only call the Callback defaults; the one change in behaviour is that onReloadEvent returns true.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoMoviesOrderCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_movies_order;
    }

    /**
     * Returning true consumes taps, so the LoadSir reload listener is not called from this view.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }
}
