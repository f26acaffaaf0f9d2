/*
 * Tells Luban which feedback photos to compress; Luban calls apply once for each image path.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

/**
 * GIF 不压缩 (third photo slot of the feedback page).
 */
class NonGifImageFilter implements CompressionPredicate {
    final OrderFeedbackActivity activity;

    NonGifImageFilter(OrderFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        // Empty paths and GIFs in any letter case, such as "photo.GIF", return false and are left
        // uncompressed.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
