/*
 * Shows download progress in the about page's progress dialog: opens it on the first update, sets
 * the reported percent, and closes it when progress reports finished or an error arrives.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.libs.progressmanager.ProgressInfo;
import com.lanvito.takeoutfood.libs.progressmanager.ProgressListener;

class DownloadProgressListener implements ProgressListener {
    final AboutLanvitoActvity activity;

    DownloadProgressListener(AboutLanvitoActvity aboutLanvitoActvity) {
        activity = aboutLanvitoActvity;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // The isShowing check stops repeated updates from calling show again.
        if (!activity.downDialog.isShowing()) {
            activity.downDialog.show();
        }
        int progress = progressInfo.getPercent();
        activity.downDialog.setProgress(progress);
        if (progressInfo.isFinish()) {
            //完成
            activity.downDialog.dismiss();
        }
    }

    @Override
    public void onError(long id, Exception e) {
        if (activity.downDialog.isShowing()) {
            activity.downDialog.dismiss();
        }
    }
}
