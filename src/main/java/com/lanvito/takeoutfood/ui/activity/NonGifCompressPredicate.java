/*
 * Luban compression predicate for PersonalActivity: a path is compressed only when it is non-empty
 * and does not end in .gif, compared case-insensitively, so "A.GIF" is skipped.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class NonGifCompressPredicate implements CompressionPredicate {
    final PersonalActivity activity;

    NonGifCompressPredicate(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
