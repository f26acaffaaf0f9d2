/*
 * Callback invoked for a tap on the photo itself, given its view and tap position.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * 图片上的点击事件，x和y的值(0 ~ 1)表示为图片上的位置比例.
     *
     */
    void onPhotoTap(ImageView imageView, float x, float y);
}
