/*
 * Handles a warning response before an action goes ahead: it shows the first meaningful warning in
 * a dialog or, when there is none, calls the listener with extra straight away. Pressing the
 * dialog's right button passes control to WarningRightClickListener, which may show one more
 * warning before reporting. A non-zero errorCode only shows the server message as a toast and does
 * not call the listener.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;

import java.util.Iterator;

class WarningCallback extends ResponseObserver<WarningResp> {
    final Context context;
    final DialogUtils.OnResultListener callback;
    final String extra;
    WarningCallback(Context context, DialogUtils.OnResultListener callback, String extra) {
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public void onSuccess(WarningResp warningResp) {
        if (warningResp.errorCode != 0) {
            Toast.makeText(context, warningResp.message, Toast.LENGTH_SHORT).show();
            return;
        }
        Warning found = null;
        if (warningResp.data != null) {
            Iterator<Warning> it = warningResp.data.iterator();
            // Skips entries with an empty description and those with code 1; for example, codes
            // [1, 3] pick 3, and [1] picks none.
            while (true) {
                if (it.hasNext()) {
                    Warning next = it.next();
                    if (!TextUtils.isEmpty(next.waringDesc)) {
                        if (next.waringCode == 1) {
                            continue;
                        } else {
                            found = next;
                            break;
                        }
                    }
                }
                else {
                    break;
                }
            }
            if (found != null) {
                String cancel = context.getString(R.string.cancel);
                // Code 3 labels the right button to_bind and any other code labels it cancel;
                // pressing it moves on in both cases.
                String confirm = found.waringCode == 3 ? context.getString(R.string.to_bind) : cancel;
                // The context is cast to Activity, so this callback must be built with one.
                DialogUtils.showPublicDialogWithGravity((Activity) this.context, found.waringDesc, context.getString(R.string.txt_warning), confirm, new WarningRightClickListener(this,warningResp,found), 17);
            }

        }
        if (found == null) {
            this.callback.onResult(this.extra);
        }
    }

    @Override
    public void onFail(Throwable error) {
        super.onFail(error);
    }
}
