/*
 * Connects the two RelativeLayout fields of DiscoveryListAdapter$DiscoveryHeaderItem to views
 * found in the header view, and releases them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DiscoveryListAdapter$DiscoveryHeaderItem_ViewBinding implements Unbinder {
    private DiscoveryListAdapter$DiscoveryHeaderItem target;

    @UiThread
    public DiscoveryListAdapter$DiscoveryHeaderItem_ViewBinding(DiscoveryListAdapter$DiscoveryHeaderItem target, View source) {
        this.target = target;
        // Both lookups must succeed before the holder can be used; if mRLSale is missing, the
        // constructor throws before mRLNews is set.
        target.mRLSale = Utils.findRequiredViewAsType(source, R.id.mRLSale, "field 'mRLSale'", RelativeLayout.class);
        target.mRLNews = Utils.findRequiredViewAsType(source, R.id.mRLNews, "field 'mRLNews'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoveryListAdapter$DiscoveryHeaderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first lets a second unbind fail fast.
        this.target = null;

        target.mRLSale = null;
        target.mRLNews = null;
    }
}
