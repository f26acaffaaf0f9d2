/*
 * Callback that receives the drag offsets dx and dy while the view is dragged.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

public interface OnViewDragListener {
    /**
     * 滑动事件的回调
     */
    void onDrag(float dx, float dy);
}
