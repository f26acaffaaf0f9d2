/*
 * Mirrors download progress into MainActivity's downDialog. Each progress callback shows the
 * dialog if it is hidden, sets it to the reported percent, and dismisses it once the transfer
 * reports finished. An error only closes the dialog if it is open.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.libs.progressmanager.ProgressInfo;
import com.lanvito.takeoutfood.libs.progressmanager.ProgressListener;

class MainDownloadListener implements ProgressListener {
    final MainActivity activity;

    MainDownloadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // Because the dialog is shown lazily here, it appears with the first update, and any
        // update after a dismissal would show it again.
        if (!this.activity.downDialog.isShowing()) {
            this.activity.downDialog.show();
        }
        int progress = progressInfo.getPercent();
        this.activity.downDialog.setProgress(progress);
        boolean finished = progressInfo.isFinish();
        if (finished) {
            this.activity.downDialog.dismiss();
        }
    }

    @Override
    public void onError(long j, Exception e) {
        if (this.activity.downDialog.isShowing()) {
            this.activity.downDialog.dismiss();
        }
    }
}
