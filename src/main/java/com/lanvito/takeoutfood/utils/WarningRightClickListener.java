/*
 * Runs when the right button of the first warning dialog is pressed: it searches the same response
 * again for a second warning and shows it, or calls the original listener when there is none. The
 * second dialog's right button goes through RightClickCallback, so at most two warnings appear
 * before the listener runs.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class WarningRightClickListener extends PublicDialog.OnButtonClickListener {
    final WarningCallback owner;
    final WarningResp resp;
    final Warning warning;

    WarningRightClickListener(WarningCallback warningCallback, WarningResp warningResp, Warning warning) {
        this.owner = warningCallback;
        this.resp = warningResp;
        this.warning = warning;
    }

    @Override
    public void onRightClick() {
        // For example, with the current code 2, data codes [2, 3] and [3, 1] show warning 3, while
        // [2, 1] show nothing and report directly. resp.data is non-null here because
        // WarningCallback only builds this listener inside its null check.
        Iterator<Warning> it = this.resp.data.iterator();
        // 第一条有描述、code不为1且与当前警告不同的警告会继续弹窗
        outer:
        while (true) {
            Warning next = null;
            while (it.hasNext()) {
                next = it.next();
                if (TextUtils.isEmpty(next.waringDesc)) {
                    // continue outer resets next to null, so a skipped last entry leaves next null
                    // and leads to reporting.
                    continue outer;
                }
                // Codes are compared rather than objects, so another warning that shares the
                // current code is skipped too.
                if (next.waringCode == 1 || this.warning.waringCode == next.waringCode) {
                    continue outer;
                }
                break;
            }
            if (next != null) {
                String cancel = this.owner.context.getString(R.string.cancel);
                String confirm = next.waringCode == 3 ? this.owner.context.getString(R.string.to_bind) : cancel;
                DialogUtils.showPublicDialogWithGravity((Activity) this.owner.context, next.waringDesc, this.owner.context.getString(R.string.txt_warning), confirm, new RightClickCallback(this), 17);
                return;
            }
            this.owner.callback.onResult(this.owner.extra);
            return;
        }
    }

    @Override
    public void onLeftClick() {
    }
}
