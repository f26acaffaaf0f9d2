/*
 * Long-press handler for a memo row that asks the hosting RestaurantMemoActivity to delete this
 * memo. The row's context must be that activity, or the cast throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.ui.activity.RestaurantMemoActivity;

class MemoLongClickListener implements View.OnLongClickListener {

    final RestaurantMemoAdapter.MemoItemView view;
    final RestMemo memo;

    MemoLongClickListener(RestaurantMemoAdapter.MemoItemView view, RestMemo memo) {
        this.view = view;
        this.memo = memo;
    }

    @Override
    public boolean onLongClick(View v) {
        ((RestaurantMemoActivity) view.context).deleteRestaurantMemo(memo);
        return false;
    }
}
