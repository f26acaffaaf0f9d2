/*
 * Error-state view for LoadSir built from layout_load_error. Text given to setTips replaces the
 * tx_err label when the view attaches and is cleared on detach, so each message covers one showing
 * only.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class ErrorCallback extends Callback {

    //网络报错时显示的文字
    private static String mTips;



    public static void setTips(String mTips) {
        ErrorCallback.mTips = mTips;
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_error;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context,view);
        TextView txTips = (TextView) view.findViewById(R.id.tx_err);
        // Null or empty tips leave the layout's own text in place.
        if (!TextUtils.isEmpty(mTips)){
            txTips.setText(mTips);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mTips = null;
    }
}
