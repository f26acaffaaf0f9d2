/*
 * Click listener that holds everything a share needs and, on each click, passes it with the
 * clicked view to DialogUtils.shareMiniProgramToFriend. The values are fixed at construction, so
 * every click shares the same title, content, url, bitmap and dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ShareHelper callback;
    private final String title;
    private final String content;
    private final String url;
    private final Bitmap bitmap;
    private final Dialog dialog;

    public ShareClickListener(Activity activity, ShareHelper callback, String title, String content, String url, Bitmap bitmap, Dialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.title = title;
        this.content = content;
        this.url = url;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DialogUtils.shareMiniProgramToFriend(this.activity, this.callback, this.title, this.content, this.url, this.bitmap, this.dialog, it);
    }
}
