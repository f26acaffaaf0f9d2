/*
 * Reacts to the right-hand button of a public dialog by requesting fresh base data and passing the
 * result to a callback built around this listener, with the request tied to the owning activity's
 * lifetime.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class CartClearClickListener extends PublicDialog.OnButtonClickListener {
    final WanShiDaCartInfo activity;

    CartClearClickListener(WanShiDaCartInfo owner) {
        this.activity=owner;
    }

    @Override
    public void onRightClick() {
        // The cast requires the owning WanShiDaCartInfo to be an RxAppCompatActivity, and
        // bindUntilDestroy drops the subscription once that activity is destroyed.
        ApiClient.getInstance().fetchBaseCurrent().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this.activity)).subscribe(new FinishOnSuccessCallback3(this));

    }
}
