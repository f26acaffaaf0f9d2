/*
 * Callback that receives the displayed bounds rectangle each time the display matrix changes.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /**
     * 当前的矩阵Matrix变化时会回调该方法，返回当前显示的边界矩阵
     */
    void onMatrixChanged(RectF rect);
}
