/*
 * Callback for taps that land on the view but outside the photo.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /**
     * 图片外的点击事件
     */
    void onOutsidePhotoTap(ImageView imageView);
}
