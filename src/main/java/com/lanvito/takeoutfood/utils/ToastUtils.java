/*
 * Shows short messages in one shared custom toast built from layout_toast. The first show creates
 * the Toast with the inflated layout and the duration passed at that time. Later calls only
 * replace the text in that same toast and show it again, so the first duration applies to every
 * later message.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;

public class ToastUtils {
    private static Toast toast;
    private static TextView tv_hint;
    private static final View layout;
    private static Context context=LanvitoApplication.getAppContext();
    
    static {
        // Inflated once, when the class loads, from the application context. LanvitoApplication
        // must already provide that context by then.
        layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
    }

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            show(msg, Toast.LENGTH_SHORT);
        }

    }

    public static void show(int msgRes) {
        // A resource id of 0 shows nothing; otherwise the string is resolved and shown for the
        // short duration.
        if (msgRes != 0) {
            Resources res = LanvitoApplication.getAppContext().getApplicationContext().getResources();
            show(res.getString(msgRes), Toast.LENGTH_SHORT);
        }

    }

    public static void show(String msg, int duration) {
        try {
            if(toast==null) {
                toast = new Toast(context);
                tv_hint = layout.findViewById(R.id.content);
                tv_hint.setText(msg);
                toast.setView(layout);
                toast.setDuration(duration);
            }else{
                tv_hint = toast.getView().findViewById(R.id.content);
                tv_hint.setText(msg);
            }
            toast.show();
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
        }
    }
}
