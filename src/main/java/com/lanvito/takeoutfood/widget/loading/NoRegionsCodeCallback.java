/*
 * No-region-code view for LoadSir built from layout_no_regions_code. setTips stores text in a
 * static field that getmTips returns and that every instance shares, and onDetach resets it to
 * null.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoRegionsCodeCallback extends Callback {

    public static void setTips(String mTips){
        NoRegionsCodeCallback.mTips = mTips;
    }


    private static String mTips;

    public String getmTips() {
        return mTips;
    }


    @Override
    protected int onCreateView() {
        return R.layout.layout_no_regions_code;
    }


    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    /**
     * Clearing the static text means a later showing gets no message unless setTips is called
     * again.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mTips = null;
    }


}
