/*
 * Callback for a tap on the view, given the view and the tap coordinates.
 */
package com.lanvito.takeoutfood.widget.viewer.scimgv;

import android.view.View;

public interface OnViewTapListener {
    /**
     * 用户点击，x和y代表用户点击View的坐标
     */
    void onViewTap(View view, float x, float y);
}
