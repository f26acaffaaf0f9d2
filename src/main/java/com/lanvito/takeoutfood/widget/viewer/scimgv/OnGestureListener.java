package com.lanvito.takeoutfood.widget.viewer.scimgv;

/**
 * Receives raw gesture callbacks: drag offsets, fling start point and velocities, and scale factor
 * with its focus point.
 */
interface OnGestureListener {
    /**
     * Event onDrag.
     *
     * @param dx Offset x.
     * @param dy Offset y.
     */
    void onDrag(float dx, float dy);

    /**
     * Event onFling.
     *
     * @param startX Start x.
     * @param startY Start y.
     * @param velocityX Velocity x.
     * @param velocityY Velocity y.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * Event onScale.
     *
     * @param scaleFactor Scale factor.
     * @param focusX X on focus.
     * @param focusY Y on focus.
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
