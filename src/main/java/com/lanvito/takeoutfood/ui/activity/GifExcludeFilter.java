/*
 * Tells the image compressor which paths to compress. GIF files, matched by extension in any
 * letter case, are left uncompressed, and so are null or empty paths.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class GifExcludeFilter implements CompressionPredicate {
    final OrderFeedbackActivity activity;
    GifExcludeFilter(OrderFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path)
                && !(path.toLowerCase().endsWith(".gif"));
    }
}
