/*
 * Receives the text confirmed in the share-address dialog and sends it, with the customer id and
 * the address id, through fetchBaseTriple. The reply goes to a ShareResultCallback, which reads
 * this handler's adapter field.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.text.TextUtils;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

class ShareInputHandler implements DialogUtils.OnInputConfirmListener {
    final GroupedAddressAdapter adapter;
    final Address address;

    ShareInputHandler(GroupedAddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onInputConfirmed(String content) {
        // The input analytics event is logged only for non-empty text, while the send event and
        // the request happen even when the text is empty.
        if (!TextUtils.isEmpty(content)) {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "MyAddressShareInput");
        }
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "MyAddressShareSend");
        // Requires the adapter's context to be a MyAddressActivity, or the cast throws.
        ApiClient.getInstance().fetchBaseTriple(UserPrefs.getCustomerId(), address.addrId, content)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) ((MyAddressActivity) adapter.context)))
                .subscribe(new ShareResultCallback(this));
    }
}
