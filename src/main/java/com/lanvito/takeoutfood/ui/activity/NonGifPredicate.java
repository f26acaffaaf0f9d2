/*
 * Luban compression filter. apply returns true, allowing compression, only for non-empty paths
 * that do not end in .gif, compared in lower case, so photo.GIF is skipped.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

/**
 * GIF 不压缩
 */
class NonGifPredicate implements CompressionPredicate {
    final OrderFeedbackActivity orderFeedbackActivity;

   NonGifPredicate(OrderFeedbackActivity orderFeedbackActivity) {
        this.orderFeedbackActivity = orderFeedbackActivity;
    }

    @Override
    public boolean apply(String path) {
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}
