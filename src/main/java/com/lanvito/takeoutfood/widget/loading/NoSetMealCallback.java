/*
 * No-set-meal view for LoadSir built from layout_no_set_meal. A static message passed to setTips
 * is shared across instances. On attach a non-empty message goes into tx_err, and on detach it
 * becomes null, so callers set it before every showing.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoSetMealCallback extends Callback {

    public static void setTips(String mTips){
        NoSetMealCallback.mTips = mTips;
    }


    private static String mTips;

    public String getmTips() {
        return mTips;
    }



    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // The local shadows the field but reads the same static value.
        String mTips = getmTips();
        if (!TextUtils.isEmpty(mTips)) {
            TextView txTips = (TextView) view.findViewById(R.id.tx_err);
            txTips.setText(NoSetMealCallback.mTips);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mTips = null;
    }


    @Override
    protected int onCreateView() {
        return R.layout.layout_no_set_meal;
    }
}
