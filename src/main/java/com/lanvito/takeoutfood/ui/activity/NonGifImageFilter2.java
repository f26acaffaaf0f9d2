/*
 * Compression predicate that accepts a path only when it is non-empty and does not end in .gif in
 * any letter case; e.g. photo.GIF is skipped.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class NonGifImageFilter2 implements CompressionPredicate {
    final AvatarChooserListener owner;

    NonGifImageFilter2(AvatarChooserListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
    }
}
