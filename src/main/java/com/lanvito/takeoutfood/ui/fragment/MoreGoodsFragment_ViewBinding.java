/*
 * Binds MoreGoodsFragment's list and refresh layout fields to views found by ID, and nulls them on
 * unbind; unbinding a second time throws.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class MoreGoodsFragment_ViewBinding implements Unbinder {
    private MoreGoodsFragment target;

    @UiThread
    public MoreGoodsFragment_ViewBinding(MoreGoodsFragment target, View source) {
        this.target = target;

        // A missing ID or a view of another type throws here, naming the field, such as "field
        // 'rlAd'".
        target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreGoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rlAd = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
