/*
 * Click listener for PackageOrderDetail: every click calls openWebChat and nothing else.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class PackageOrderRefreshClickListener implements View.OnClickListener {
    final PackageOrderDetail activity;

    PackageOrderRefreshClickListener(PackageOrderDetail packageOrderDetail) {
        this.activity = packageOrderDetail;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.openWebChat();
    }
}
