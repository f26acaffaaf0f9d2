/*
 * After a successful memo deletion started from DeleteMemoClickListener, shows the delete-success
 * toast and reloads the memos through that listener's activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

class RefreshOnSuccessCallback extends BaseCallback<BaseResp> {
    final DeleteMemoClickListener clickListener;

    RefreshOnSuccessCallback(DeleteMemoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        clickListener.activity.toast(R.string.delete_succ);
        clickListener.activity.loadMemos();
    }
}
