/*
 * Dialog handler for deleting a restaurant memo. The right button posts the memo's id as
 * "remark_id" through ApiClient, composed with the activity's lifecycle transformer. The response
 * goes to RefreshOnSuccessCallback, built with this listener. The left button sends nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.HashMap;
import java.util.Map;

class DeleteMemoClickListener extends PublicDialog.OnButtonClickListener {
    final RestaurantMemoActivity activity;
    final RestMemo memo;

    DeleteMemoClickListener(RestaurantMemoActivity activity, RestMemo memo) {
        this.activity = activity;
        this.memo = memo;
    }

    @Override
    public void onRightClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("remark_id", memo.memoId);
        ApiClient.getInstance().postBaseMap(params)
                .compose(RxTransformers.bindUntilDestroy(activity))
                .subscribe(new RefreshOnSuccessCallback(this));
    }

    @Override
    public void onLeftClick() {

    }
}
