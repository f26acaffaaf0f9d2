package com.lanvito.takeoutfood.widget.viewer.scimgv;

/**
 * Called after each scale change, with the factor and its focus point.
 */
public interface OnScaleChangedListener {
    /**
     * 当比例发生变化后会回调该方法.
     *
     * @param scaleFactor 缩放因子
     * @param focusX 缩放中心点的x坐标
     * @param focusY 缩放中心点的y坐标
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
