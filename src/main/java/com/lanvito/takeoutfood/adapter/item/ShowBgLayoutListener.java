/*
 * One-shot global layout listener. After the row's layout pass, for a food with nonSupplyTime 1
 * whose image is visible, it sets mIvShowBg to the root view's height, then removes itself.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lanvito.takeoutfood.bean.Food;

/**
 * 非供应时间时，监听布局完成后View的高度，来设置背景图片的高度。
 * */
class ShowBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RestDetilsContentItem contentItem;
    final Food food;

    ShowBgLayoutListener(RestDetilsContentItem contentItem, Food food) {
        this.contentItem = contentItem;
        this.food = food;
    }

    @Override
    public void onGlobalLayout() {
        // Only nonSupplyTime 1 is handled; any other value just removes the listener.
        if (food.nonSupplyTime == 1) {
            if(contentItem.mIvShowBg.getVisibility() == View.VISIBLE){
                int mViewHeight = contentItem.mRootView.getHeight();
                ViewGroup.LayoutParams layoutParams = contentItem.mIvShowBg.getLayoutParams();
                layoutParams.height = mViewHeight;
                contentItem.mIvShowBg.setLayoutParams(layoutParams);
            }
        }
        ViewTreeObserver obs = contentItem.mRootView.getViewTreeObserver();
        // Removing the listener in every case stops later layout passes from calling this again
        // and resizing repeatedly.
        obs.removeOnGlobalLayoutListener(this);
    }
}
