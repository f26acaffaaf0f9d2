/*
 * Handles the confirm dialog for deleting a recipient in RecipientInfoActivity. The left button
 * does nothing. The right button sends the customer id and the current recipient's id as form
 * fields and hands the result to FinishOnSuccessCallback4.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

class RecipientDeleteListener extends PublicDialog.OnButtonClickListener {

    final RecipientInfoActivity activity;

    RecipientDeleteListener(final RecipientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        //取消删除
    }

    @Override
    public void onRightClick() {
        //确认删除 调用删除api
        Map<String, String> map = new HashMap<>();
        map.put("customerId", UserPrefs.getCustomerId());
        map.put("recipient_id", activity.currentRecipient.recipientId);
        // bindUntilDestroy ties the request to the activity's lifecycle so no result is delivered
        // after destroy. The cast requires the activity to be an RxAppCompatActivity.
        ApiClient.getInstance().fetchBaseFormMap4(map)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) activity))
                .subscribe(new FinishOnSuccessCallback4(this));
    }
}
